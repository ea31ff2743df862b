// Stand-in for the Google User Messaging Platform SDK: the members this app calls.
// It answers at once by the ads stand-in's rule: offline a failure, online success.
package com.google.android.ump;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;

public class ConsentInformation {
    private boolean canRequestAds = false;

    ConsentInformation() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        if (AdRequest.isOnline(activity)) {
            canRequestAds = true;
            onSuccess.onConsentInfoUpdateSuccess();
        } else {
            onFailure.onConsentInfoUpdateFailure(new FormError("Network error"));
        }
    }

    public boolean canRequestAds() {
        return canRequestAds;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
