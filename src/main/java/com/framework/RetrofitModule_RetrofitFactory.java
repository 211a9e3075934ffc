/*
 * Builds a Retrofit instance from a Gson and an OkHttpClient pulled from providers and leaves the
 * setup to RetrofitModule.retrofit. It takes the same input types as
 * RetrofitModule_RetrofitUpdaterFactory and differs only in the module method it calls. The two
 * Retrofit objects therefore receive the same client and converter whenever their providers share
 * scope.
 */
package com.framework;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_RetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpProvider;

  public RetrofitModule_RetrofitFactory(RetrofitModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public Retrofit get() {
    // Resolves Gson before the OkHttpClient, matching the module method's parameter order, and
    // repeats both lookups on every call.
    return retrofit(module, gsonProvider.get(), okHttpProvider.get());
  }

  public static RetrofitModule_RetrofitFactory create(RetrofitModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpProvider) {
    return new RetrofitModule_RetrofitFactory(module, gsonProvider, okHttpProvider);
  }

  public static Retrofit retrofit(RetrofitModule instance, Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.retrofit(gson, okHttpClient));
  }
}
