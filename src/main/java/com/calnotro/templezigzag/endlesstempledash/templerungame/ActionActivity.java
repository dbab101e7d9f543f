/*
 * Hosts the Unity player and, as the NewHome receiver registered with Vistati, turns exit, rate,
 * ad and video requests into CORESDK calls or store intents. onCreate registers it and builds the
 * SDK; any exception there is swallowed and leaves mCORESDK null, so every SDK call checks for
 * null and otherwise does nothing. Resume, pause and destroy are passed on to the same SDK
 * instance.
 */
package com.calnotro.templezigzag.endlesstempledash.templerungame;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.welsanor.comfo.NewHome;
import com.welsanor.comfo.Vistati;
import com.core.libsdk12.CORESDK;
import com.unity3d.player.UnityPlayerNativeActivity;

public class ActionActivity extends UnityPlayerNativeActivity implements NewHome {
    private CORESDK mCORESDK;
    /**
     * Counts newInter calls: at 1 and 2 a video is requested, at 3 a popup, and the cycle repeats.
     */
    int count = 0;
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Vistati.init(this);
            mCORESDK = new CORESDK(this);
        }catch (Exception e){}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared receiver only if it still points here, so a newer activity that has
        // already registered stays in place.
        if (Vistati.newHome == this)
            Vistati.init(null);
        if (mCORESDK != null)
            mCORESDK.onDestroySDK();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mCORESDK != null)
            mCORESDK.onResumeSDK();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCORESDK != null)
            mCORESDK.onPauseSDK();
    }

    @Override
    public void newExit() {
        if (mCORESDK != null) {
            mCORESDK.showExit();
        }
    }

    @Override
    public void newRate() {
        try {
            Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            // The market URI is tried first; if no app handles it, the web store page opens
            // instead, and any other failure is dropped by the outer catch.
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="
                                + this.getPackageName())));
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void newMore() {
        newRate();
    }

    @Override
    public void newPause() {
    }

    @Override
    public void newInter() {
        count++;
        // Every third call shows a popup, the others a video
        if (count % 3 == 0) {
            if (mCORESDK != null) {
                mCORESDK.showPopup();
            }
        }else {
            newVideo();
        }
    }

    @Override
    public void newVideo() {
        if (mCORESDK != null) {
            mCORESDK.showVideo();
        }
    }

    @Override
    public void newShowAd(String placement) {
        // The two checks are independent, so a placement containing both words triggers newInter
        // and a popup; a null placement throws.
        if (placement.contains("passlevel")){
            newInter();
        }
        if (placement.contains("pause")) {
            if (mCORESDK != null) {
                mCORESDK.showPopup();
            }
        }
    }
}
