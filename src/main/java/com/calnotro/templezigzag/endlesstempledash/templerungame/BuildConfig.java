package com.calnotro.templezigzag.endlesstempledash.templerungame;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
