/*
 * Creates the one AdmobManager in onCreate and publishes it through a static field. Each lifecycle
 * callback runs the framework's own handler first and then forwards to the manager.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2dx.cpp.AdmobSdk.AdmobManager;

/**
 * The game's activity. The game engine and the native game are not part of this project; the
 * activity starts the ad manager and hands each lifecycle step on to it.
 */
public class AppActivity extends Activity {
    /**
     * It is static so that the static watchVideoComplete can reach it. It stays null until
     * onCreate, and a later activity's onCreate replaces it.
     */
    public static AdmobManager ad_admob = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad_admob = new AdmobManager();
        ad_admob.InitAdmob(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ad_admob.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ad_admob.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ad_admob.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ad_admob.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ad_admob.onStop();
    }

    /**
     * Hands a rewarded video's result to the game: 0 when the reward is earned, 1 when not. The
     * game is native code outside this project, so the result and its tag go to the log.
     */
    public static void watchVideoComplete(int result, String tag) {
        // Throws NullPointerException if it is called before any onCreate has set ad_admob.
        ad_admob.ShowAdmobLog("watchVideoComplete result:" + result + " tag:" + tag);
    }
}
