/*
 * Adapts the module's interactorTranslation method to Dagger's Factory interface. The constructor
 * or create stores the module and three providers. Each get call then pulls the dependencies and
 * runs the static method, which calls the module and rejects a null result. Whether the same
 * interactor comes back each time depends on the module and the providers, not on this class.
 */
package com.talrolin.api.translation;

import com.framework.SchedulerProvider;
import com.framework.reactive.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that returns a TranslationInteractor from the module's
 * interactorTranslation method.
 */
public final class TranslationInteractorModule_InteractorTranslationFactory implements Factory<TranslationInteractor> {
  /**
   * The module whose interactorTranslation builds each interactor.
   */
  private final TranslationInteractorModule module;

  /**
   * The providers are asked for their values only when get runs, not when the factory is built.
   */
  private final Provider<TranslationService> serviceProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public TranslationInteractorModule_InteractorTranslationFactory(
      TranslationInteractorModule module, Provider<TranslationService> serviceProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public TranslationInteractor get() {
    // All three dependencies are fetched from their providers on each call. This class keeps no
    // instance.
    return interactorTranslation(module, serviceProvider.get(), schedulersProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Returns a new factory on each call and does no work beyond the constructor.
   */
  public static TranslationInteractorModule_InteractorTranslationFactory create(
      TranslationInteractorModule module, Provider<TranslationService> serviceProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new TranslationInteractorModule_InteractorTranslationFactory(module, serviceProvider, schedulersProvider, errorHandlerProvider);
  }

  /**
   * Static entry point, so callers that already hold the dependencies can skip the providers.
   */
  public static TranslationInteractor interactorTranslation(
      TranslationInteractorModule instance, TranslationService service,
      SchedulerProvider schedulers, ErrorHandler errorHandler) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.interactorTranslation(service, schedulers, errorHandler));
  }
}
