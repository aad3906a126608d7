// Stand-in for the support library's FragmentActivity: hands on to the platform's fragment manager.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
  public FragmentManager getSupportFragmentManager() {
    return () -> new FragmentTransaction(getFragmentManager().beginTransaction());
  }
}
