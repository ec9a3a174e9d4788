/*
 * Receives the interstitial ad callbacks for the ad that ApplyConfigClickListener creates and
 * loads. Every callback only logs under the tag "INT", except onAdLoaded, which shows the ad at
 * once so it appears as soon as loading finishes. When loading fails, onError logs the SDK's
 * message and nothing is shown.
 */
package app.gfx.ui.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.zainlabs.gfxlifeafter.MainActivity;

public class InterstitialAdEventLogger implements InterstitialAdListener {

    public final MainActivity activity;

    public InterstitialAdEventLogger(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("INT", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("INT", "Interstitial ad dismissed.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("INT", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("INT", "Interstitial ad is loaded and ready to be displayed!");
        // Shows the ad currently held in activity.interstitialAd, which ApplyConfigClickListener
        // sets just before calling loadAd with this listener.
        activity.interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("INT", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("INT", "Interstitial ad impression logged!");
    }
}
