// Stand-in for Unity's player activity: the engine is not rebuilt, so it is a plain Activity.
package com.unity3d.player;

public class UnityPlayerNativeActivity extends android.app.Activity {
}
