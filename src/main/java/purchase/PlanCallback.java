/*
 * No data is passed; the listener only learns that a change happened.
 */
package purchase;

/**
 * Told when the user's stored plan has changed after a purchase sync.
 */
public interface PlanCallback {
    void onPlanChanged();
}
