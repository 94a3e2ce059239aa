package com.fenraria.streetsport;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
