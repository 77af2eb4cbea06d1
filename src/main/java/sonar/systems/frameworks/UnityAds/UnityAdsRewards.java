/*
 * Wraps the Unity Ads SDK for a cocos2d-x game, offering a rewarded video with an interstitial
 * fallback and reporting each outcome to native code through giveReward or rewardFailed.
 * SetActivity reads the game id and then calls localFatchUnityAd, which initializes the SDK with
 * this object as listener; onCreate calls it as well. The ready callback sets adLoadStatus, and
 * the error callback clears it and initializes again. Both show methods post to the UI thread of
 * AppActivity.me before checking readiness, and onUnityAdsFinish decides between reward and
 * failure.
 */
package sonar.systems.frameworks.UnityAds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.cocos2dx.cpp.AppActivity;

import sonar.systems.frameworks.BaseClass.Framework;

public class UnityAdsRewards extends Framework implements IUnityAdsListener {

    /**
     * Set only by SetActivity and used as the host for show; until then it is null.
     */
    private Activity activity;
    private String unityAdsId = "";
    /**
     * Set by onUnityAdsReady for any placement and cleared by onUnityAdsError; showUnityAd reads
     * it to choose between the rewarded and interstitial paths.
     */
    private Boolean adLoadStatus = false;
    private final String _unityAdLogTag = "UnityAdsRewards";
    public Boolean bannerView = true;

    @Override
    public void SetActivity(Activity activity) {
        this.activity = activity;

        // Looks up a string resource named unity_reward_id in the app's own package; if none
        // exists, getIdentifier yields 0 and getString throws Resources.NotFoundException.
        unityAdsId = activity.getResources().getString(activity.getResources().getIdentifier("unity_reward_id",
                "string", activity.getPackageName()));

        Log.e(_unityAdLogTag, "unity SetActivity");
        this.localFatchUnityAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When onCreate runs before SetActivity, initialize receives the empty default id.
        this.localFatchUnityAd();
        Log.e(_unityAdLogTag, "unity localFatchUnityAd");
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    public void localFatchUnityAd() {
        // Initialization uses the static AppActivity.me, while show uses the stored activity
        // field.
        UnityAds.initialize(AppActivity.me, unityAdsId, this);
        UnityAds.setListener(this);

        Log.e(_unityAdLogTag, "unity localFatchUnityAd");
        // Placements that are already loaded get the ready callback invoked directly, so
        // adLoadStatus becomes true without waiting for the SDK.
        if (UnityAds.isReady("rewardedVideo")) {
            onUnityAdsReady("rewardedVideo");
            Log.e(_unityAdLogTag, "unity onUnityAdsReady");
        }

        if (UnityAds.isReady("Interstitial")) {
            onUnityAdsReady("Interstitial");
            Log.e(_unityAdLogTag, "unity Interstitial onUnityAdsReady");
        }
    }

    @Override
    public void showUnityAd() {
        AppActivity.me.runOnUiThread(new Runnable() {
            public void run() {
                // Any placement becoming ready sets adLoadStatus, so it can be true while
                // rewardedVideo is not; the isReady check decides between showing and
                // rewardFailed. When the flag is false, the interstitial is tried instead, and its
                // end or absence calls rewardFailed.
                if (adLoadStatus) {
                    if (UnityAds.isReady("rewardedVideo")) {
                        UnityAds.show(activity, "rewardedVideo");
                    } else {
                        Log.e(_unityAdLogTag, "unity reward ad not available");

                        UnityAdsRewards.rewardFailed();
                    }
                } else {

                    Log.e(_unityAdLogTag, "unity reward ad not available");

                    unity_full_ad_show();

                }
            }
        });
    }

    /**
     * Also reachable from showUnityAd's own UI-thread runnable, so in that path it posts a second
     * runnable.
     */
    public void unity_full_ad_show() {
        AppActivity.me.runOnUiThread(new Runnable() {
            public void run() {
                if (UnityAds.isReady("Interstitial")) {
                    Log.e(_unityAdLogTag, "unity full ad available");
                    UnityAds.show(activity, "Interstitial");
                } else {
                    Log.e(_unityAdLogTag, "unity full ad not available");
                    rewardFailed();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Implemented in native code; the native side receives exactly one of these two calls for each
     * finished ad or each show attempt that finds nothing ready.
     */
    public static native void giveReward();
    public static native void rewardFailed();

    @Override
    public void onUnityAdsReady(String placementId) {
        Log.e(_unityAdLogTag, "unity ad load complete");

        adLoadStatus = true;
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        Log.e(_unityAdLogTag, "unity ad load failed");

        // Each error clears the flag before initialize and setListener run again.
        adLoadStatus = false;

        // There is no retry count or delay, so repeated errors keep triggering initialization.
        this.localFatchUnityAd();
    }

    @Override
    public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result) {
        Log.e(_unityAdLogTag, zoneId);
        // Only a completed rewardedVideo calls giveReward; any other finish calls rewardFailed.
        if (result != UnityAds.FinishState.COMPLETED || !zoneId.equals("rewardedVideo")) {
            // Do not reward the user for skipping the ad.
            Log.d(_unityAdLogTag, "Video was skipped!");
            rewardFailed();
        }
        else {
            Log.e(_unityAdLogTag, "Video Completed!");
            giveReward();
        }
    }

    @Override
    public void onUnityAdsStart(String zoneId) {
        Log.d(_unityAdLogTag, "Video Started!");
    }
}
