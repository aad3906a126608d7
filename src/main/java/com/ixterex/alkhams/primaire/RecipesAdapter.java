/*
 * An ArrayAdapter over the recipe list. getView reuses or inflates an item_recipe cell and fills
 * in the image from the shared cache, the title, and the heart's activated state. Tapping the
 * heart flips the recipe's like, writes it to the database, and calls updateList, so with the like
 * filter on an unliked recipe leaves the grid.
 */
package com.ixterex.alkhams.primaire;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/** Adapter for the recipe grid: each cell shows an image, a title and a heart that toggles the like. */
public class RecipesAdapter extends ArrayAdapter<Recipe> {
  private MainActivity mActivity;

  public RecipesAdapter(Context mContext, List<Recipe> mRecipeList, Activity mActivity) {
    super(mContext, 0, mRecipeList);
    // The activity passed in must be a MainActivity, or this cast throws ClassCastException.
    this.mActivity = (MainActivity) mActivity;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Recycled cells are reused as they are, so every field below has to be set again on each
    // call.
    View v = convertView != null ? convertView : View.inflate(getContext(), R.layout.item_recipe, null);
    // computeIfAbsent decodes a drawable only the first time its name is seen and reuses the
    // bitmap after that.
    Recipe recipe = getItem(position);
    ((ImageView) v.findViewById(R.id.recipeImage)).setImageBitmap(MainActivity.imageCache.computeIfAbsent(recipe.getImage(),
        name -> BitmapFactory.decodeResource(getContext().getResources(),
            getContext().getResources().getIdentifier(name, "drawable", getContext().getPackageName()))));
    ((TextView) v.findViewById(R.id.recipeTitle)).setText(recipe.getTitle());
    View like = v.findViewById(R.id.recipeLike);
    like.setActivated(recipe.getLiked());
    // The listener is replaced on each bind so that a recycled cell's heart acts on the recipe it
    // now shows.
    like.setOnClickListener(view -> {
      recipe.setLiked(!recipe.getLiked());
      mActivity.retrieveDBInstance().updateLike(recipe);
      // updateList reloads the rows from the database, so the grid shows the saved like state.
      mActivity.updateList();
    });
    return v;
  }
}
