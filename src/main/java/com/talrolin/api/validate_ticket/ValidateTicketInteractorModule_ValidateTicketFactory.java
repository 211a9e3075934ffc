/*
 * Supplies a ValidateTicketInteractor for dependency injection by calling the module's
 * validateTicket method with a service, a scheduler provider and an error handler. The three
 * dependencies come from Providers that are resolved on every get(). The static validateTicket
 * helper does the actual call and null check, so code that already holds the three objects can use
 * it without the factory.
 */
package com.talrolin.api.validate_ticket;

import com.framework.SchedulerProvider;
import com.framework.reactive.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValidateTicketInteractorModule_ValidateTicketFactory implements Factory<ValidateTicketInteractor> {
  /**
   * This module instance is shared across all get() calls, so any state inside it applies to every
   * interactor it produces.
   */
  private final ValidateTicketInteractorModule module;

  private final Provider<ValidateTicketService> serviceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public ValidateTicketInteractorModule_ValidateTicketFactory(
      ValidateTicketInteractorModule module, Provider<ValidateTicketService> serviceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ValidateTicketInteractor get() {
    // The providers are resolved in argument order: service, then scheduler, then error handler.
    // No result is kept, so repeated calls create fresh interactors unless the module or the
    // providers reuse objects.
    return validateTicket(module, serviceProvider.get(), schedulerProvider.get(), errorHandlerProvider.get());
  }

  public static ValidateTicketInteractorModule_ValidateTicketFactory create(
      ValidateTicketInteractorModule module, Provider<ValidateTicketService> serviceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new ValidateTicketInteractorModule_ValidateTicketFactory(module, serviceProvider, schedulerProvider, errorHandlerProvider);
  }

  public static ValidateTicketInteractor validateTicket(ValidateTicketInteractorModule module,
      ValidateTicketService service, SchedulerProvider schedulerProvider,
      ErrorHandler errorHandler) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of letting null flow on to the caller.
    return Preconditions.checkNotNullFromProvides(module.validateTicket(service, schedulerProvider, errorHandler));
  }
}
