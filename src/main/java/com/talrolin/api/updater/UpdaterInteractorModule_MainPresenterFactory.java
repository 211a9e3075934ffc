/*
 * Dagger factory that builds a MainPresenter through the module's mainPresenter method, from
 * schedulers, an UpdaterInteractor, a NetworkManager and a CPreference. get() resolves all four
 * providers on each call and hands them with the module to the static mainPresenter, which rejects
 * a null result through checkNotNullFromProvides. The interactor comes from its own provider,
 * which may be the UpdaterInteractor factory, so one presenter request can also trigger that
 * factory's provision. create only stores the module and providers; nothing is resolved until
 * get() is called.
 */
package com.talrolin.api.updater;

import com.framework.CPreference;
import com.framework.SchedulerProvider;
import com.framework.network.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdaterInteractorModule_MainPresenterFactory implements Factory<MainPresenter> {
  private final UpdaterInteractorModule module;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<UpdaterInteractor> interactorProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<CPreference> preferencesProvider;

  public UpdaterInteractorModule_MainPresenterFactory(
      UpdaterInteractorModule module,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<UpdaterInteractor> interactorProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<CPreference> preferencesProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.interactorProvider = interactorProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MainPresenter get() {
    // A fresh set of dependencies is requested each time, in the same order as the constructor
    // parameters.
    return mainPresenter(module, schedulersProvider.get(), interactorProvider.get(), networkManagerProvider.get(), preferencesProvider.get());
  }

  public static UpdaterInteractorModule_MainPresenterFactory create(
      UpdaterInteractorModule module,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<UpdaterInteractor> interactorProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<CPreference> preferencesProvider) {
    return new UpdaterInteractorModule_MainPresenterFactory(module, schedulersProvider, interactorProvider, networkManagerProvider, preferencesProvider);
  }

  public static MainPresenter mainPresenter(UpdaterInteractorModule instance,
      SchedulerProvider schedulers, UpdaterInteractor interactor, NetworkManager networkManager,
      CPreference preferences) {
    // If the module method returns null this throws instead of handing null to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.mainPresenter(schedulers, interactor, networkManager, preferences));
  }
}
