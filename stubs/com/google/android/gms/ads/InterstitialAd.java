// Stand-in for the ad service's full-screen ad: no network; a load marks it loaded, and show
// clears that and tells the listener the ad was closed, as a closed ad would.
package com.google.android.gms.ads;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(android.content.Context context) {}

    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void loadAd(AdRequest request) { loaded = true; }

    public boolean isLoaded() { return loaded; }

    public void show() {
        loaded = false;
        listener.onAdClosed();
    }
}
