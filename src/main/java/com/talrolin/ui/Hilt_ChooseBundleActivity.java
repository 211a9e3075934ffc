/*
 * Casts the application-level component to the activity's injector interface and fills
 * ChooseBundleActivity's @Inject fields.
 */
package com.talrolin.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.framework.Hilt_App;

/**
 * Base of ChooseBundleActivity, written by hand in place of the class Hilt's Gradle plugin would generate: the
 * activity is injected when its context becomes available, before onCreate runs.
 */
public abstract class Hilt_ChooseBundleActivity extends AppCompatActivity {
  private boolean injected = false;

  protected Hilt_ChooseBundleActivity() {
    addOnContextAvailableListener(context -> inject());
  }

  protected void inject() {
    // The flag makes inject run only once, even if the context-available callback fires again.
    if (!injected) {
      injected = true;
      ((ChooseBundleActivity_GeneratedInjector) Hilt_App.component(this))
          .injectChooseBundleActivity((ChooseBundleActivity) this);
    }
  }
}
