package app.clicks;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jalravia.MathsActivity;
import com.jalravia.TwoPlayersActivity;

/**
 * Puts a loaded interstitial into the round's activity, a MathsActivity or a TwoPlayersActivity,
 * which shows it when the round ends.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Activity activity;

    public InterstitialLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // Any activity that is not a MathsActivity is cast to TwoPlayersActivity, so another type
        // throws ClassCastException when the ad loads.
        if (this.activity instanceof MathsActivity) {
            ((MathsActivity) this.activity).setInterstitialAd(interstitialAd);
        } else {
            ((TwoPlayersActivity) this.activity).setInterstitialAd(interstitialAd);
        }
    }
}
