/*
 * Creates a banner ad on the UI thread, then shows or hides it on request and logs its events.
 * InitAdmobBanner has to run first, because every other method posts work to the UI thread through
 * the stored _activity. Setup adds a bottom-centred FrameLayout over the activity's content and
 * puts an AdView inside it. The AdView loads once, and only if
 * AppActivity.ad_admob.canRequestAds() is true at setup. showBannerAD and hideBannerAD only change
 * the container's visibility. This object is also the AdView's listener and logs each event
 * through AppActivity.ad_admob.
 */
package org.cocos2dx.cpp.AdmobSdk.Banner;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import org.cocos2dx.cpp.AppActivity;

/**
 * Extending AdListener lets the AdView in this class report its events straight to this object.
 */
public class AdmobBanner extends AdListener {
    private final String Banner_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Set only when the UI-thread runnable from creatBannerContainView runs, and set back to null
     * by onDestroy, so show and hide do nothing outside that window.
     */
    private FrameLayout bannerContainerView = null;
    private AdView adView = null;

    private AppActivity _activity;

    public void InitAdmobBanner(AppActivity activity) {
        _activity = activity;
        creatBannerContainView();
    }

    /**
     * Destroys the AdView before emptying the container; the container stays added to the
     * activity's content view.
     */
    public void onDestroy() {
        _activity.runOnUiThread(() -> {
            if (adView != null) {
                adView.destroy();
                adView = null;
            }
            if (bannerContainerView != null) {
                bannerContainerView.removeAllViews();
                bannerContainerView = null;
            }
        });
    }

    public void onPause() {

    }

    public void onResume() {

    }

    public void onStart() {

    }

    public void onStop() {

    }
    /**
     * The nested null checks make this a no-op if setup has not run yet or onDestroy has run; the
     * container becomes visible whether or not an ad has loaded.
     */
    public void showBannerAD() {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerContainerView != null) {
                    if (adView != null) {
                        if (adView.getAdSize() != null) {
                            bannerContainerView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so the hidden banner takes no layout space.
     */
    public void hideBannerAD() {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerContainerView != null) {
                    bannerContainerView.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Views have to be built on the UI thread, so the fields stay null until this runnable runs.
     */
    private void creatBannerContainView() {
        //创建一个 在下面
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerContainerView = new FrameLayout(_activity);

                FrameLayout.LayoutParams adParams =
                        new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // With WRAP_CONTENT, the container takes the banner's own size and sits centred at
                // the bottom edge of the content.
                adParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                _activity.addContentView(bannerContainerView, adParams);
                // Starts hidden; only showBannerAD makes it visible.
                bannerContainerView.setVisibility(View.GONE);

                // Create a new ad view.
                adView = new AdView(_activity);
                adView.setAdUnitId(Banner_UNIT_ID);
                adView.setAdSize(AdSize.BANNER);
                // This class hears the AdView's events and logs them.
                adView.setAdListener(AdmobBanner.this);

                // Put the AdView into the banner container.
                bannerContainerView.addView(adView);

                // If ads cannot be requested at this moment, the banner stays empty, because no
                // other code here calls loadAd.
                if (AppActivity.ad_admob.canRequestAds()){
                    // Start loading the ad in the background.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                }
            }
        });
    }

    @Override
    public void onAdClicked() {
        AppActivity.ad_admob.ShowAdmobLog("Banner ad: onAdClicked");
    }

    @Override
    public void onAdClosed() {
        AppActivity.ad_admob.ShowAdmobLog("Banner ad: onAdClosed");
    }

    /**
     * Failure is only logged; nothing here retries the load.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AppActivity.ad_admob.ShowAdmobLog("Banner ad: onAdFailedToLoad error:" + error);
    }

    @Override
    public void onAdImpression() {
        AppActivity.ad_admob.ShowAdmobLog("Banner ad: onAdImpression");
    }

    @Override
    public void onAdLoaded() {
        AppActivity.ad_admob.ShowAdmobLog("Banner ad: onAdLoaded");
    }

    @Override
    public void onAdOpened() {
        AppActivity.ad_admob.ShowAdmobLog("Banner ad: onAdOpened");
    }
}
