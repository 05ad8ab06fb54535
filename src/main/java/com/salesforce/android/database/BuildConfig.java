package com.salesforce.android.database;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String LIBRARY_PACKAGE_NAME = "com.salesforce.android.database";
    public static final String BUILD_TYPE = "release";
    public static final String GIT_SHA = "53fa081";
    public static final String BUILD_DATE = "10 May 2022";
    public static final String VERSION_NAME = "8.0.6";
}
