// Stand-in for Google Mobile Ads' banner view: a plain, empty View that can sit in a layout.
// No network and no ad is drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows nothing: there is no ad server here. */
    public void loadAd(AdRequest request) {
    }
}
