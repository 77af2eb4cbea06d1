/*
 * Robolectric tests that launch AppActivity, drive the Unity Ads SDK's static ready set and skip
 * flag, and check how many rewards the shadow counts as given or refused after showUnityAd. Each
 * test resets that static state first, because it outlives every activity instance.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sonar.systems.frameworks.BaseClass.Framework;

@RunWith(RobolectricTestRunner.class)
public class UnityAdsRewardsTest {

    @Before
    public void clear() {
        UnityAds.ready.clear();
        UnityAds.skip = false;
        ShadowUnityAdsRewards.rewardsGiven = ShadowUnityAdsRewards.rewardsRefused = 0;
    }

    private Framework launch() {
        // setup() runs the activity through onCreate and the rest of its start-up, which assigns
        // AppActivity.framework.
        Robolectric.buildActivity(AppActivity.class).setup();
        return AppActivity.framework;
    }

    private void assertRewards(int given, int refused) {
        assertEquals(given, ShadowUnityAdsRewards.rewardsGiven);
        assertEquals(refused, ShadowUnityAdsRewards.rewardsRefused);
    }

    @Test
    public void launchInitialisesAdsWithRewardId() {
        assertEquals(launch(), UnityAds.listener);
        assertEquals("1234567", UnityAds.gameId);
    }

    @Test
    public void rewardedVideoSkippedIsNotRewardedAndPlayedToEndIs() {
        Framework framework = launch();
        // With skip set, show reports SKIPPED, which must count as a refusal; clearing it gives
        // COMPLETED and one reward.
        UnityAds.skip = true;
        UnityAds.loaded("rewardedVideo");
        framework.showUnityAd();
        assertRewards(0, 1);
        UnityAds.skip = false;
        UnityAds.loaded("rewardedVideo");
        framework.showUnityAd();
        assertRewards(1, 1);
    }

    @Test
    public void rewardRefusedWhenOnlyAnotherPlacementLoaded() {
        Framework framework = launch();
        UnityAds.loaded("Interstitial");
        framework.showUnityAd();
        assertRewards(0, 1);
    }

    @Test
    public void nothingLoadedFallsBackToInterstitial() {
        Framework framework = launch();
        framework.showUnityAd();
        assertRewards(0, 1);
        // Adding to ready directly fires no onUnityAdsReady callback, unlike loaded().
        UnityAds.ready.add("Interstitial");
        framework.showUnityAd();
        assertRewards(0, 2);
    }

    @Test
    public void adErrorFetchesAgainAndKeepsReadyVideo() {
        Framework framework = launch();
        UnityAds.loaded("rewardedVideo");
        // Clearing gameId lets the next assertion prove that the error callback called initialize
        // again with the same id.
        UnityAds.gameId = null;
        UnityAds.listener.onUnityAdsError(UnityAds.UnityAdsError.INTERNAL_ERROR, "error");
        assertEquals("1234567", UnityAds.gameId);
        framework.showUnityAd();
        assertRewards(1, 0);
    }

    @Test
    public void placementReadyBeforeLaunchCountsAsLoaded() {
        // Marked ready before the activity and its framework exist, yet the show afterwards must
        // still count as a reward.
        UnityAds.loaded("rewardedVideo");
        launch().showUnityAd();
        assertRewards(1, 0);
    }
}
