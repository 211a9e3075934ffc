/*
 * Builds an ErrorHandler from ErrorModule with a context and the NetworkManager, both taken from
 * providers at call time. AppComponent uses this factory unwrapped, so each interactor that asks
 * for a handler gets a fresh one while the NetworkManager behind it stays shared.
 */
package com.framework;

import android.content.Context;

import com.framework.network.NetworkManager;
import com.framework.reactive.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ErrorHandler binding. Each get() calls the module
 * again, so no instance is kept here.
 */
public final class ErrorModule_ProvideErrorHandlerFactory implements Factory<ErrorHandler> {
  private final ErrorModule module;

  /**
   * Named for an activity, but AppComponent passes the application context, so the context handed
   * to the module is always the Application.
   */
  private final Provider<Context> activityProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public ErrorModule_ProvideErrorHandlerFactory(ErrorModule module,
      Provider<Context> activityProvider, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public ErrorHandler get() {
    // Both providers are resolved on every call, activity first, then network manager.
    return provideErrorHandler(module, activityProvider.get(), networkManagerProvider.get());
  }

  /**
   * AppComponent calls this once; the returned factory is then asked for a handler on every get.
   */
  public static ErrorModule_ProvideErrorHandlerFactory create(ErrorModule module,
      Provider<Context> activityProvider, Provider<NetworkManager> networkManagerProvider) {
    return new ErrorModule_ProvideErrorHandlerFactory(module, activityProvider, networkManagerProvider);
  }

  public static ErrorHandler provideErrorHandler(ErrorModule instance, Context activity,
      NetworkManager networkManager) {
    // Throws if the module returns null, so a null handler never reaches consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler(activity, networkManager));
  }
}
