// Stand-in for the Unity Ads SDK: no real ads. loaded() makes a placement ready; show() plays it
// to its end (or a skip, when skip is set).
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {

    public enum FinishState { SKIPPED, COMPLETED }

    public enum UnityAdsError { INTERNAL_ERROR }

    public static String gameId;
    public static IUnityAdsListener listener;
    public static final Set<String> ready = new HashSet<>();
    public static boolean skip;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        Log.i("UnityAds", "initialize " + gameId);
        UnityAds.gameId = gameId;
        UnityAds.listener = listener;
    }

    public static void setListener(IUnityAdsListener listener) {
        UnityAds.listener = listener;
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void loaded(String placementId) {
        ready.add(placementId);
        if (listener != null) {
            listener.onUnityAdsReady(placementId);
        }
    }

    public static void show(Activity activity, String placementId) {
        ready.remove(placementId);
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, skip ? FinishState.SKIPPED : FinishState.COMPLETED);
    }
}
