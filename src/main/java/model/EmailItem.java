/*
 * Plain data holder with a single public title field and no behaviour.
 */
package model;

/** One e-mail template row. */
public class EmailItem {
    public String title;
}
