/*
 * Robolectric tests drive MainActivity through menu positions, list clicks and the filter buttons,
 * then read the shared static recipes list. Menu position 0 is the category list, 1 is the recipe
 * grid, and 2 to 4 are the links. setUp inserts B (category 1, cost 2, difficulty 1), A (category
 * 3, cost 1, difficulty 3) and C (category 3, cost 3, difficulty 2), with time and liked left
 * NULL. Every expected title string follows from those rows.
 */
package com.ixterex.alkhams.primaire;

import static com.ixterex.alkhams.primaire.MainActivity.*;
import static com.ixterex.alkhams.primaire.MainListActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.*;
import android.widget.*;

import com.google.android.gms.ads.*;
import com.ixterex.alkhams.primaire.config.admob;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  ActivityController<MainActivity> controller;
  MainActivity activity;

  @Before
  public void setUp() {
    // The flag is set before the activity is built, so onCreate adds a banner.
    admob.AdsActive = true;
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    activity = controller.get();
    // The three rows get ids 1, 2 and 3, so the stored order is BAC.
    activity.retrieveDBInstance().getWritableDatabase().execSQL("INSERT INTO recipe (title, categorie_id, image, cost, difficulty)"
        + " VALUES ('B', 1, 'salad', 2, 1), ('A', 3, 'salad', 1, 3), ('C', 3, 'salad', 3, 2)");
  }

  void choose(View list, int position) {
    ((AdapterView<?>) list).performItemClick(null, position, 0);
    // Idling the main looper runs pending work, such as a committed fragment transaction, before
    // the assertions run.
    shadowOf(activity.getMainLooper()).idle();
  }

  View cell(int list, int position) {
    // This builds a fresh cell straight from the adapter with no parent, not the cell on screen.
    return ((AbsListView) activity.findViewById(list)).getAdapter().getView(position, null, null);
  }

  String titles() {
    String titles = "";
    for (Recipe r : recipes) titles += r.getTitle();
    return titles;
  }

  /**
   * The titles are recorded after each click and separated by a space, so one string traces a
   * whole sequence.
   */
  String titlesAfter(View... buttons) {
    String titles = "";
    for (View button : buttons) {
      button.performClick();
      titles += titles() + " ";
    }
    return titles;
  }

  @Test
  public void start() {
    // With ads on, the banner container's first child is expected to be an AdView.
    assertTrue(((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);
    // onCreate's first selection hid the navigation menu, so home is expected to show it.
    shadowOf(activity).clickMenuItem(android.R.id.home);
    assertTrue(navigationView.isShown());
  }

  @Test
  public void categoryList() {
    View row = cell(R.id.listView, 2);
    // Position 2 is Desserts, id 3, which holds A and C.
    assertEquals("2 Recipes", ((TextView) row.findViewById(R.id.item_subtitle)).getText());
    assertNotNull(((ImageView) row.findViewById(R.id.imageView1)).getDrawable());
  }

  @Test
  public void openCategory() {
    admob.mCountClick = 0;
    choose(activity.findViewById(R.id.listView), 2);
    assertEquals("AC", titles());
    // Opening a category is expected to count one ad click and to check the recipe grid item.
    assertEquals(1, admob.mCountClick);
    assertEquals(1, navigationView.getCheckedItemPosition());
  }

  @Test
  public void allRecipes() {
    choose(navigationView, 1);
    // With every filter at '0', the grid keeps the stored order.
    assertEquals("BAC", titles());
    assertNotNull(((ImageView) cell(R.id.gridView, 1).findViewById(R.id.recipeImage)).getDrawable());
  }

  @Test
  public void filterButtons() {
    choose(navigationView, 1);
    // C is liked first. Like on gives C and like off gives BAC. Cost '1' sorts 1,2,3 into ABC, '2'
    // gives CBA, and '0' gives BAC. Difficulty '1' sorts 1,2,3 into BCA.
    cell(R.id.gridView, 2).findViewById(R.id.recipeLike).performClick();
    assertEquals("C BAC ABC CBA BAC BCA ", titlesAfter(recipeLikeButtonView, recipeLikeButtonView,
        recipeCostButtonView, recipeCostButtonView, recipeCostButtonView, recipeDifficultyButtonView));
    // Cost is back at '0', so both cost arrows are hidden, and difficulty at '1' shows its upward
    // arrow.
    assertTrue(difficultyUpwardArrow.isShown() && !costUpwardArrow.isShown() && !costDownwardArrow.isShown());
    // Two clicks take time from '0' to '2', which is descending.
    titlesAfter(recipeTimeButtonView, recipeTimeButtonView);
    assertTrue(timeDownwardArrow.isShown() && !timeUpwardArrow.isShown());
  }

  @Test
  public void search() {
    RoboMenu menu = new RoboMenu();
    activity.onCreateOptionsMenu(menu);
    // Before the grid is chosen, search is false, so the menu gets no item.
    assertEquals(0, menu.size());
    choose(navigationView, 1);
    // setQuery calls onQueryTextChange, and the case-sensitive match of "A" keeps only recipe A.
    activity.onCreateOptionsMenu(menu);
    ((SearchView) menu.getItem(0).getActionView()).setQuery("A", false);
    assertEquals("A", titles());
  }

  @Test
  public void like() {
    choose(navigationView, 1);
    cell(R.id.gridView, 0).findViewById(R.id.recipeLike).performClick();
    // Choosing the grid again builds it from the database, so an activated heart shows that the
    // like was saved.
    choose(navigationView, 1);
    assertTrue(cell(R.id.gridView, 0).findViewById(R.id.recipeLike).isActivated());
  }

  @Test
  public void addRecipe() {
    choose(navigationView, 1);
    for (String title : new String[]{"", "D", "E"}) {
      activity.findViewById(R.id.fab).performClick();
      NewRecipeActivity form = Robolectric.buildActivity(NewRecipeActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
      ((TextView) form.findViewById(R.id.newRecipeTitle)).setText(title);
      form.findViewById(R.id.newRecipeSave).performClick();
      // The form should finish only when the title is not blank, so the empty entry stays open and
      // D and E are saved.
      assertEquals(!title.isEmpty(), form.isFinishing());
    }
    // A pause and resume is expected to reload the grid, which adds D and E after BAC in id order.
    controller.pause().resume();
    assertEquals("BACDE", titles());
    choose(navigationView, 0);
    // New recipes take the spinner's first category, Soups, so with B it holds three.
    assertEquals("3 Recipes", ((TextView) cell(R.id.listView, 0).findViewById(R.id.item_subtitle)).getText());
  }

  @Test
  public void menuLinks() {
    String[] links = {"mailto:" + SettingsApp.contactMail, SettingsApp.privacy_policy_url, SettingsApp.more_apps_link};
    // Positions 2, 3 and 4 each start an activity whose data is the matching link.
    for (int i = 0; i < 3; i++) {
      choose(navigationView, 2 + i);
      assertEquals(links[i], shadowOf(activity).getNextStartedActivity().getDataString());
    }
  }

  @Test
  public void ads() {
    InterstitialAd ad = new InterstitialAd(activity);
    ad.setAdListener(new AdListener() {});
    admob.requestNewInterstitial(ad);
    admob.mCountClick = 0;
    // The test expects the first call with the count at 0 to leave the ad loaded, and the second
    // call to show it, which clears loaded.
    admob.ShowAds(ad);
    assertTrue(ad.isLoaded());
    admob.ShowAds(ad);
    assertFalse(ad.isLoaded());
    admob.AdsActive = false;
    // With ads off, a newly built activity's banner container has no children.
    assertEquals(0, ((ViewGroup) Robolectric.setupActivity(MainActivity.class).findViewById(R.id.banner)).getChildCount());
  }
}
