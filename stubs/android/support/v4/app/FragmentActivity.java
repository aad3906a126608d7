// Stand-in for the support library's FragmentActivity over the platform's Activity.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
  /**
   * Uses the platform's fragment manager, unlike the support library.
   */
  public FragmentManager getSupportFragmentManager() {
    return () -> new FragmentTransaction(getFragmentManager().beginTransaction());
  }
}
