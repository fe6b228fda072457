/*
 * Plain data holder; icon is a resource id and the colours are strings.
 */
package model;

/** One card of the home header grid: its title, mipmap icon and colours ("#RRGGBB"). */
public class HeaderItem {
    public String title;
    public int icon;
    public String bgColor;
    public String textColor;
}
