/*
 * Plain holder; icon is a resource id, 0 when no icon was found.
 */
package model;

/** One home category or ask-about item: 1-based id, title and mipmap icon. */
public class CategoryItem {
    public int id;
    public String title;
    public int icon;
}
