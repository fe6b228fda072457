/*
 * Mutable holder for one billable product's identity, display text, price and billing-period
 * details, status flags and a ProductInfo reference; it has no logic, so callers set and read the
 * public fields directly.
 */
package com.billing.model;

import a4.ProductInfo;

public class ProductData {
    public int id;
    public String name;
    public int ordering;
    public String productId;

    public String type;
    public String title;
    public String desc;
    /**
     * Defaults from here down are empty strings, zero or false rather than null, while the string
     * fields above stay null until set.
     */
    public String freeTrialText = "";
    public String formattedPrice = "";
    public long priceAmountMicros = 0L;
    public String priceCurrencyCode = "";
    public String billingPeriod = "";
    public int recurrenceMode = 0;
    public int billingCycleCount = 0;
    public long creditCount = 0L;
    public boolean isMostPopular = false;
    public boolean isPlanExpired = false;
    public boolean isPlanSelected = false;
    public boolean isFreeTrialAvailable = false;

    public ProductInfo productDetails;
    public boolean isPurchased = false;
    public boolean isOfferAvailable = false;

}
