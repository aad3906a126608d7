/*
 * Shows the category list and, when a category is tapped, swaps the main container over to the
 * recipe grid. It publishes the database helper in a static field before building the adapter,
 * because CategorieAdapter reads that field while drawing rows. A tap records the choice in
 * MainActivity's static search flag and category id, then replaces this fragment with
 * MainListActivity.
 */
package com.ixterex.alkhams.primaire;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixterex.alkhams.primaire.config.admob;

import java.util.List;

public class CategorieFragment extends Fragment {




    ListView lvCategories;

    List<Categorie> mCategorieList;

    public static DataBaseHelper mDBHelper; // database helper

    private CategorieAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_categorie, container, false);

        if (SettingsApp.supportRTL)
            forceRTLIfSupported();


        // Must be assigned before the adapter is set, since drawing each row queries recipes
        // through this static field.
        mDBHelper = ((MainActivity) getActivity()).retrieveDBInstance();

        lvCategories = v.findViewById(R.id.listView);

        mCategorieList = ((MainActivity) getActivity()).retrieveDBInstance().getListCategorie(); // get categories

        adapter = new CategorieAdapter(this.getContext(),this.mCategorieList); // create custom adapter
        lvCategories.setAdapter(adapter); // apply adapter into list view



        itemSelected();

        return v;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported()
    {
        // setLayoutDirection exists only from API 17, so older devices keep the default layout
        // direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) // 17
        {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }


    /**
     * open the recipe list of the category selected from the list
     */
    private void itemSelected(){
        lvCategories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Whether the interstitial appears depends on admob's shared click counter, not on
                // this tap alone.
                admob.ShowAds(MainActivity.unitInterstitialAd);

                Categorie itemClicked = mCategorieList.get(position);

                // Stored before the fragment swap; MainListActivity.onResume sets CategorieId back
                // to 0 only after it has called updateList.
                MainActivity.search = true;
                MainActivity.CategorieId = itemClicked.getId();

                // Marks the recipes entry in the navigation drawer and rebuilds the options menu
                // to match the new screen.
                MainActivity.navigationView.setCheckedItem(R.id.nav_recipes);
                getActivity().invalidateOptionsMenu(); // redraw items


                MainListActivity fragment1 = new MainListActivity();
                FragmentTransaction fragmentTransaction = ((MainActivity)getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragementMain, fragment1);
                fragmentTransaction.commit();


            }
        });
    }
}
