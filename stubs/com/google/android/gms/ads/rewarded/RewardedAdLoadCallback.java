/* Stand-in for Google Mobile Ads (not served by any registry here): only what the project calls; it shows nothing and calls no network. */
package com.google.android.gms.ads.rewarded;

/**
 * No onAdFailedToLoad, unlike the library's callback.
 */
public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }
}
