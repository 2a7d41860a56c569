package com.syrerix.videobilibiliplayer;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.fh.wifisecretary";
  
  public static final String BUILD_TYPE = "release";
  
  public static final boolean DEBUG = false;
  
  public static final String FLAVOR = "qudao1";
  
  public static final boolean LOG_DEBUG = false;
  
  public static final int VERSION_CODE = 10050013;
  
  public static final String VERSION_NAME = "1.5.13";
}
