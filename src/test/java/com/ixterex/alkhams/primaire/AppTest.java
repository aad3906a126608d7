package com.ixterex.alkhams.primaire;

import static android.view.View.*;
import static com.ixterex.alkhams.primaire.MainListActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.google.android.gms.ads.*;
import com.ixterex.alkhams.primaire.config.admob;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
    }

    void add(String title, int categorie, int cost, int difficulty, boolean liked) {
        activity.retrieveDBInstance().addRecipe(new Recipe(0, title, categorie, "salad", cost, difficulty, 0, liked));
    }

    void choose(int menuPosition) {
        MainActivity.navigationView.performItemClick(null, menuPosition, 0);
        shadowOf(activity.getMainLooper()).idle();
    }

    View cell(int id, int position) {
        AbsListView list = activity.findViewById(id);
        return list.getAdapter().getView(position, null, list);
    }

    String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    String titlesAfter(View button) {
        button.performClick();
        shadowOf(activity.getMainLooper()).idle();
        return MainActivity.recipes.stream().map(Recipe::getTitle).collect(Collectors.joining(","));
    }

    @Test
    public void startsOnCategoriesWithAdsAndMenu() {
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragementMain) instanceof CategorieFragment);
        assertTrue(((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);
        assertTrue(MainActivity.unitInterstitialAd.isLoaded());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(VISIBLE, MainActivity.navigationView.getVisibility());
    }

    @Test
    public void categoryRowShowsIconTitleAndCount() {
        add("Tabbouleh", 2, 0, 0, false);
        View row = cell(R.id.listView, 1);
        assertEquals("Salads", text(row, R.id.textView1));
        assertEquals("1 Recipes", text(row, R.id.item_subtitle));
        assertNotNull(((ImageView) row.findViewById(R.id.imageView1)).getDrawable());
    }

    @Test
    public void categoryTapShowsItsRecipesOnly() {
        add("Harira", 1, 0, 0, false);
        add("Basbousa", 3, 0, 0, false);
        admob.mCountClick = 0;
        ListView list = activity.findViewById(R.id.listView);
        list.performItemClick(null, 2, 3);
        assertEquals(1, admob.mCountClick);
        assertEquals(1, MainActivity.navigationView.getCheckedItemPosition());
        assertEquals("Basbousa", titlesAfter(list));
    }

    @Test
    public void recipesItemShowsEveryRecipe() {
        add("Harira", 1, 0, 0, false);
        add("Basbousa", 3, 0, 0, false);
        choose(1);
        assertEquals(GONE, MainActivity.navigationView.getVisibility());
        assertEquals(2, MainActivity.gridView.getCount());
        View second = cell(R.id.gridView, 1);
        assertEquals("Basbousa", text(second, R.id.recipeTitle));
        assertNotNull(((ImageView) second.findViewById(R.id.recipeImage)).getDrawable());
    }

    @Test
    public void filterButtonsKeepLikedAndOrder() {
        add("B", 1, 2, 1, true);
        add("A", 1, 1, 3, false);
        add("C", 1, 3, 2, false);
        choose(1);
        assertEquals("B", titlesAfter(recipeLikeButtonView));
        assertEquals("B,A,C", titlesAfter(recipeLikeButtonView));
        assertEquals("A,B,C", titlesAfter(recipeCostButtonView));
        assertEquals(VISIBLE, costUpwardArrow.getVisibility());
        assertEquals("C,B,A", titlesAfter(recipeCostButtonView));
        assertEquals(GONE, costUpwardArrow.getVisibility());
        assertEquals(VISIBLE, costDownwardArrow.getVisibility());
        assertEquals("B,A,C", titlesAfter(recipeCostButtonView));
        assertEquals(GONE, costDownwardArrow.getVisibility());
        assertEquals("B,C,A", titlesAfter(recipeDifficultyButtonView));
        titlesAfter(recipeTimeButtonView);
        assertEquals(VISIBLE, timeUpwardArrow.getVisibility());
    }

    @Test
    public void searchIsOfferedOnTheGridAndKeepsMatchingTitles() {
        RoboMenu menu = new RoboMenu();
        activity.onCreateOptionsMenu(menu);
        assertFalse(menu.hasVisibleItems());
        add("Harira", 1, 0, 0, false);
        add("Basbousa", 3, 0, 0, false);
        choose(1);
        activity.onCreateOptionsMenu(menu);
        SearchView search = (SearchView) menu.getItem(0).getActionView();
        search.setQuery("bou", false);
        assertEquals("Basbousa", titlesAfter(search));
    }

    @Test
    public void heartSavesTheLike() {
        add("Harira", 1, 0, 0, false);
        choose(1);
        cell(R.id.gridView, 0).findViewById(R.id.recipeLike).performClick();
        choose(1);
        assertTrue(cell(R.id.gridView, 0).findViewById(R.id.recipeLike).isActivated());
    }

    @Test
    public void fabAddsRecipesThroughTheForm() {
        choose(1);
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
        assertEquals("Harira,Shorba", titlesAfter(MainActivity.gridView));
        choose(0);
        assertEquals("2 Recipes", text(cell(R.id.listView, 0), R.id.item_subtitle));
    }

    @Test
    public void menuLinksStartTheirIntents() {
        String[] links = {"mailto:" + SettingsApp.contactMail, SettingsApp.privacy_policy_url, SettingsApp.more_apps_link};
        for (int i = 0; i < 3; i++) {
            choose(2 + i);
            assertEquals(links[i], shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void adsShowFromTheSecondClickAndStayOffWhenInactive() {
        int[] closed = {0};
        InterstitialAd ad = new InterstitialAd(activity);
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                closed[0]++;
            }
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
