package com.salesforce.android.service.common.fetchsave;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.salesforce.android.service.common.fetchsave";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "8.0.6";
  public static final String BUILD_DATE = "10 May 2022";
}
