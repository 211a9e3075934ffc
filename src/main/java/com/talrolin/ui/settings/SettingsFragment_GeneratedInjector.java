/*
 * Hilt_SettingsFragment casts the app component to this type to fill a fragment.
 */
package com.talrolin.ui.settings;

/**
 * Entry point that fills the injected fields of a SettingsFragment instance.
 */
public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
