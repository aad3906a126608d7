/*
 * The activity puts either the category list or the recipe grid in the fragment slot, depending on
 * the item chosen in the navigation menu, or it opens a mail, privacy or more-apps link. Much of
 * its state is public static so the fragments, the adapter and the filter buttons can share it:
 * the recipe list, the adapter, the filter chars, the search text and the image cache. updateList
 * is the shared refresh path. It reloads the current category from the database, drops rows by the
 * like and text filters, sorts by cost, then difficulty, then time, and tells the adapter to
 * redraw. onCreate selects the first menu item so a screen is shown without a tap, and it sets up
 * the banner and interstitial ads.
 */
package com.ixterex.alkhams.primaire;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.SearchView;

import com.google.android.gms.ads.InterstitialAd;
import com.ixterex.alkhams.primaire.config.admob;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/** The navigation menu over the category list or the recipe grid, and the ads. */
public class MainActivity extends FragmentActivity implements NavigationView.OnNavigationItemSelectedListener {

  public static final int ADD_RECIPE_ACTIVITY = 1;
  public static NavigationView navigationView;
  public static InterstitialAd unitInterstitialAd;

  public static boolean search; // the recipe grid is shown, with its search field
  public static int CategorieId; // the grid's category, 0 for all
  public static GridView gridView;
  public static List<Recipe> recipes;
  public static RecipesAdapter recipesAdapter;
  /**
   * Each filter holds '0', '1' or '2' as set by the filter buttons. For likeFilter only '1' has a
   * meaning: it keeps liked recipes only.
   */
  public static char likeFilter, costFilter, timeFilter, difficultyFilter;
  public static String textForFiltering;
  public static Context activityContext;
  /**
   * Keyed by drawable name and filled by the recipe adapter, so each image is decoded once until
   * cleanImageCache empties the map.
   */
  public static final HashMap<String, Bitmap> imageCache = new HashMap<>();

  private DataBaseHelper mDBHelper;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    mDBHelper = new DataBaseHelper(this);
    getActionBar().setDisplayHomeAsUpEnabled(true);

    navigationView = findViewById(R.id.nav_view);
    navigationView.inflateMenu(R.menu.activity_main_drawer);
    navigationView.setNavigationItemSelectedListener(this);
    // Selecting position 0 calls onNavigationItemSelected at once, so the listener must be set
    // before this line.
    navigationView.performItemClick(null, 0, 0);

    admob.admobBannerCall(this, findViewById(R.id.banner));
    unitInterstitialAd = new InterstitialAd(this);
    admob.admobInterstitialCall(unitInterstitialAd);
    admob.requestNewInterstitial(unitInterstitialAd);
  }

  public DataBaseHelper retrieveDBInstance() {
    return mDBHelper;
  }

  public void cleanImageCache() {
    imageCache.clear();
  }

  public void updateList() {
    // recipes, recipesAdapter and textForFiltering must already be set. The list is refilled in
    // place rather than replaced, so anything holding this same list object, such as an adapter
    // built on it, sees the new rows.
    recipes.clear();
    recipes.addAll(mDBHelper.getAllRecipesCategorie(CategorieId));
    // The title match is a case-sensitive substring test, and an empty search text keeps every
    // row.
    recipes.removeIf(r -> likeFilter == '1' && !r.getLiked() || !r.getTitle().contains(textForFiltering));
    // sign turns each filter into a multiplier. With costs B=2, A=1, C=3, the filter '1' gives ABC
    // and '2' compares -2, -1, -3, which gives CBA. '0' makes that key 0 for every row; List.sort
    // is stable, so all-'0' filters keep the stored order.
    recipes.sort(Comparator.comparingInt((Recipe r) -> sign(costFilter) * r.getCost())
        .thenComparingInt(r -> sign(difficultyFilter) * r.getDifficulty()).thenComparingInt(r -> sign(timeFilter) * r.getTime()));
    recipesAdapter.notifyDataSetChanged();
  }

  // '1' ascending, '2' descending, '0' as stored.
  private static int sign(char filter) {
    return filter == '1' ? 1 : filter == '2' ? -1 : 0;
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    navigationView.setVisibility(View.GONE);
    int id = item.getItemId();
    // Only the contact, privacy and more-apps items have a link; every other item gives null and
    // changes the screen.
    String link = id == R.id.nav_contact ? "mailto:" + SettingsApp.contactMail : id == R.id.nav_privacy
        ? SettingsApp.privacy_policy_url : id == R.id.nav_more_apps ? SettingsApp.more_apps_link : null;
    if (link != null) {
      // Contact sends a mailto with ACTION_SENDTO and the other links open with ACTION_VIEW.
      // Returning false leaves the item unchecked and the current fragment in place, though the
      // menu is already hidden.
      startActivity(new Intent(id == R.id.nav_contact ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW, Uri.parse(link)));
      return false;
    }
    // Only the recipes item shows the grid; any other non-link item shows the category list.
    search = id == R.id.nav_recipes;
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.fragementMain, search ? new MainListActivity() : new CategorieFragment()).commit();
    // This makes onCreateOptionsMenu run again, so the search field appears or disappears to match
    // search.
    invalidateOptionsMenu();
    return true;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    if (search) {
      SearchView searchView = new SearchView(this);
      searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
        public boolean onQueryTextSubmit(String query) { return false; }
        // Each keystroke stores the text and filters again, so the grid follows the typing without
        // a submit.
        public boolean onQueryTextChange(String text) { textForFiltering = text; updateList(); return true; }
      });
      menu.add("Search").setActionView(searchView).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Home shows or hides the navigation menu; every other item goes to the default handling.
    if (item.getItemId() != android.R.id.home) return super.onOptionsItemSelected(item);
    navigationView.setVisibility(navigationView.isShown() ? View.GONE : View.VISIBLE);
    return true;
  }
}
