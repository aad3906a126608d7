// Stand-in for the ad service's banner: no network; a grey strip in the banner's place.
package com.google.android.gms.ads;

/**
 * A plain View here; the ad service's AdView is a ViewGroup.
 */
public class AdView extends android.view.View {
  public AdView(android.content.Context context) {
    super(context);
    setBackgroundColor(android.graphics.Color.LTGRAY);
  }

  public void setAdUnitId(String adUnitId) {}

  public void setAdSize(AdSize adSize) {}

  public void loadAd(AdRequest request) {}
}
