/*
 * Static bridge that holds one NewHome receiver, set or replaced through init. Each static method
 * forwards its call to that receiver and does nothing while it is null, so calls made before init
 * or after init(null) are silently dropped.
 */
package com.welsanor.comfo;

public class Vistati {
    private static final String TAG = "DEGBUG_TEST";
    private static final boolean DEBUG = false;
    /**
     * Shared by all callers; ActionActivity sets it in onCreate and clears it in onDestroy.
     */
    public static NewHome newHome = null;

    public static void init(NewHome newHome){
        Vistati.newHome = newHome;
    }
    public static void newExit() {
        if (newHome != null) {
            newHome.newExit();
        }
    }
    public static void newRate() {
        if (newHome != null) {
            newHome.newRate();
        }
    }

    public static void newMore() {
        if (newHome != null) {
            newHome.newMore();
        }
    }
    public static void newPause() {
        if (newHome != null) {
            newHome.newPause();
        }
    }
    public static void newInter() {
        if (newHome != null) {
            newHome.newInter();
        }
    }
    public static void newVideo() {
        if (newHome != null) {
            newHome.newVideo();
        }
    }
    public static void newShowAd(String placement) {
        if (newHome != null) {
            newHome.newShowAd(placement);
        }
    }
}
