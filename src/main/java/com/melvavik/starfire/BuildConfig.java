package com.melvavik.starfire;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
