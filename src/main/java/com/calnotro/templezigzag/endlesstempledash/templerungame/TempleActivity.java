/*
 * Adds nothing of its own; all behavior comes from StartSplashActivity.
 */
package com.calnotro.templezigzag.endlesstempledash.templerungame;

import com.core.libsdk12.StartSplashActivity;

public class TempleActivity extends StartSplashActivity {
}
