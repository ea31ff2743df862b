/*
 * Manages one rewarded video ad: it loads the ad, reports whether one is ready, shows it, and
 * reports the outcome through AppActivity.watchVideoComplete. The outcome code is 0 when the user
 * earns the reward and 1 when no ad is ready or showing fails, together with the tag given to
 * playVideo. rewardedAd holds the ready ad and adIsLoading stops overlapping loads. Each path that
 * finds, consumes or loses the ad starts a new load when canRequestAds allows. InitAdmobReward
 * must be called first so that _activity is set.
 */
package org.cocos2dx.cpp.AdmobSdk.Reward;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.cocos2dx.cpp.AppActivity;

public class AdmobReward {

    private final String Reward_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
    private AppActivity _activity;

    /**
     * Non-null only between onAdLoaded and either dismissal or a failed show; this is the only
     * thing that counts as "ready".
     */
    private RewardedAd rewardedAd = null;
    /**
     * Set before the load is posted and cleared in either load callback, so only one request is
     * ever in flight.
     */
    private boolean adIsLoading = false;
    /**
     * Echoed back to watchVideoComplete; a second playVideo call before the callbacks arrive
     * replaces it, so the first show reports the newer tag.
     */
    private String videoShowTag = "";

    public void InitAdmobReward(AppActivity activity) {
        _activity = activity;

        if (AppActivity.ad_admob.canRequestAds()) {
            loadRewardAd();
        }
    }

    public void onDestroy() {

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
     * Polling this also starts loading when nothing is ready, so a caller that checks repeatedly
     * sees false until onAdLoaded sets rewardedAd.
     */
    public boolean hasVideoAd() {
        if (rewardedAd != null) {
            AppActivity.ad_admob.ShowAdmobLog("Reward Ad: hasVideoAd = true");
            return true;
        }
        AppActivity.ad_admob.ShowAdmobLog("Reward Ad: hasVideoAd = false");
        if (AppActivity.ad_admob.canRequestAds()) {
            loadRewardAd();
        }
        return false;
    }

    /**
     * Dismissing the ad without earning the reward reports nothing, so a caller waiting for a
     * result only hears 0 through onUserEarnedReward or 1 through a failed show.
     */
    public void playVideo(String tag) {
        videoShowTag = tag;

        if (rewardedAd != null) {
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // rewardedAd is read when the runnable runs, not when playVideo was called.
                    rewardedAd.show(_activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onUserEarnedReward");
                            // Handle the reward.
                            AppActivity.watchVideoComplete(0, videoShowTag);
                        }
                    });
                }
            });
        } else {
            // With no ad ready, failure code 1 is reported right away on the caller's thread,
            // before the reload starts.
            AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onUserEarnedReward fail");
            AppActivity.watchVideoComplete(1, videoShowTag);
            if (AppActivity.ad_admob.canRequestAds()) {
                loadRewardAd();
            }
        }
    }

    /**
     * Example: two quick hasVideoAd calls send only one request, because the first call sets
     * adIsLoading before posting and the second returns here.
     */
    private void loadRewardAd() {
        if (adIsLoading || rewardedAd != null) {
            return;
        }
        adIsLoading = true;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();

                RewardedAd.load(_activity, Reward_UNIT_ID,
                        adRequest, new RewardedAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Handle the error.
                                AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdFailedToLoad error:" + loadAdError.toString());
                                // Clearing the flag lets the next hasVideoAd or playVideo call
                                // retry; a failed load is not retried here.
                                rewardedAd = null;
                                adIsLoading = false;
                            }

                            @Override
                            public void onAdLoaded(@NonNull RewardedAd ad) {
                                AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdLoaded");
                                rewardedAd = ad;

                                // The content callback is attached as soon as the ad arrives, so
                                // dismissal and show failure are handled whenever it is later
                                // shown.
                                adIsLoading = false;

                                // show set
                                setRewardAdShowLinstner();
                            }
                        });
            }
        });
    }

    /**
     * Dereferences rewardedAd without a check; it is only called from onAdLoaded right after that
     * field is set.
     */
    private void setRewardAdShowLinstner() {
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdClicked");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdDismissedFullScreenContent");
                // No result is reported on dismissal; if the user earned the reward,
                // onUserEarnedReward has already sent code 0.
                rewardedAd = null;

                if (AppActivity.ad_admob.canRequestAds()) {
                    loadRewardAd();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // Called when ad fails to show.
                AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdFailedToShowFullScreenContent");
                // Mirrors the no-ad branch of playVideo: report code 1 with the current tag, then
                // reload.
                rewardedAd = null;
                AppActivity.watchVideoComplete(1, videoShowTag);
                if (AppActivity.ad_admob.canRequestAds()) {
                    loadRewardAd();
                }
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdImpression");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdShowedFullScreenContent");
            }
        });
    }

}
