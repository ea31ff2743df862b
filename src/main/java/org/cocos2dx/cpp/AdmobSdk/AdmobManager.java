/*
 * Wraps the banner and the rewarded ad behind one entry point. InitAdmob fetches consent
 * information, then initialises both ads, and each lifecycle call fans out to the two of them. The
 * consent state sits in one field that canRequestAds reads, so InitAdmob must run before anything
 * asks whether ads may load.
 */
package org.cocos2dx.cpp.AdmobSdk;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import org.cocos2dx.cpp.AdmobSdk.Banner.AdmobBanner;
import org.cocos2dx.cpp.AdmobSdk.Reward.AdmobReward;
import org.cocos2dx.cpp.AppActivity;

/**
 * Asks for consent, then starts the banner and the rewarded ad. The game reaches both through the
 * public fields, and every ad logs through ShowAdmobLog.
 */
public class AdmobManager {
    /**
     * AppActivityTest filters the log by this exact tag, so its assertions depend on it.
     */
    private static final String TAG = "AdmobSdk";

    public AdmobBanner admobBanner = new AdmobBanner();
    public AdmobReward admobReward = new AdmobReward();

    /**
     * Null until InitAdmob runs; canRequestAds dereferences it without a check.
     */
    private ConsentInformation consentInformation;

    /**
     * The ads start after the consent request either way; they load only if canRequestAds is true.
     */
    public void InitAdmob(AppActivity activity) {
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        // Both callbacks only write to the log; the consent outcome reaches the ads solely through
        // canRequestAds.
        consentInformation.requestConsentInfoUpdate(activity, params,
                () -> ShowAdmobLog("Consent: requestConsentInfoUpdate success"),
                formError -> ShowAdmobLog("Consent: requestConsentInfoUpdate error:" + formError.getMessage()));

        admobBanner.InitAdmobBanner(activity);
        admobReward.InitAdmobReward(activity);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public void ShowAdmobLog(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Every lifecycle hook forwards to the banner first and then to the rewarded ad.
     */
    public void onDestroy() {
        admobBanner.onDestroy();
        admobReward.onDestroy();
    }

    public void onPause() {
        admobBanner.onPause();
        admobReward.onPause();
    }

    public void onResume() {
        admobBanner.onResume();
        admobReward.onResume();
    }

    public void onStart() {
        admobBanner.onStart();
        admobReward.onStart();
    }

    public void onStop() {
        admobBanner.onStop();
        admobReward.onStop();
    }
}
