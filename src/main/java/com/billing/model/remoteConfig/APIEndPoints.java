/*
 * Holds an id and two string values, use_among and lets_use, with no logic.
 */
package com.billing.model.remoteConfig;

public class APIEndPoints {

    public int id;
    public String use_among;
    public String lets_use;
}
