// Stand-in for the support library's FragmentManager over the platform's.
package android.support.v4.app;

/**
 * An interface here; the support library's is an abstract class.
 */
public interface FragmentManager {
  FragmentTransaction beginTransaction();
}
