/*
 * SQLite storage for two tables. The categorie table gets three rows when the database is first
 * created, and the recipe table is filled through addRecipe. Every read goes through query, which
 * walks a cursor and turns each row into an object with a lambda that reads columns by index. The
 * writes run plain SQL with bound arguments.
 */
package com.ixterex.alkhams.primaire;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** The categories, seeded on creation, and the recipes. */
public class DataBaseHelper extends SQLiteOpenHelper {

  public DataBaseHelper(Context context) {
    super(context, "recipes.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE categorie (id INTEGER PRIMARY KEY, title TEXT, icon TEXT)");
    // The row mappers read columns by position, so this order matters: id 0, title 1, categorie_id
    // 2, image 3, cost 4, difficulty 5, time 6, liked 7.
    db.execSQL("CREATE TABLE recipe (id INTEGER PRIMARY KEY, title TEXT, categorie_id INTEGER, image TEXT,"
        + " cost INTEGER, difficulty INTEGER, time INTEGER, liked INTEGER)");
    // The seed rows leave id out, so on the empty table SQLite numbers them 1, 2 and 3 in this
    // order: Soups, Salads, Desserts.
    for (String[] categorie : new String[][]{{"Soups", "soup"}, {"Salads", "salad"}, {"Desserts", "dessert"}})
      db.execSQL("INSERT INTO categorie (title, icon) VALUES (?, ?)", categorie);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

  public List<Categorie> getListCategorie() {
    return query("SELECT * FROM categorie", null, c -> new Categorie(c.getInt(0), c.getString(1), c.getString(2)));
  }

  public List<Recipe> getAllRecipes() {
    return getAllRecipesCategorie(0);
  }

  // Category 0: all of them.
  public List<Recipe> getAllRecipesCategorie(int categorieId) {
    // The single argument is bound to ?1 in both places. With 3 the query keeps rows whose
    // categorie_id is 3; with 0 the test '0' = '0' holds for every row, so all recipes come back.
    // Any liked value other than 1 is read as not liked.
    return query("SELECT * FROM recipe WHERE categorie_id = ?1 OR ?1 = '0'", new String[]{String.valueOf(categorieId)},
        c -> new Recipe(c.getInt(0), c.getString(1), c.getInt(2), c.getString(3), c.getInt(4), c.getInt(5), c.getInt(6), c.getInt(7) == 1));
  }

  private <T> List<T> query(String sql, String[] args, Function<Cursor, T> row) {
    List<T> list = new ArrayList<>();
    // Try-with-resources closes the cursor even if the row mapper throws. The helper keeps the
    // database itself open.
    try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
      while (c.moveToNext()) list.add(row.apply(c));
    }
    return list;
  }

  public void addRecipe(Recipe r) {
    // The id of the given recipe is ignored so that SQLite assigns a new one, and every new recipe
    // starts as not liked.
    getWritableDatabase().execSQL("INSERT INTO recipe (title, categorie_id, image, cost, difficulty, time, liked)"
        + " VALUES (?, ?, ?, ?, ?, ?, 0)", new Object[]{r.getTitle(), r.getCategorieId(), r.getImage(),
        r.getCost(), r.getDifficulty(), r.getTime()});
  }

  public void updateLike(Recipe r) {
    // The boolean is stored as 1 or 0, which matches the == 1 test in the reader.
    getWritableDatabase().execSQL("UPDATE recipe SET liked = ? WHERE id = ?", new Object[]{r.getLiked() ? 1 : 0, r.getId()});
  }
}
