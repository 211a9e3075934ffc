/*
 * Assigns a SettingsFragment's preferences field, either from a Provider through injectMembers or
 * from a CPreference passed straight to the static injectPreferences.
 */
package com.talrolin.ui.settings;

import com.framework.CPreference;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Writes preferences straight into SettingsFragment, so the field must not be private.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<CPreference> preferencesProvider;

  public SettingsFragment_MembersInjector(Provider<CPreference> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<CPreference> preferencesProvider) {
    return new SettingsFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Asks the provider again on every injection; whether each call yields the same CPreference
    // depends on how the provider was bound.
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("com.talrolin.ui.settings.SettingsFragment.preferences")
  public static void injectPreferences(SettingsFragment instance, CPreference preferences) {
    instance.preferences = preferences;
  }
}
