// Stand-in for the game's native side: a Robolectric shadow that counts the rewards.
package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import sonar.systems.frameworks.UnityAds.UnityAdsRewards;

@Implements(UnityAdsRewards.class)
public class ShadowUnityAdsRewards {

    public static int rewardsGiven;
    public static int rewardsRefused;

    @Implementation
    public static void giveReward() {
        rewardsGiven++;
    }

    @Implementation
    public static void rewardFailed() {
        rewardsRefused++;
    }
}
