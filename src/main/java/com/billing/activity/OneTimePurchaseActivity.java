/*
 * Builds the pack list from the product details BillingManager already holds, keeping only the
 * three credit-pack ids that carry a one-time offer, in the store list's order. Selection lives in
 * each ProductData's isPlanSelected flag plus selectedProduct, which onPlanClicked keeps in step.
 * Starting a purchase and handling returned purchases both run as BackgroundTask jobs on the UI
 * thread; the second runs after BillingActivity's own handling.
 */
package com.billing.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import a4.ProductInfo;

import app.billing.ui.OneTimePlanListener;
import app.billing.ui.OneTimePlansAdapter;
import app.billing2.BackgroundTask;
import app.billing3.BillingActivity;
import app.util.AppUtils;

import appsupport.CreditManager;

import billing.BillingManager;

import com.app.ai.book.summary.R;
import com.billing.model.ProductData;
import com.database.entity.UserDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Credit-pack screen: lists the store's one-time packs, a tap selects one and Continue starts its
 * purchase; the result arrives in BillingActivity.onPurchasesUpdated.
 */
public class OneTimePurchaseActivity extends BillingActivity implements OneTimePlanListener, View.OnClickListener {
    public UserDetail userDetail;
    public CreditManager preferenceStore;
    /**
     * Rows shown by plansAdapter, filled in onCreate.
     */
    public final ArrayList<ProductData> plans = new ArrayList<>();
    /**
     * Null until a row is chosen; Continue does nothing while it is null.
     */
    public ProductData selectedProduct;
    public OneTimePlansAdapter plansAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_time_purchase);
        preferenceStore = new CreditManager(this);
        userDetail = AppUtils.fromJson(UserDetail.class, preferenceStore.getUserDetails());
        findViewById(R.id.imvClose).setOnClickListener(this);
        findViewById(R.id.btnContinue).setOnClickListener(this);

        List<ProductInfo> products = BillingManager.getInstance().products;
        List<String> packs = Arrays.asList("50_plan", "100_plan", "200_plan");
        // A null product list leaves plans empty, so no row and no selection appear.
        for (int i = 0; products != null && i < products.size(); i++) {
            ProductInfo product = products.get(i);
            if (!packs.contains(product.productId) || product.getOneTimeOffer() == null) continue;
            ProductData plan = new ProductData();
            plan.productId = product.productId;
            plan.productDetails = product;
            plan.type = product.productType;
            // For example "100_plan" becomes "100 " followed by the credits label.
            plan.title = product.productId.replace("_plan", "") + " " + getString(R.string.label_credits);
            plan.desc = getString(R.string.label_one_time_offer);
            plan.formattedPrice = product.getOneTimeOffer().formattedPrice;
            plans.add(plan);
        }
        RecyclerView list = findViewById(R.id.rvOneTimePlans);
        list.setLayoutManager(new LinearLayoutManager(this));
        plansAdapter = new OneTimePlansAdapter(this, plans, this);
        list.setAdapter(plansAdapter);
        // Preselects the first pack; with no packs nothing is selected.
        if (plans.size() > 0) onPlanClicked(0);
        // The query of owned one-time purchases is skipped when the client is not ready.
        if (BillingManager.getInstance().isReady()) {
            BillingManager.getInstance().queryPurchases(this, "inapp", null, this);
        }
    }

    @Override
    public void onPlanClicked(int position) {
        // Clears every other flag so exactly one row is selected; position must be a valid index
        // or get throws.
        for (int i = 0; i < plans.size(); i++) {
            plans.get(i).isPlanSelected = i == position;
        }
        selectedProduct = plans.get(position);
        plansAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imvClose) {
            finish();
        } else if (selectedProduct != null) {
            // Only the close and Continue views have this listener, so any other click is
            // Continue.
            runOnUiThread(new BackgroundTask(BillingManager.getInstance(), selectedProduct.productDetails, this, 7));
        }
    }

    @Override
    public void onSubscriptionVerified(String type, List purchases) {
        // The base class handles the purchases first, then the follow-up task runs with the same
        // list and type.
        super.onSubscriptionVerified(type, purchases);
        runOnUiThread(new BackgroundTask(this, purchases, type, 8));
    }
}
