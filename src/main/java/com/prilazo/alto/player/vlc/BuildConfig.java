package com.prilazo.alto.player.vlc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.prilazo.alto.player.vlc";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 145;
  public static final String VERSION_NAME = "1.4.5";
}
