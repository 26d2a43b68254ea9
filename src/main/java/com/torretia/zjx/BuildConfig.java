package com.torretia.zjx;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.torretia.zjx";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 125;
  public static final String VERSION_NAME = "1.2.5";
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
