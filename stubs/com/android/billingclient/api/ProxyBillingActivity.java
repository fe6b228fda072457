// Stand-in for Play Billing's purchase screen host; the billing stand-in never hands out a buy intent.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
