package com.bralanor.ultimatebets.playstore;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
