/*
 * Builds an OkHttpClient by taking a Cache, an HttpLoggingInterceptor and a CPreference from three
 * providers and handing them to NetworkModule.okHttp. Its Cache and interceptor inputs are the
 * types that NetworkModule_CacheFactory and NetworkModule_LoggingInterceptorFactory supply. The
 * OkHttpClient it produces is the type that both Retrofit factories take as input.
 */
package com.framework;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_OkHttpFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  private final Provider<CPreference> preferenceProvider;

  public NetworkModule_OkHttpFactory(NetworkModule module, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> interceptorProvider,
      Provider<CPreference> preferenceProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.interceptorProvider = interceptorProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are queried in argument order (cache, interceptor, preference) on every call, so
    // unscoped providers build fresh dependencies each time.
    return okHttp(module, cacheProvider.get(), interceptorProvider.get(), preferenceProvider.get());
  }

  public static NetworkModule_OkHttpFactory create(NetworkModule module,
      Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> interceptorProvider,
      Provider<CPreference> preferenceProvider) {
    return new NetworkModule_OkHttpFactory(module, cacheProvider, interceptorProvider, preferenceProvider);
  }

  public static OkHttpClient okHttp(NetworkModule instance, Cache cache,
      HttpLoggingInterceptor interceptor, CPreference preference) {
    // Rejects a null client from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.okHttp(cache, interceptor, preference));
  }
}
