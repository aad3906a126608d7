/*
 * Builds the recipe grid screen: it loads every recipe from the database into a RecipesAdapter and
 * exposes the grid, adapter and recipe list through MainActivity's static fields. Filter buttons
 * and sort arrows are kept in static fields of this class so other code can reach them, and all
 * filter values are reset each time the view is built. The floating button opens NewRecipeActivity
 * for a result, and onResume refreshes the list through MainActivity before clearing any selected
 * category id.
 */
package com.ixterex.alkhams.primaire;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixterex.alkhams.primaire.ButtonAnimation.LikeButtonView;
import com.ixterex.alkhams.primaire.config.admob;
import com.melnykov.fab.FloatingActionButton;

public class MainListActivity extends Fragment {


    /**
     * Static, so each call to onCreateView overwrites them; they point to the views of the most
     * recently created layout.
     */
    public static LikeButtonView recipeLikeButtonView, recipeCostButtonView, recipeDifficultyButtonView, recipeTimeButtonView;

    public static ImageView difficultyUpwardArrow, difficultyDownwardArrow,
            costUpwardArrow, costDownwardArrow,
            timeUpwardArrow, timeDownwardArrow;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.activity_main_list, container, false);




        if (SettingsApp.supportRTL)
            forceRTLIfSupported();


        difficultyDownwardArrow = v.findViewById(R.id.difficultyDownwardArrow);
        difficultyUpwardArrow = v.findViewById(R.id.difficultyUpwardArrow);
        costDownwardArrow = v.findViewById(R.id.costDownwardArrow);
        costUpwardArrow = v.findViewById(R.id.costUpwardArrow);
        timeDownwardArrow = v.findViewById(R.id.timeDownwardArrow);
        timeUpwardArrow = v.findViewById(R.id.timeUpwardArrow);



        MainActivity.gridView = v.findViewById(R.id.gridView);

        // Spacing and overlay scrollbars are applied only for left-to-right layouts.
        if (!SettingsApp.supportRTL) {
            MainActivity.gridView.setHorizontalSpacing(10);
            MainActivity.gridView.setVerticalSpacing(10);
            MainActivity.gridView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        }

        ((MainActivity)getActivity()).cleanImageCache();
        // Loads all recipes regardless of category; the new adapter replaces any earlier one held
        // in MainActivity.
        MainActivity.recipes = ((MainActivity) getActivity()).retrieveDBInstance().getAllRecipes(); //get list recipes from DB
        MainActivity.recipesAdapter = new RecipesAdapter(getContext(),MainActivity.recipes, getActivity()); //new instance of RecipesAdapter


        MainActivity.gridView.setAdapter(MainActivity.recipesAdapter);


        FloatingActionButton fab = v.findViewById(R.id.fab);

        //hide the FAB while scrolling the grid
        fab.attachToListView(MainActivity.gridView);

        //add a new recipe

            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    admob.ShowAds(MainActivity.unitInterstitialAd);

                    Intent intent = new Intent(getActivity(), NewRecipeActivity.class);
                    // The request code ADD_RECIPE_ACTIVITY tags the result when NewRecipeActivity
                    // finishes.
                    startActivityForResult(intent, MainActivity.ADD_RECIPE_ACTIVITY);

                    // Called right after starting the activity so the slide-up entry animation
                    // applies to this transition.
                    getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                }
            });


        //recipe filter buttons
        recipeLikeButtonView = v.findViewById(R.id.recipeLikeButtonView);
        recipeCostButtonView = v.findViewById(R.id.recipeCostButtonView);
        recipeDifficultyButtonView = v.findViewById(R.id.recipeDifficultyButtonView);
        recipeTimeButtonView = v.findViewById(R.id.recipeTimeButtonView);



        // Each button gets its layout name first; init() is called only after all four names are
        // set.
        recipeLikeButtonView.setLayoutName("view_like_button_main_list_activity");
        recipeCostButtonView.setLayoutName("view_cost_button");
        recipeTimeButtonView.setLayoutName("view_time_button");
        recipeDifficultyButtonView.setLayoutName("view_difficulty_button");

        recipeLikeButtonView.init();
        recipeCostButtonView.init();
        recipeDifficultyButtonView.init();
        recipeTimeButtonView.init();

        // Every filter goes back to '0' and the search text is cleared whenever the view is
        // created, so returning to this screen starts from the same state.
        MainActivity.likeFilter = '0';
        MainActivity.costFilter = '0';
        MainActivity.timeFilter = '0';
        MainActivity.difficultyFilter = '0';
        MainActivity.textForFiltering = "";
        // Kept statically so code outside this fragment can use its context; it is replaced each
        // time the view is built.
        MainActivity.activityContext = getContext();

        return v;
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) // 17
        {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }



    /**
     * updateList runs while CategorieId still holds any category chosen in CategorieFragment; only
     * afterwards is the id cleared, so a later resume sees 0.
     */
    @Override public void onResume(){
        ((MainActivity)getActivity()).updateList();

        if (MainActivity.CategorieId != 0) {
            MainActivity.CategorieId = 0;
        }
        super.onResume();
    }


    /**
     * Adds no menu handling of its own and returns whatever the base Fragment returns.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }


}
