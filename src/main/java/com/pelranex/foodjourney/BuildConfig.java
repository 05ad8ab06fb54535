package com.pelranex.foodjourney;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.pelranex.foodjourney";

  public static final String BUILD_TYPE = "release";

  public static final String KWORD_TRANSLATION_FILE_PATH = "/home/runner/work/pelranex-mobile/pelranex-mobile/foodjourney/common/src/commonMain/resources/translations_foodjourney/fj_translation.en.json";
}
