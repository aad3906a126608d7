package com.ixterex.alkhams.primaire.ButtonAnimation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixterex.alkhams.primaire.MainActivity;
import com.ixterex.alkhams.primaire.R;

import static com.ixterex.alkhams.primaire.MainListActivity.*;

/**
 * A filter button of the recipe grid, built from the layout that setLayoutName names; a click
 * changes its filter in MainActivity and refreshes the grid.
 */
public class LikeButtonView extends FrameLayout implements View.OnClickListener {
    private String layoutName;

    public LikeButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public void init() {
        LayoutInflater.from(getContext()).inflate(getResources().getIdentifier(layoutName, "layout", getContext().getPackageName()), this, true);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (getId() == R.id.recipeLikeButtonView) {
            MainActivity.likeFilter = MainActivity.likeFilter == '1' ? '0' : '1';
            setActivated(MainActivity.likeFilter == '1');
        } else if (getId() == R.id.recipeCostButtonView) {
            MainActivity.costFilter = next(MainActivity.costFilter, costUpwardArrow, costDownwardArrow);
        } else if (getId() == R.id.recipeDifficultyButtonView) {
            MainActivity.difficultyFilter = next(MainActivity.difficultyFilter, difficultyUpwardArrow, difficultyDownwardArrow);
        } else {
            MainActivity.timeFilter = next(MainActivity.timeFilter, timeUpwardArrow, timeDownwardArrow);
        }
        ((MainActivity) MainActivity.activityContext).updateList();
    }

    // '0' off, '1' ascending with the upward arrow, '2' descending with the downward one, then '0'.
    private static char next(char filter, ImageView upwardArrow, ImageView downwardArrow) {
        char next = filter == '0' ? '1' : filter == '1' ? '2' : '0';
        upwardArrow.setVisibility(next == '1' ? VISIBLE : GONE);
        downwardArrow.setVisibility(next == '2' ? VISIBLE : GONE);
        return next;
    }
}
