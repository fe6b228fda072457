/*
 * Base activity that, on creation, builds a CreditManager for itself, runs AppInitializer with
 * itself, and parses the stored subscription JSON into the public subData field for subclasses to
 * use.
 */
package app.ui;

import android.os.Bundle;

import com.billing.model.remoteConfig.SubDataResp;
import com.database.entity.UserDetail;

import appsupport.CreditManager;
import app.startup.AppInitializer;
import app.util.AppUtils;

public class BaseAppActivity extends androidx.appcompat.app.AppCompatActivity {

    public CreditManager prefs;
    public SubDataResp subData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = new CreditManager(this);

        new AppInitializer(this);

        // Load local data
        UserDetail pUser = AppUtils.fromJson(UserDetail.class, prefs.getUserJson());
        // Set only in onCreate, so subclasses must read it after their call to super.onCreate has
        // returned.
        subData = AppUtils.fromJson(SubDataResp.class, prefs.getSubDataJson());

    }

}
