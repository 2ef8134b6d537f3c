package com.ixretia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.ixretia";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ixretia";
  public static final int VERSION_CODE = 400;
  public static final String VERSION_NAME = "2.0";
  public static final String CODEPUSH_KEY = "YOUR_CODEPUSH_KEY";
}
