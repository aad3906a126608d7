package com.ixterex.alkhams.primaire;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.ixterex.alkhams.primaire.config.admob;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    MainActivity activity;

    @Before
    public void setUp() {
        admob.AdsActive = true;
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void start() {
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragementMain) instanceof CategorieFragment);
        assertTrue(((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);
        assertTrue(MainActivity.unitInterstitialAd.isLoaded());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(View.VISIBLE, MainActivity.navigationView.getVisibility());
        ListView list = activity.findViewById(R.id.listView);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Soups", text(row, R.id.textView1));
        assertEquals("0 Recipes", text(row, R.id.item_subtitle));
        assertNotNull(((ImageView) row.findViewById(R.id.imageView1)).getDrawable());
    }
}
