// Stand-in for Play Billing's BillingFlowParams.
package a4;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import h0.SubscriptionUpdate;

public class FlowParams {
    public boolean hasPackageName, offerPersonalized;
    public String accountId, profileId;
    public SubscriptionUpdate updateParams;
    public ArrayList<SkuDetails> skuDetailsList;
    public List productParamsList;
}
