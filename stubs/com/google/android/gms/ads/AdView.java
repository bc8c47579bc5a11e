// Stand-in for the mobile-ads SDK, which no registry serves and which this app does not rebuild:
// no network and no ad content; a load succeeds and calls back later on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.AdListener;
import unnamed.AdRequest;

/**
 * A banner's place in the layout. A load counts as one impression, told to the listener later on
 * the main looper.
 */
public class AdView extends FrameLayout {
    public AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request is ignored and onAdLoaded never fires, unlike the SDK, which fetches an ad
     * first.
     */
    public void loadAd(AdRequest request) {
        post(() -> {
            if (adListener != null) {
                adListener.onAdImpression();
            }
        });
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }
}
