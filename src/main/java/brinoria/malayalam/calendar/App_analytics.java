package brinoria.malayalam.calendar;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class App_analytics extends MultiDexApplication {
    /**
     * MultiDex is installed here, before the application's onCreate runs.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);

    }
}
