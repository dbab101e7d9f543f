// Stand-in for the ad SDK: shows no ads, logs each call; showExit stands for its exit screen answered "exit".
package com.core.libsdk12;

import android.app.Activity;
import android.util.Log;

public class CORESDK {
    private final Activity activity;

    public CORESDK(Activity activity) {
        this.activity = activity;
        Log.i("CORESDK", "built");
    }

    public void onResumeSDK() { Log.i("CORESDK", "onResumeSDK"); }
    public void onPauseSDK() { Log.i("CORESDK", "onPauseSDK"); }
    public void onDestroySDK() { Log.i("CORESDK", "onDestroySDK"); }
    public void showPopup() { Log.i("CORESDK", "showPopup"); }
    public void showVideo() { Log.i("CORESDK", "showVideo"); }

    public void showExit() {
        Log.i("CORESDK", "showExit");
        activity.finish();
    }
}
