package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.cpp.AdmobSdk.Banner.AdmobBanner;
import org.cocos2dx.cpp.AdmobSdk.Reward.AdmobReward;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private static View start() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Assumes the banner is the last view added to android.R.id.content.
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static List<String> log() {
        // Keeps only the message text, so contains() must match a whole logged message exactly.
        return ShadowLog.getLogsForTag("AdmobSdk").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void startAsksConsentAndPutsHiddenBannerAtBottomCentre() {
        View banner = start();

        assertTrue(log().contains("Consent: requestConsentInfoUpdate success"));
        assertTrue(AppActivity.ad_admob.canRequestAds());
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
    }

    @Test
    public void bannerLoadsAndShowsAndHides() {
        View banner = start();
        AdmobBanner admobBanner = AppActivity.ad_admob.admobBanner;

        assertTrue(log().contains("Banner ad: onAdLoaded"));
        admobBanner.showBannerAD();
        assertEquals(View.VISIBLE, banner.getVisibility());
        admobBanner.hideBannerAD();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void rewardReportsEachTagAndReloads() {
        start();
        AdmobReward admobReward = AppActivity.ad_admob.admobReward;

        assertTrue(admobReward.hasVideoAd());
        admobReward.playVideo("coins");
        assertTrue(log().contains("watchVideoComplete result:0 tag:coins"));
        // No idle separates the two plays, and this one is expected to report 1. hasVideoAd is
        // checked again only after the looper is idled.
        admobReward.playVideo("gems");
        assertTrue(log().contains("watchVideoComplete result:1 tag:gems"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(admobReward.hasVideoAd());
    }

    @Test
    public void offlineStartLoadsNothingAndReportsFailure() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        View banner = start();

        assertTrue(log().contains("Consent: requestConsentInfoUpdate error:Network error"));
        assertFalse(AppActivity.ad_admob.canRequestAds());
        assertFalse(log().contains("Banner ad: onAdLoaded"));
        assertFalse(AppActivity.ad_admob.admobReward.hasVideoAd());
        AppActivity.ad_admob.admobReward.playVideo("coins");
        assertTrue(log().contains("watchVideoComplete result:1 tag:coins"));

        AdmobBanner admobBanner = AppActivity.ad_admob.admobBanner;
        // After the banner's own onDestroy, showing must leave it gone and hiding must not throw.
        admobBanner.onDestroy();
        admobBanner.showBannerAD();
        assertEquals(View.GONE, banner.getVisibility());
        admobBanner.hideBannerAD();
    }
}
