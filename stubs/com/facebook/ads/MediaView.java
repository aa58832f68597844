// Stand-in for com.facebook.ads.MediaView of the Facebook Audience Network SDK, which no registry here
// serves: a plain view that inflates from XML.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
