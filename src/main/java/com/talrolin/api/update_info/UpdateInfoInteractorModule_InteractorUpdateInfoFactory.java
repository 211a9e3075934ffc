/*
 * Produces UpdateInfoInteractor objects for Dagger by forwarding to UpdateInfoInteractorModule.
 * Each get() pulls an UpdateInfoService and a SchedulerProvider from the injected providers and
 * routes them through the static interactorUpdateInfo. That static method can also be called
 * directly when both dependencies are already at hand.
 */
package com.talrolin.api.update_info;

import com.framework.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateInfoInteractorModule_InteractorUpdateInfoFactory implements Factory<UpdateInfoInteractor> {
  private final UpdateInfoInteractorModule module;

  private final Provider<UpdateInfoService> serviceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public UpdateInfoInteractorModule_InteractorUpdateInfoFactory(UpdateInfoInteractorModule module,
      Provider<UpdateInfoService> serviceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UpdateInfoInteractor get() {
    return interactorUpdateInfo(module, serviceProvider.get(), schedulerProvider.get());
  }

  public static UpdateInfoInteractorModule_InteractorUpdateInfoFactory create(
      UpdateInfoInteractorModule module, Provider<UpdateInfoService> serviceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new UpdateInfoInteractorModule_InteractorUpdateInfoFactory(module, serviceProvider, schedulerProvider);
  }

  public static UpdateInfoInteractor interactorUpdateInfo(UpdateInfoInteractorModule instance,
      UpdateInfoService service, SchedulerProvider schedulers) {
    // The module's result must be non-null; a null return throws rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.interactorUpdateInfo(service, schedulers));
  }
}
