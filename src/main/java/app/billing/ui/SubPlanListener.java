/*
 * Single-method callback that receives the adapter position of the tapped subscription plan row.
 */
package app.billing.ui;

/**
 * Told which subscription plan row was tapped.
 */
public interface SubPlanListener {
    void onPlanClicked(int position);
}
