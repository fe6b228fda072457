/*
 * Callback contract through which billing code delivers one product type's purchase list.
 */
package billing;

import java.util.List;

/**
 * Receives the store's purchases of one product type ("inapp" or "subs") after a purchase query or a
 * purchase update.
 */
public interface SubscriptionCallback {
    void onSubscriptionVerified(String productType, List purchases);
}
