/*
 * Feeds a list view with one row per Categorie: each row shows the category's drawable icon, its
 * trimmed title and a count of its recipes, styled with two fonts loaded from assets. The count
 * comes from the static database helper that CategorieFragment assigns before it creates this
 * adapter, so rows can only be drawn after that assignment.
 */
package com.ixterex.alkhams.primaire;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class CategorieAdapter extends BaseAdapter {
    Typeface asmaaTypeface;
    Typeface kharefTypeface;


   private Context mContext;
   private List<Categorie> mCategorieList;


   /**
    * Both typefaces are loaded once here from the app's assets rather than on every getView call.
    */
   public CategorieAdapter(Context mContext, List<Categorie> mCategorieList) {
        this.mContext = mContext;
        this.mCategorieList = mCategorieList;
        asmaaTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/ASMAA.otf");
        kharefTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Abdoullah Ashgar EL-kharef.ttf");
    }

    @Override
    public int getCount() {
        return mCategorieList.size();
    }
    @Override
    public Object getItem(int position) {
        return mCategorieList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the category's database id, not its position in the list.
        return mCategorieList.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A new row is inflated only when the list has no recycled view to reuse; a reused row
        // gets every field set again below.
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.item_categorie, parent, false);
        }
        Categorie categorie = mCategorieList.get(position);

        ImageView img = v.findViewById(R.id.imageView1);

        String uri = "@drawable/" + mCategorieList.get(position).getIcon();

        // Resolves the stored icon name to a drawable resource id, e.g. icon "soup" becomes
        // "@drawable/soup"; the name must match a drawable in this package.
        int imageResource = mContext.getResources().getIdentifier(uri, null, mContext.getPackageName());

        Drawable res = mContext.getResources().getDrawable(imageResource);
        img.setImageDrawable(res);

        TextView txv = v.findViewById(R.id.textView1);
        txv.setTypeface(kharefTypeface);
        txv.setText(mCategorieList.get(position).getTitle().trim());

        TextView txs = v.findViewById(R.id.item_subtitle);
        txs.setTypeface(kharefTypeface);
        // Runs one database query per drawn row and shows the size of the returned list, e.g. 12
        // recipes gives "12 Recipes".
        txs.setText(CategorieFragment.mDBHelper.getAllRecipesCategorie(mCategorieList.get(position).getId()).size()+" Recipes");


        TextView txO = v.findViewById(R.id.textView2);
        txO.setTypeface(asmaaTypeface);

        v.setPadding(0,5,0,5);

        return v;
    }

}
