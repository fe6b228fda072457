/*
 * Shows an onboarding screen that lists the strings of array_on_boarding_features in a vertical
 * RecyclerView, with an optional second line of description. On create it logs the view,
 * initializes AdsManager and, when premium_available is set, stores that flag through
 * CreditManager's editor. The continue button leaves routing to checkUserAndRoute from the base
 * class.
 */
package com.lib.main.google.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.book.summary.R;

import app.chat.ui.FeatureAdapter;
import app.ui.BookSummaryActivity;

import appsupport.Analytics;
import appsupport.CreditManager;

import ads.AdsManager;

import model.FeatureItem;

import java.util.ArrayList;

public class ONBActivity extends BookSummaryActivity implements View.OnClickListener {
    public ONBActivity activity;
    public CreditManager prefsHelper;
    public AppCompatTextView descriptionText;
    public RecyclerView featuresList;
    /**
     * A raw list that receives one FeatureItem per string in the features array.
     */
    public ArrayList features;
    public FeatureAdapter featureAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onb);

        activity = this;
        Analytics.logEvent("", "", 0, "event_app_on_boarding_shown");
        AdsManager.getInstance().initialize(this.activity);
        prefsHelper = new CreditManager(this.activity);
        features = new ArrayList();

        descriptionText = findViewById(R.id.txtOBSText2);
        LinearLayoutCompat lLayout = findViewById(R.id.llOBFeatures);
        featuresList = findViewById(R.id.rvOBSItems);
        RelativeLayout continueButton = findViewById(R.id.rlContinue);

        continueButton.setOnClickListener(this);
        // commit writes synchronously; this screen only ever sets the stored flag to true and
        // never clears it.
        if (getResources().getBoolean(R.bool.premium_available)) {
            SharedPreferences.Editor editor = prefsHelper.editor;
            editor.putBoolean(prefsHelper.premiumAvailableKey, true);
            editor.commit();
        }

        //setup recyclerview
        LinearLayoutManager llm = new LinearLayoutManager(this.activity);
        featuresList.setLayoutManager(llm);

        // An empty string resource hides the view completely, so no blank line is left in the
        // layout.
        if (getResources().getString(R.string.label_on_boarding_text_2).length() == 0)
            descriptionText.setVisibility(View.GONE);
        else descriptionText.setVisibility(View.VISIBLE);

        //get array of onboarding texts from strings.xml
        String[] array = getResources().getStringArray(R.array.array_on_boarding_features);
        this.features = new ArrayList<>();

        // Each string becomes one FeatureItem, in array order; for example, a three-entry array
        // gives three rows.
        for (int i = 0; i < array.length; i++) {
            FeatureItem parent = new FeatureItem();
            parent.text = array[i];
            this.features.add(parent);
        }
        // With an empty array no adapter is attached and the list stays blank. The adapter is
        // built only on the first fill, and later fills only notify it.
        if (this.features != null && this.features.size() > 0) {
            if (this.featureAdapter == null) {
                this.featureAdapter = new FeatureAdapter(this.activity, this.features);
                this.featuresList.setAdapter(this.featureAdapter);
            } else {
                this.featureAdapter.notifyDataSetChanged();
                this.featuresList.invalidate();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rlContinue) {
            Analytics.logEvent("", "", 0, "event_app_on_boarding__button_pressed");
            checkUserAndRoute(activity);
        }
    }

    @Override
    public void onBackPressed() {
        // finish runs after the default back handling, so this screen closes even if super does
        // not end it.
        super.onBackPressed();
        this.finish();
    }
}
