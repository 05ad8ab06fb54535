package com.pelranex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ThriftyFoods.Thrifty_Foods";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "thriftyfoodsPlaystore";
  public static final int VERSION_CODE = 16397030;
  public static final String VERSION_NAME = "6.10.5";
  public static final String BANNER =
     "THRIFTY_FOODS";
  public static final String KWORD_TRANSLATION_FILE_PATH =
     "/home/runner/work/pelranex-mobile/pelranex-mobile/common/src/commonMain/resources/translations/iga/translation.en.json";
  public static final String FLAVOR_environment = "playstore";
  public static final String FLAVOR_banner = "thriftyfoods";
}
