/*
 * Builds MultistateInfoInteractor instances for Dagger from MultistateInfoInteractorModule. On
 * each call, get() fetches a service and a scheduler provider from its providers and passes them
 * through the static interactorMultistateInfo. That method invokes the module and checks that the
 * result is not null.
 */
package com.talrolin.api.multistate_info;

import com.framework.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultistateInfoInteractorModule_InteractorMultistateInfoFactory implements Factory<MultistateInfoInteractor> {
  private final MultistateInfoInteractorModule module;

  private final Provider<MultistateInfoService> serviceProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public MultistateInfoInteractorModule_InteractorMultistateInfoFactory(
      MultistateInfoInteractorModule module, Provider<MultistateInfoService> serviceProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public MultistateInfoInteractor get() {
    // Both providers are queried again on each call; this factory keeps no instance between calls.
    return interactorMultistateInfo(module, serviceProvider.get(), schedulersProvider.get());
  }

  public static MultistateInfoInteractorModule_InteractorMultistateInfoFactory create(
      MultistateInfoInteractorModule module, Provider<MultistateInfoService> serviceProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new MultistateInfoInteractorModule_InteractorMultistateInfoFactory(module, serviceProvider, schedulersProvider);
  }

  public static MultistateInfoInteractor interactorMultistateInfo(
      MultistateInfoInteractorModule instance, MultistateInfoService service,
      SchedulerProvider schedulers) {
    // checkNotNullFromProvides throws when the module method returns null, so callers never
    // receive a null interactor.
    return Preconditions.checkNotNullFromProvides(instance.interactorMultistateInfo(service, schedulers));
  }
}
