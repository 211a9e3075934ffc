/*
 * Supplies an OkHttp Cache by passing the Application from its provider to NetworkModule.cache.
 * get() resolves the Application and calls the module method again on every call, so caching the
 * result is left to whatever wraps this factory.
 */
package com.framework;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_CacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<Application> appProvider;

  public NetworkModule_CacheFactory(NetworkModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Cache get() {
    return cache(module, appProvider.get());
  }

  public static NetworkModule_CacheFactory create(NetworkModule module,
      Provider<Application> appProvider) {
    return new NetworkModule_CacheFactory(module, appProvider);
  }

  public static Cache cache(NetworkModule instance, Application app) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.cache(app));
  }
}
