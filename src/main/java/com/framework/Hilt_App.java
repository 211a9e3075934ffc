/*
 * component() is the single path to the app's AppComponent; static callers reach it through any
 * context's application.
 */
package com.framework;

import android.app.Application;
import android.content.Context;

/**
 * Base of App, written by hand in place of the class Hilt's Gradle plugin would generate: builds
 * the singleton component once and injects the app before its onCreate runs.
 */
public abstract class Hilt_App extends Application {
  private AppComponent component;

  private boolean injected = false;

  /** The singleton component of the application that owns this context. */
  public static AppComponent component(Context context) {
    // Throws ClassCastException unless the application class extends Hilt_App.
    return ((Hilt_App) context.getApplicationContext()).component();
  }

  /**
   * Synchronized so that two threads calling it for the first time at once still build one
   * component.
   */
  public final synchronized AppComponent component() {
    if (component == null) {
      component = new AppComponent(this);
    }
    return component;
  }

  @Override
  public void onCreate() {
    // Injecting first means App's members are set before any code in the super chain runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      component().injectApp((App) this);
    }
  }
}
