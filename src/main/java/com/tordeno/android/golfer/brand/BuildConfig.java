package com.tordeno.android.golfer.brand;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tordeno.android.golfer.rocchouston";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0.17";
  public static final int VERSION_CODE = 3695;
}
