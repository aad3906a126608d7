package com.ixterex.alkhams.primaire;

/** A recipe category: its title and the name of its icon drawable. */
public class Categorie {
  private int id;
  private String title, icon;

  public Categorie(int id, String title, String icon) {
    this.id = id;
    this.title = title;
    this.icon = icon;
  }

  public int getId() { return id; }
  public String getTitle() { return title; }
  public String getIcon() { return icon; }

  @Override
  public String toString() { return title; }
}
