// Stand-in for the Google Mobile Ads SDK: the members this app calls.
package com.google.android.gms.ads.rewarded;

/**
 * The SDK's version has getAmount and getType.
 */
public interface RewardItem {
}
