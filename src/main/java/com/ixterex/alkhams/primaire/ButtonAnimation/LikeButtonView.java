/*
 * A FrameLayout used as a filter button: its click handler picks one of the filter chars kept in
 * MainActivity's static fields by the view's id, changes it, and then calls updateList on
 * activityContext, which must be a MainActivity, so the grid is filtered and sorted again.
 * setLayoutName must be called before init, because init inflates the layout with that name, and
 * the click listener exists only after init.
 */
package com.ixterex.alkhams.primaire.ButtonAnimation;

import static com.ixterex.alkhams.primaire.MainActivity.*;
import static com.ixterex.alkhams.primaire.MainListActivity.*;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixterex.alkhams.primaire.MainActivity;
import com.ixterex.alkhams.primaire.R;

/** A filter button of the recipe grid: a click changes its filter, then refreshes the grid. */
public class LikeButtonView extends FrameLayout {
  private String layoutName;

  public LikeButtonView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setLayoutName(String layoutName) {
    this.layoutName = layoutName;
  }

  public void init() {
    // The layout id is looked up by its name at run time, so layoutName must name an existing
    // layout resource.
    inflate(getContext(), getResources().getIdentifier(layoutName, "layout", getContext().getPackageName()), this);
    setOnClickListener(v -> {
      // The like button toggles between '0' and '1' and shows the new value through its activated
      // state. The cost and difficulty ids cycle their own filter, and any other id cycles the
      // time filter.
      if (getId() == R.id.recipeLikeButtonView)
        setActivated((likeFilter = likeFilter == '1' ? '0' : '1') == '1');
      else if (getId() == R.id.recipeCostButtonView)
        costFilter = next(costFilter, costUpwardArrow, costDownwardArrow);
      else if (getId() == R.id.recipeDifficultyButtonView)
        difficultyFilter = next(difficultyFilter, difficultyUpwardArrow, difficultyDownwardArrow);
      else
        timeFilter = next(timeFilter, timeUpwardArrow, timeDownwardArrow);
      ((MainActivity) activityContext).updateList();
    });
  }

  // '0' off, '1' ascending (upward arrow), '2' descending (downward arrow).
  private static char next(char filter, ImageView upwardArrow, ImageView downwardArrow) {
    // The value cycles '0' to '1' to '2' and back to '0', and any other char also gives '0'. '1'
    // shows only the upward arrow, '2' shows only the downward one, and '0' hides both.
    char next = filter == '0' ? '1' : filter == '1' ? '2' : '0';
    upwardArrow.setVisibility(next == '1' ? VISIBLE : GONE);
    downwardArrow.setVisibility(next == '2' ? VISIBLE : GONE);
    return next;
  }
}
