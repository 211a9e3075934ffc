/*
 * Supplies an HttpLoggingInterceptor from NetworkModule.loggingInterceptor. That method takes no
 * dependencies, so get() needs only the stored module.
 */
package com.framework;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_LoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return loggingInterceptor(module);
  }

  public static NetworkModule_LoggingInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_LoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor loggingInterceptor(NetworkModule instance) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException,
    // rather than passing null on to consumers such as NetworkModule_OkHttpFactory.
    return Preconditions.checkNotNullFromProvides(instance.loggingInterceptor());
  }
}
