package brinoria.malayalam.calendar;

import android.content.Context;

import g1.Analytics;
import g1.BaseApplication;

public class App_analytics extends BaseApplication {
    /**
     * Analytics is set up here, before the application's onCreate runs.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Analytics.init(base);

    }
}
