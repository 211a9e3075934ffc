/*
 * Builds the CPreference by passing the context from its provider to
 * ApplicationModule.providePreference and rejecting a null result. The factory keeps no instance
 * itself: each get calls the module again, so AppComponent wraps it in DoubleCheck to make the
 * preference one per app.
 */
package com.framework;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds the CPreference through ApplicationModule.providePreference.
 */
public final class ApplicationModule_ProvidePreferenceFactory implements Factory<CPreference> {
  private final ApplicationModule module;

  private final Provider<Context> appContextProvider;

  public ApplicationModule_ProvidePreferenceFactory(ApplicationModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public CPreference get() {
    return providePreference(module, appContextProvider.get());
  }

  public static ApplicationModule_ProvidePreferenceFactory create(ApplicationModule module,
      Provider<Context> appContextProvider) {
    return new ApplicationModule_ProvidePreferenceFactory(module, appContextProvider);
  }

  /**
   * Static, so the module can be called with a context already in hand and no factory.
   */
  public static CPreference providePreference(ApplicationModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.providePreference(appContext));
  }
}
