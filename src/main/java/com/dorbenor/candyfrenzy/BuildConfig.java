package com.dorbenor.candyfrenzy;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
