/*
 * Builds a ValidateGeolocationInteractor for dependency injection by passing one service, one
 * scheduler provider and one error handler to the module's interactorValidateGeolocation method.
 * The factory holds the module and three Providers. Each get() asks all three providers for a
 * value and hands the results to the static helper. Callers that already hold the dependencies can
 * use that helper directly.
 */
package com.talrolin.api.validate_geolocation;

import com.framework.SchedulerProvider;
import com.framework.reactive.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValidateGeolocationInteractorModule_InteractorValidateGeolocationFactory implements Factory<ValidateGeolocationInteractor> {
  /**
   * Every get() call goes through this same module instance, so any state the module keeps is
   * shared by every interactor it builds.
   */
  private final ValidateGeolocationInteractorModule module;

  private final Provider<ValidateGeolocationService> serviceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public ValidateGeolocationInteractorModule_InteractorValidateGeolocationFactory(
      ValidateGeolocationInteractorModule module,
      Provider<ValidateGeolocationService> serviceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ValidateGeolocationInteractor get() {
    // Java evaluates the arguments left to right, so the service provider is asked first, then the
    // scheduler, then the error handler. Nothing is cached here, so each call builds a new
    // interactor unless the module or the providers return a reused object.
    return interactorValidateGeolocation(module, serviceProvider.get(), schedulerProvider.get(), errorHandlerProvider.get());
  }

  public static ValidateGeolocationInteractorModule_InteractorValidateGeolocationFactory create(
      ValidateGeolocationInteractorModule module,
      Provider<ValidateGeolocationService> serviceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // Does the same as the constructor. It only stores the providers and resolves none of them
    // until get() is called.
    return new ValidateGeolocationInteractorModule_InteractorValidateGeolocationFactory(module, serviceProvider, schedulerProvider, errorHandlerProvider);
  }

  public static ValidateGeolocationInteractor interactorValidateGeolocation(
      ValidateGeolocationInteractorModule module, ValidateGeolocationService service,
      SchedulerProvider schedulerProvider, ErrorHandler errorHandler) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null interactor never reaches the code that requested one.
    return Preconditions.checkNotNullFromProvides(module.interactorValidateGeolocation(service, schedulerProvider, errorHandler));
  }
}
