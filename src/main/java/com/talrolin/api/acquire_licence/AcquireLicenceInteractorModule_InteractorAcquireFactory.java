/*
 * Supplies AcquireLicenceInteractor instances to Dagger's object graph by delegating to
 * AcquireLicenceInteractorModule. On each get() it asks its three providers for a service, a
 * scheduler provider and an error handler. It then hands them to the static interactorAcquire,
 * which calls the module method and rejects a null result. The static create builds the factory
 * from the same four dependencies.
 */
package com.talrolin.api.acquire_licence;

import com.framework.SchedulerProvider;
import com.framework.reactive.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AcquireLicenceInteractorModule_InteractorAcquireFactory implements Factory<AcquireLicenceInteractor> {
  private final AcquireLicenceInteractorModule module;

  private final Provider<AcquireLicenceService> serviceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public AcquireLicenceInteractorModule_InteractorAcquireFactory(AcquireLicenceInteractorModule module,
      Provider<AcquireLicenceService> serviceProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AcquireLicenceInteractor get() {
    // Dependencies are resolved on every call rather than in the constructor, so this factory
    // caches nothing; any reuse comes from the providers themselves.
    return interactorAcquire(module, serviceProvider.get(), schedulerProvider.get(), errorHandlerProvider.get());
  }

  public static AcquireLicenceInteractorModule_InteractorAcquireFactory create(
      AcquireLicenceInteractorModule module, Provider<AcquireLicenceService> serviceProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new AcquireLicenceInteractorModule_InteractorAcquireFactory(module, serviceProvider, schedulerProvider, errorHandlerProvider);
  }

  public static AcquireLicenceInteractor interactorAcquire(AcquireLicenceInteractorModule instance,
      AcquireLicenceService service, SchedulerProvider schedulers, ErrorHandler errorHandler) {
    // A null return from the module method raises an exception here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.interactorAcquire(service, schedulers, errorHandler));
  }
}
