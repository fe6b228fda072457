/*
 * Plain holder; selected is a flag that callers set and clear themselves.
 */
package model;

/** One tab of a tab strip and whether it is the selected one. */
public class TabItem {
    public String title;
    public boolean selected;
}
