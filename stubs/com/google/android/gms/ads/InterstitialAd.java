// Stand-in for the ad service's full-screen ad: the ad service is not rebuilt here. It loads as the
// banner stand-in does (answered, later on the main looper, as loaded); show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final AdView ad;

    public InterstitialAd(Context context) {
        ad = new AdView(context, null);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        ad.loadAd(request);
    }

    public void setAdListener(AdListener listener) {
        ad.setAdListener(listener);
    }

    public void show() {
    }
}
