/*
 * Fills MainActivity's preferences and presenter from the app component through a
 * context-available listener.
 */
package com.framework;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of MainActivity, written by hand in place of the class Hilt's Gradle plugin would generate: the
 * activity is injected when its context becomes available, before onCreate runs.
 */
public abstract class Hilt_MainActivity extends AppCompatActivity {
  private boolean injected = false;

  protected Hilt_MainActivity() {
    addOnContextAvailableListener(context -> inject());
  }

  protected void inject() {
    // The flag limits injection to once per instance, should the listener fire again.
    if (!injected) {
      injected = true;
      Hilt_App.component(this).injectMainActivity((MainActivity) this);
    }
  }
}
