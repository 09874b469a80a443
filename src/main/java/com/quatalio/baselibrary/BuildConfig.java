package com.quatalio.baselibrary;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.quatalio.baselibrary";
  public static final String BUILD_TYPE = "release";
  public static final boolean AndDebug = false;
  public static final String IM_URL = "ws://im.chatserver.example:29000";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
