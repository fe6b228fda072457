/*
 * Plain data holder with one public text field and no behaviour.
 */
package model;

/** One line of the onboarding feature list. */
public class FeatureItem {
    public String text;
}
