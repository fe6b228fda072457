// Stand-in for Google UMP's ConsentInformation: an update request completes at once, successfully.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import consent.ConsentRequest;

public final class zzj {

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(Object formError);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequest request,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        // Succeeds at once and never calls failure; UMP answers only after its network request.
        success.onConsentInfoUpdateSuccess();
    }
}
