/*
 * Dagger factory that yields an Updater by passing a SchedulerProvider and the Context from
 * appContextProvider, both read on each get(), to ModuleUpdater.provideUpdater.
 */
package com.talrolin.api.updater;

import android.content.Context;

import com.framework.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleUpdater_ProvideUpdaterFactory implements Factory<Updater> {
  private final ModuleUpdater module;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<Context> appContextProvider;

  public ModuleUpdater_ProvideUpdaterFactory(ModuleUpdater module,
      Provider<SchedulerProvider> schedulersProvider, Provider<Context> appContextProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Updater get() {
    // MainPresenterImp takes no Updater from here; its setView builds its own UpdaterImp from the
    // view's Context instead.
    return provideUpdater(module, schedulersProvider.get(), appContextProvider.get());
  }

  public static ModuleUpdater_ProvideUpdaterFactory create(ModuleUpdater module,
      Provider<SchedulerProvider> schedulersProvider, Provider<Context> appContextProvider) {
    return new ModuleUpdater_ProvideUpdaterFactory(module, schedulersProvider, appContextProvider);
  }

  public static Updater provideUpdater(ModuleUpdater instance, SchedulerProvider schedulers,
      Context appContext) {
    // A null from provideUpdater triggers an exception instead of being handed to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdater(schedulers, appContext));
  }
}
