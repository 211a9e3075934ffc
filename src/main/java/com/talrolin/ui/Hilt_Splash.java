/*
 * Fills Splash's @Inject fields through the application component cast to Splash's injector
 * interface.
 */
package com.talrolin.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.framework.Hilt_App;

/**
 * Base of Splash, written by hand in place of the class Hilt's Gradle plugin would generate: the
 * activity is injected when its context becomes available, before onCreate runs.
 */
public abstract class Hilt_Splash extends AppCompatActivity {
  private boolean injected = false;

  protected Hilt_Splash() {
    addOnContextAvailableListener(context -> inject());
  }

  protected void inject() {
    // The flag keeps a repeated context-available callback from injecting a second time.
    if (!injected) {
      injected = true;
      ((Splash_GeneratedInjector) Hilt_App.component(this)).injectSplash((Splash) this);
    }
  }
}
