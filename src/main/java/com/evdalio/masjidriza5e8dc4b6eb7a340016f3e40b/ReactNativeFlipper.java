package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

/**
 * Class responsible of loading Flipper inside your React Native application. This flavor does
 * not set up Flipper.
 */
public class ReactNativeFlipper {
  /**
   * Callers may call this unconditionally. Here it leaves Flipper unset and returns immediately.
   */
  public static void initializeFlipper(Context context, ReactInstanceManager reactInstanceManager) {
    // No-op for release builds.
  }
}
