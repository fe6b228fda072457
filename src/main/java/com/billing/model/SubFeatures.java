/*
 * Plain data holder for a paywall feature row's id, title and check state.
 */
package com.billing.model;

/**
 * One feature row of the paywall.
 */
public class SubFeatures {
    public int id;
    public String title;
    public boolean isChecked;
}
