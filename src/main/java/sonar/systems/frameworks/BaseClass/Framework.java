/*
 * Defines a base for ad frameworks whose every method is empty: each mirrors an activity lifecycle
 * callback, activity result or ad request, so subclasses override only what they use.
 */
package sonar.systems.frameworks.BaseClass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Framework {

    public void SetActivity(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void showUnityAd() {
    }
}
