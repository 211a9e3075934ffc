/*
 * Dagger factory that builds an UpdaterInteractor by calling the module's interactorUpdater
 * method. Each get() resolves the service, scheduler and error-handler providers again and passes
 * them along with the module, so any caching depends on how the factory is wrapped. The provided
 * result goes through checkNotNullFromProvides, so a null from the module fails with an exception
 * instead of being injected. The static create and interactorUpdater methods let a component build
 * the factory or call the provision directly.
 */
package com.talrolin.api.updater;

import com.framework.SchedulerProvider;
import com.framework.reactive.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdaterInteractorModule_InteractorUpdaterFactory implements Factory<UpdaterInteractor> {
  private final UpdaterInteractorModule module;

  private final Provider<UpdaterService> serviceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public UpdaterInteractorModule_InteractorUpdaterFactory(
      UpdaterInteractorModule module,
      Provider<UpdaterService> serviceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UpdaterInteractor get() {
    // Providers are resolved in parameter order on every call, so each get() may receive new
    // dependency instances.
    return interactorUpdater(module, serviceProvider.get(), schedulerProvider.get(), errorHandlerProvider.get());
  }

  public static UpdaterInteractorModule_InteractorUpdaterFactory create(
      UpdaterInteractorModule module,
      Provider<UpdaterService> serviceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new UpdaterInteractorModule_InteractorUpdaterFactory(module, serviceProvider, schedulerProvider, errorHandlerProvider);
  }

  public static UpdaterInteractor interactorUpdater(UpdaterInteractorModule instance,
      UpdaterService service, SchedulerProvider schedulerProvider,
      ErrorHandler errorHandlerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.interactorUpdater(service, schedulerProvider, errorHandlerProvider));
  }
}
