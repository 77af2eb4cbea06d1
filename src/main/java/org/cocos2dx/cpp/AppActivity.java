/*
 * Creates the activity, stores it and a new UnityAdsRewards instance in static fields for other
 * code to reach, then passes the activity to that framework before forwarding onCreate.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import sonar.systems.frameworks.BaseClass.Framework;
import sonar.systems.frameworks.UnityAds.UnityAdsRewards;

public class AppActivity extends Activity {

    public static AppActivity me;
    public static Framework framework;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        me = this;
        framework = new UnityAdsRewards();
        framework.SetActivity(this);
        framework.onCreate(savedInstanceState);
    }
}
