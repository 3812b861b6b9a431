package com.garvovex.takie.pushtotalk.twoway.communication.free.calls;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.garvovex.takie.pushtotalk.twoway.communication.free.calls";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 46;
  public static final String VERSION_NAME = "1.6.6";
}
