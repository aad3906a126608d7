package com.ixterex.alkhams.primaire;

import static android.view.View.*;
import static com.ixterex.alkhams.primaire.MainActivity.*;
import static com.ixterex.alkhams.primaire.MainListActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.*;
import android.widget.*;

import com.google.android.gms.ads.*;
import com.ixterex.alkhams.primaire.config.admob;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void start() {
        admob.AdsActive = true;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        add("B", 1, 2, 1);
        add("A", 3, 1, 3);
        add("C", 3, 3, 2);
    }

    void add(String title, int categorie, int cost, int difficulty) {
        activity.retrieveDBInstance().addRecipe(new Recipe(0, title, categorie, "salad", cost, difficulty, 0, false));
    }

    void click(View view, int position) {
        ((AdapterView<?>) view).performItemClick(null, position, 0);
        shadowOf(activity.getMainLooper()).idle();
    }

    View cell(int id, int position) {
        AbsListView list = activity.findViewById(id);
        return list.getAdapter().getView(position, null, list);
    }

    String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    String titles() {
        return recipes.stream().map(Recipe::getTitle).collect(Collectors.joining(","));
    }

    void filter(View button, String titles, View shownArrow) {
        button.performClick();
        assertEquals(titles, titles());
        assertEquals(VISIBLE, shownArrow.getVisibility());
    }

    @Test
    public void startsOnCategoriesWithAdsAndMenu() {
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragementMain) instanceof CategorieFragment);
        assertTrue(((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);
        assertTrue(unitInterstitialAd.isLoaded());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(VISIBLE, navigationView.getVisibility());
    }

    @Test
    public void categoryRowShowsIconTitleAndCount() {
        View row = cell(R.id.listView, 2);
        assertEquals("Desserts", text(row, R.id.textView1));
        assertEquals("2 Recipes", text(row, R.id.item_subtitle));
        assertNotNull(((ImageView) row.findViewById(R.id.imageView1)).getDrawable());
    }

    @Test
    public void categoryTapShowsItsRecipesOnly() {
        admob.mCountClick = 0;
        click(activity.findViewById(R.id.listView), 2);
        assertEquals("A,C", titles());
        assertEquals(1, admob.mCountClick);
        assertEquals(1, navigationView.getCheckedItemPosition());
    }

    @Test
    public void recipesItemShowsEveryRecipe() {
        click(navigationView, 1);
        assertEquals("B,A,C", titles());
        assertEquals(GONE, navigationView.getVisibility());
        View cell = cell(R.id.gridView, 1);
        assertEquals("A", text(cell, R.id.recipeTitle));
        assertNotNull(((ImageView) cell.findViewById(R.id.recipeImage)).getDrawable());
    }

    @Test
    public void filterButtonsKeepLikedAndOrder() {
        click(navigationView, 1);
        cell(R.id.gridView, 2).findViewById(R.id.recipeLike).performClick();
        recipeLikeButtonView.performClick();
        assertEquals("C", titles());
        recipeLikeButtonView.performClick();
        filter(recipeCostButtonView, "A,B,C", costUpwardArrow);
        filter(recipeCostButtonView, "C,B,A", costDownwardArrow);
        assertEquals(GONE, costUpwardArrow.getVisibility());
        recipeCostButtonView.performClick();
        assertEquals("B,A,C", titles());
        assertEquals(GONE, costDownwardArrow.getVisibility());
        filter(recipeDifficultyButtonView, "B,C,A", difficultyUpwardArrow);
        filter(recipeTimeButtonView, "B,C,A", timeUpwardArrow);
    }

    @Test
    public void searchOnTheGridKeepsMatchingTitles() {
        RoboMenu menu = new RoboMenu();
        activity.onCreateOptionsMenu(menu);
        assertFalse(menu.hasVisibleItems());
        click(navigationView, 1);
        activity.onCreateOptionsMenu(menu);
        ((SearchView) menu.getItem(0).getActionView()).setQuery("A", false);
        assertEquals("A", titles());
    }

    @Test
    public void heartSavesTheLike() {
        click(navigationView, 1);
        cell(R.id.gridView, 0).findViewById(R.id.recipeLike).performClick();
        click(navigationView, 1);
        assertTrue(cell(R.id.gridView, 0).findViewById(R.id.recipeLike).isActivated());
    }

    @Test
    public void fabAddsRecipesThroughTheForm() {
        click(navigationView, 1);
        for (String title : new String[]{"", "Harira", "Shorba"}) {
            activity.findViewById(R.id.fab).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(NewRecipeActivity.class.getName(), intent.getComponent().getClassName());
            NewRecipeActivity form = Robolectric.buildActivity(NewRecipeActivity.class, intent).setup().get();
            ((TextView) form.findViewById(R.id.newRecipeTitle)).setText(title);
            form.findViewById(R.id.newRecipeSave).performClick();
            assertEquals(!title.isEmpty(), form.isFinishing());
        }
        controller.pause().resume();
        assertEquals("B,A,C,Harira,Shorba", titles());
        click(navigationView, 0);
        assertEquals("3 Recipes", text(cell(R.id.listView, 0), R.id.item_subtitle));
    }

    @Test
    public void menuLinksStartTheirIntents() {
        String[] links = {"mailto:" + SettingsApp.contactMail, SettingsApp.privacy_policy_url, SettingsApp.more_apps_link};
        for (int i = 0; i < 3; i++) {
            click(navigationView, 2 + i);
            assertEquals(links[i], shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void adsShowFromTheSecondClickAndStayOffWhenInactive() {
        int[] closed = {0};
        InterstitialAd ad = new InterstitialAd(activity);
        ad.setAdListener(new AdListener() {
            public void onAdClosed() { closed[0]++; }
        });
        admob.mCountClick = 0;
        admob.ShowAds(ad);
        admob.ShowAds(ad);
        admob.requestNewInterstitial(ad);
        admob.ShowAds(ad);
        assertEquals(1, closed[0]);
        admob.AdsActive = false;
        MainActivity off = Robolectric.setupActivity(MainActivity.class);
        assertEquals(0, ((ViewGroup) off.findViewById(R.id.banner)).getChildCount());
    }
}
