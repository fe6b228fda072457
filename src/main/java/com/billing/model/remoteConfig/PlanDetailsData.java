/*
 * Plain holder filled from config JSON; ConnectionListener reads each plan_id to query store
 * details.
 */
package com.billing.model.remoteConfig;

/**
 * One plan of the remote config's plan_details; field names are the config keys.
 */
public class PlanDetailsData {
    public String plan_id;
    public int plan_count;
    public int plan_order;
    public boolean is_default_selected;
    public boolean is_most_popular;
    public boolean is_offer_available;
}
