// Stand-in for the support library's RecyclerView: only the type that the fab library names.
package android.support.v7.widget;

/**
 * Not a View, unlike the support library's RecyclerView.
 */
public class RecyclerView { public abstract static class OnScrollListener {} }
