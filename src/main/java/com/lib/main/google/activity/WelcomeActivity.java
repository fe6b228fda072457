/*
 * Splash screen that gets the app ready before it moves on. onCreate logs analytics, starts a user
 * insert-or-update, reads a bundled JSON asset and saves it both into the inherited prefs and as
 * the Remote Config default, then starts a Remote Config fetch that FetchCompleteListener handles.
 * When the enable_ads resource is true, it asks for a consent info update answered by
 * ConsentCallback objects; otherwise it posts a DelayedRunnable two seconds later. The asset is
 * read before setDefaults because the default value is that text.
 */
package com.lib.main.google.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.ai.book.summary.R;
import com.database.asyncTask.UserAsyncTask;
import com.database.entity.UserDetail;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.tasks.Tasks;

import consent.ConsentDebugBuilder;
import consent.ConsentDebugSettings;
import consent.ConsentRequest;
import consent.ConsentRequestBuilder;

import app.ui.BookSummaryActivity;
import ui.ConsentCallback;
import app.ui.FetchCompleteListener;

import app.runner.DelayedRunnable;

import appsupport.Analytics;
import appsupport.CreditManager;

import remoteconfig.RemoteConfig;
import remoteconfig.ConfigSettingsBuilder;

import remotesettings.ConfigSettings;

import ads.FbAdsManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import tasks.ConfigTask;

import app.util.AppUtils;

public class WelcomeActivity extends BookSummaryActivity {

    public final String TAG = "WelcomeActivity";
    public WelcomeActivity activity;
    public AppCompatTextView splashTextView, statusView, versionView;
    /**
     * Created as false only when ads are enabled, and stays null otherwise.
     */
    public AtomicBoolean adsRequested;

    public zzj consentInfo;
    public int attempts = 0;
    public UserAsyncTask userTask2;

    public final ConsentCallback onConsentInfoSuccess = new ConsentCallback(this);

    public final ConsentCallback onConsentInfoFailure = new ConsentCallback(this);



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        activity = WelcomeActivity.this;
        FbAdsManager.getInstance().init(activity, this);

        new CreditManager(activity);
        userTask2 = new UserAsyncTask(activity, this);

        splashTextView = findViewById(R.id.txtSplashText);
        statusView = findViewById(R.id.txSplashStatus);
        versionView = findViewById(R.id.txtVersion);

        // Builds text such as "Premium Available :- true" from the premium_available resource and
        // logs it under event_app_splash_shown.
        String s = "Premium Available :- " + getResources().getBoolean(R.bool.premium_available);
        Analytics.logEvent(s, "", 0, "event_app_splash_shown");

        // InsertOrUpdateUserInDB is an inner class of UserAsyncTask, so it is created through the
        // userTask2 instance; both flags are passed as false.
        userTask2.new InsertOrUpdateUserInDB(false, false).execute();

        // An empty splash_text resource sets its view to GONE, so it takes no layout space.
        if(getResources().getString(R.string.splash_text).length() == 0){
            splashTextView.setVisibility(View.GONE);
        }else{
            splashTextView.setVisibility(View.VISIBLE);
        }
        prefs = new CreditManager(activity);
        // This is null if the asset can't be read, and then null is what goes into prefs and into
        // the defaults map.
        String data =  getJsonFromAssets(activity);
        pendingMessage = data;
        prefs.setConfigKey(data);
        Analytics.logEvent("", "", 0, "event_app_firebase_fetching");

        RemoteConfig mFirebaseRemoteConfig = RemoteConfig.getInstance();

        ConfigSettingsBuilder mFirebaseRemoteConfigSettings = new ConfigSettingsBuilder();

        // no minimum interval between fetches
        mFirebaseRemoteConfigSettings.setMinimumFetchInterval(0L);

        ConfigSettings configSettings = new ConfigSettings(mFirebaseRemoteConfigSettings);

        // applies the settings on the remote config's executor
        Tasks.call(mFirebaseRemoteConfig.executor, new ConfigTask(5, mFirebaseRemoteConfig, configSettings));

        // The default is keyed by the same rc_cmn_key that names the asset, so a key of abc is
        // backed by the contents of abc.json.
        HashMap<String, Object> firebaseDefaultMap = new HashMap<>();
        firebaseDefaultMap.put(getResources().getString(R.string.rc_cmn_key), pendingMessage);
        mFirebaseRemoteConfig.setDefaults(firebaseDefaultMap);

        // The fetch is not awaited: the ads or delay branch below starts right after the listener
        // is attached.
        mFirebaseRemoteConfig.getFetchTask().addOnCompleteListener(activity, new FetchCompleteListener(this, mFirebaseRemoteConfig));
        versionView.setText("Version :- " + AppUtils.getVersionName(activity));


        if(getResources().getBoolean(R.bool.enable_ads)){

            adsRequested = new AtomicBoolean(false);
            ConsentDebugBuilder debugBuilder = new ConsentDebugBuilder(this);
            debugBuilder.debugGeography = 1;
            debugBuilder.testDeviceHashedIds.add("2E4A6F4127E3B9D3E3C8EF39AC181A06");
            ConsentDebugSettings debugSettings = debugBuilder.build();

            ConsentRequestBuilder paramsBuilder = new ConsentRequestBuilder();
            paramsBuilder.debugSettings = debugSettings;
            ConsentRequest params = new ConsentRequest(paramsBuilder);

            statusView.setText("Initializing AI...");
            // consentInfo keeps the object returned by zza.zza(this).zzb() and asks it for a
            // consent info update with params; both listener arguments are fresh ConsentCallback
            // objects bound to this activity.
            consentInfo = zza.zza(this).zzb();
            consentInfo.requestConsentInfoUpdate(
                    activity,
                    params, new ConsentCallback(this), new ConsentCallback(this));
        }else{
            // Without ads nothing waits on consent, so the next step is a DelayedRunnable posted
            // 2000 ms later on this thread's looper.
            new Handler().postDelayed(new DelayedRunnable(this, 24), 2000);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Reads the asset named after rc_cmn_key plus ".json" into a buffer of available() bytes with
     * a single read, then decodes it as UTF-8; any IOException is printed and yields null.
     */
    private String getJsonFromAssets(Activity context) {
        String jsonString = null;
        try {
            String fileName = getResources().getString(R.string.rc_cmn_key) + ".json";
            InputStream is = context.getAssets().open(fileName);

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            jsonString = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return jsonString;
    }

    /**
     * Left empty: the row count and user from the user task get no handling on this screen.
     */
    @Override
    public void onUserTaskCallback(long rowInserted, UserDetail user) {

    }
}
