/*
 * Fills a MainActivity's preferences and presenter fields from two providers under Dagger's
 * MembersInjector contract. injectMembers pulls a value from each provider and passes it to the
 * static setters. Those setters can also be called directly with instances that are already
 * resolved.
 */
package com.framework;

import com.talrolin.api.updater.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<CPreference> preferencesProvider;

  private final Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<CPreference> preferencesProvider,
      Provider<MainPresenter> presenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<CPreference> preferencesProvider, Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(preferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Preferences are assigned before the presenter. Each get() may return a new or a shared
    // instance, depending on how the provider is scoped.
    injectPreferences(instance, preferencesProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPreferences(MainActivity instance, CPreference preferences) {
    instance.preferences = preferences;
  }

  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
