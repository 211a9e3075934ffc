/*
 * Fills the three injected fields of a ChooseBundleActivity from Dagger providers. injectMembers
 * asks each provider for a value and passes it to a static setter, one per field, in the order
 * multistate info, preference, network manager. The static setters can also be called on their own
 * to set a single field. They assign the activity's fields directly, so those fields cannot be
 * private.
 */
package com.talrolin.ui;

import com.framework.CPreference;
import com.framework.network.NetworkManager;
import com.talrolin.api.multistate_info.MultistateInfoInteractor;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChooseBundleActivity_MembersInjector implements MembersInjector<ChooseBundleActivity> {
  private final Provider<MultistateInfoInteractor> multistateInfoProvider;

  private final Provider<CPreference> preferenceProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public ChooseBundleActivity_MembersInjector(
      Provider<MultistateInfoInteractor> multistateInfoProvider,
      Provider<CPreference> preferenceProvider, Provider<NetworkManager> networkManagerProvider) {
    this.multistateInfoProvider = multistateInfoProvider;
    this.preferenceProvider = preferenceProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  /**
   * Does the same as the constructor, taking the three providers in the same order.
   */
  public static MembersInjector<ChooseBundleActivity> create(
      Provider<MultistateInfoInteractor> multistateInfoProvider,
      Provider<CPreference> preferenceProvider, Provider<NetworkManager> networkManagerProvider) {
    return new ChooseBundleActivity_MembersInjector(multistateInfoProvider, preferenceProvider, networkManagerProvider);
  }

  @Override
  public void injectMembers(ChooseBundleActivity instance) {
    // get() is called on every injection, so whether activities share an instance depends on how
    // each provider is scoped.
    injectMultistateInfo(instance, multistateInfoProvider.get());
    injectPreference(instance, preferenceProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes.
   */
  @InjectedFieldSignature("com.talrolin.ui.ChooseBundleActivity.multistateInfo")
  public static void injectMultistateInfo(ChooseBundleActivity instance,
      MultistateInfoInteractor multistateInfo) {
    instance.multistateInfo = multistateInfo;
  }

  @InjectedFieldSignature("com.talrolin.ui.ChooseBundleActivity.preference")
  public static void injectPreference(ChooseBundleActivity instance, CPreference preference) {
    instance.preference = preference;
  }

  @InjectedFieldSignature("com.talrolin.ui.ChooseBundleActivity.networkManager")
  public static void injectNetworkManager(ChooseBundleActivity instance,
      NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }
}
