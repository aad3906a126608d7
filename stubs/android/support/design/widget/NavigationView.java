// Stand-in for the design library's NavigationView: lists a menu's items and reports the chosen one.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;

/**
 * Unlike the design library's NavigationView, a FrameLayout that draws its menu itself, this stub
 * is a ListView whose rows are the menu items.
 */
public class NavigationView extends ListView {
  public interface OnNavigationItemSelectedListener {
    boolean onNavigationItemSelected(MenuItem item);
  }

  private final Menu menu = new PopupMenu(getContext(), this).getMenu();
  private OnNavigationItemSelectedListener listener;

  public NavigationView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void inflateMenu(int resId) {
    new MenuInflater(getContext()).inflate(resId, menu);
    ArrayAdapter<MenuItem> items = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1);
    for (int i = 0; i < menu.size(); i++) items.add(menu.getItem(i));
    setAdapter(items);
  }

  public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) { this.listener = listener; }

  public void setCheckedItem(int id) {
    for (int i = 0; i < menu.size(); i++) if (menu.getItem(i).getItemId() == id) setItemChecked(i, true);
  }

  @Override
  public boolean performItemClick(View view, int position, long id) {
    if (listener.onNavigationItemSelected(menu.getItem(position))) setItemChecked(position, true);
    return true;
  }
}
