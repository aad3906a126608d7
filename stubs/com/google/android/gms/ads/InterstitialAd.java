// Stand-in for the ad service's full-screen ad, no network: loadAd loads it, show closes it.
package com.google.android.gms.ads;

public class InterstitialAd {
  private AdListener listener;
  private boolean loaded;

  public InterstitialAd(android.content.Context context) {}

  public void setAdUnitId(String adUnitId) {}

  public void setAdListener(AdListener listener) { this.listener = listener; }

  public void loadAd(AdRequest request) { loaded = true; }

  public boolean isLoaded() { return loaded; }

  /**
   * Closes at once; the real ad closes when the user dismisses it.
   */
  public void show() {
    loaded = false;
    listener.onAdClosed();
  }
}
