/*
 * A value object for one row of the recipe table; liked is its only mutable field.
 */
package com.ixterex.alkhams.primaire;

/** A recipe; its image is the name of a drawable. */
public class Recipe {
  private int id, categorieId, cost, difficulty, time;
  private String title, image;
  private boolean liked;

  /**
   * The parameter order is the recipe table's column order, which the database row mapper follows
   * index by index.
   */
  public Recipe(int id, String title, int categorieId, String image, int cost, int difficulty, int time, boolean liked) {
    this.id = id;
    this.title = title;
    this.categorieId = categorieId;
    this.image = image;
    this.cost = cost;
    this.difficulty = difficulty;
    this.time = time;
    this.liked = liked;
  }

  public int getId() { return id; }
  public String getTitle() { return title; }
  public int getCategorieId() { return categorieId; }
  public String getImage() { return image; }
  public int getCost() { return cost; }
  public int getDifficulty() { return difficulty; }
  public int getTime() { return time; }
  public boolean getLiked() { return liked; }
  /**
   * This changes only the object in memory; the heart in the grid saves it afterwards with
   * updateLike.
   */
  public void setLiked(boolean liked) { this.liked = liked; }
}
