package com.bellatro.go.theme.vaporize;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
