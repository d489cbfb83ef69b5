package com.veldavan.veldavan;

/** The build's settings, as the Android build would generate them; the shipped flavour is prod. */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.veldavan.veldavan";
  public static final String FLAVOR = "prod";
}
