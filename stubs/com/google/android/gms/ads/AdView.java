/* Stand-in for Google Mobile Ads (not served by any registry here): only what the project calls; it shows nothing and calls no network. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** An empty banner slot. */
public final class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing; the library's AdView requests and shows a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
