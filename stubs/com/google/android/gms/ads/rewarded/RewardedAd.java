/* Stand-in for Google Mobile Ads (not served by any registry here): only what the project calls; it shows nothing and calls no network. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {
    /** Delivers an ad on the main looper, so it arrives after the caller's onCreate. */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new RewardedAd()));
    }

    /** Grants one reward. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Rewards at once; the library rewards only after viewing.
        new Handler(Looper.getMainLooper()).post(() -> listener.onUserEarnedReward(new RewardItem()));
    }
}
