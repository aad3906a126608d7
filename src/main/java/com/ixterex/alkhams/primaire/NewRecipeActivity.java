/*
 * The form fills a spinner with the categories, whose toString shows their titles. On save it
 * checks that the title is not empty after trimming, reads three number fields, and inserts the
 * recipe. It then sets RESULT_OK and finishes.
 */
package com.ixterex.alkhams.primaire;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

/** The form that adds a recipe, whose image is its category's icon. */
public class NewRecipeActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new_recipe);
    DataBaseHelper db = new DataBaseHelper(this);
    Spinner categorie = findViewById(R.id.newRecipeCategorie);
    categorie.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, db.getListCategorie()));

    findViewById(R.id.newRecipeSave).setOnClickListener(v -> {
      EditText title = findViewById(R.id.newRecipeTitle);
      String text = title.getText().toString().trim();
      // A blank title shows an error on the field and keeps the form open, and nothing is saved.
      if (text.isEmpty()) {
        title.setError("Enter a title");
        return;
      }
      // The chosen category supplies both the categorie_id and the image, which is its icon name.
      Categorie c = (Categorie) categorie.getSelectedItem();
      db.addRecipe(new Recipe(0, text, c.getId(), c.getIcon(),
          number(R.id.newRecipeCost), number(R.id.newRecipeDifficulty), number(R.id.newRecipeTime), false));
      setResult(RESULT_OK);
      finish();
    });
  }

  // Digits only; empty is 0.
  private int number(int id) {
    // Prefixing "0" makes an empty field parse as 0, and "12" becomes "012", which is 12. Text
    // that is not digits, or a value past the int range, throws NumberFormatException.
    return Integer.parseInt("0" + ((EditText) findViewById(id)).getText());
  }
}
