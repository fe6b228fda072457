/*
 * Single-method callback that receives the adapter position of the tapped one-time plan row.
 */
package app.billing.ui;

/**
 * Told which one-time plan row was tapped.
 */
public interface OneTimePlanListener {
    void onPlanClicked(int position);
}
