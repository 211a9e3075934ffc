/*
 * Injects a BettingFragmentNew with a network manager, a geo state check context, preferences and
 * a Gson instance, each drawn from its own Dagger provider. injectMembers calls the four providers
 * and static setters in that order. Each setter assigns a field directly on the fragment, so those
 * fields need at least package visibility. The setters are public and static, so one field can be
 * set without the others.
 */
package com.talrolin.ui.betting;

import com.framework.CPreference;
import com.framework.network.NetworkManager;
import com.google.gson.Gson;
import com.talrolin.ui.betting.geostates.NGeoStateCheckContext;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BettingFragmentNew_MembersInjector implements MembersInjector<BettingFragmentNew> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<NGeoStateCheckContext> geoStateContextNewProvider;

  private final Provider<CPreference> preferenceProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The providers are stored unresolved; nothing is obtained from them until injectMembers runs.
   */
  public BettingFragmentNew_MembersInjector(Provider<NetworkManager> networkManagerProvider,
      Provider<NGeoStateCheckContext> geoStateContextNewProvider,
      Provider<CPreference> preferenceProvider, Provider<Gson> gsonProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.geoStateContextNewProvider = geoStateContextNewProvider;
    this.preferenceProvider = preferenceProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Does the same as the constructor; the argument order must match the four providers.
   */
  public static MembersInjector<BettingFragmentNew> create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<NGeoStateCheckContext> geoStateContextNewProvider,
      Provider<CPreference> preferenceProvider, Provider<Gson> gsonProvider) {
    return new BettingFragmentNew_MembersInjector(networkManagerProvider, geoStateContextNewProvider, preferenceProvider, gsonProvider);
  }

  @Override
  public void injectMembers(BettingFragmentNew instance) {
    // If any get() throws, the fields set before it keep their values and the later ones stay
    // unset.
    injectNetworkManager(instance, networkManagerProvider.get());
    injectGeoStateContextNew(instance, geoStateContextNewProvider.get());
    injectPreference(instance, preferenceProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  @InjectedFieldSignature("com.talrolin.ui.betting.BettingFragmentNew.networkManager")
  public static void injectNetworkManager(BettingFragmentNew instance,
      NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  /**
   * The field name in the signature, geoStateContextNew, must match the fragment field assigned
   * below.
   */
  @InjectedFieldSignature("com.talrolin.ui.betting.BettingFragmentNew.geoStateContextNew")
  public static void injectGeoStateContextNew(BettingFragmentNew instance,
      NGeoStateCheckContext geoStateContextNew) {
    instance.geoStateContextNew = geoStateContextNew;
  }

  @InjectedFieldSignature("com.talrolin.ui.betting.BettingFragmentNew.preference")
  public static void injectPreference(BettingFragmentNew instance, CPreference preference) {
    instance.preference = preference;
  }

  @InjectedFieldSignature("com.talrolin.ui.betting.BettingFragmentNew.gson")
  public static void injectGson(BettingFragmentNew instance, Gson gson) {
    instance.gson = gson;
  }
}
