/*
 * Fills BettingFragmentNew's @Inject fields through the application component, reached from the
 * attach context.
 */
package com.talrolin.ui.betting;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.framework.Hilt_App;

/**
 * Base of BettingFragmentNew, written by hand in place of the class Hilt's Gradle plugin would
 * generate: the fragment is injected once, when it is first attached.
 */
public abstract class Hilt_BettingFragmentNew extends Fragment {
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    // Injection runs before super.onAttach, so the fields are set before any lifecycle code that
    // follows.
    inject(context);
    super.onAttach(context);
  }

  protected void inject(Context context) {
    // The flag keeps a fragment that is attached again from being injected a second time.
    if (!injected) {
      injected = true;
      ((BettingFragmentNew_GeneratedInjector) Hilt_App.component(context))
          .injectBettingFragmentNew((BettingFragmentNew) this);
    }
  }
}
