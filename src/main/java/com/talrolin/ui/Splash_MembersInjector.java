/*
 * Sets the update info interactor and preference fields of a Splash from Dagger providers.
 * injectMembers reads both providers at call time and writes the update info field first, then the
 * preference, through static setters that also work on their own.
 */
package com.talrolin.ui;

import com.framework.CPreference;
import com.talrolin.api.update_info.UpdateInfoInteractor;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class Splash_MembersInjector implements MembersInjector<Splash> {
  private final Provider<UpdateInfoInteractor> updateInfoProvider;

  private final Provider<CPreference> preferenceProvider;

  public Splash_MembersInjector(Provider<UpdateInfoInteractor> updateInfoProvider,
      Provider<CPreference> preferenceProvider) {
    this.updateInfoProvider = updateInfoProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<Splash> create(Provider<UpdateInfoInteractor> updateInfoProvider,
      Provider<CPreference> preferenceProvider) {
    return new Splash_MembersInjector(updateInfoProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(Splash instance) {
    // Each call takes fresh values from the providers; this injector caches nothing.
    injectUpdateInfo(instance, updateInfoProvider.get());
    injectPreference(instance, preferenceProvider.get());
  }

  /**
   * Writes the field directly, so Splash.updateInfo must be visible within this package.
   */
  @InjectedFieldSignature("com.talrolin.ui.Splash.updateInfo")
  public static void injectUpdateInfo(Splash instance, UpdateInfoInteractor updateInfo) {
    instance.updateInfo = updateInfo;
  }

  @InjectedFieldSignature("com.talrolin.ui.Splash.preference")
  public static void injectPreference(Splash instance, CPreference preference) {
    instance.preference = preference;
  }
}
