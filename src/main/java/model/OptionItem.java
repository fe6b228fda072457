/*
 * Plain data holder with a single public text field and no logic.
 */
package model;

/** One entry of a form's dropdown: the text it shows and the value the form sends. */
public class OptionItem {
    public String text;
}
