/*
 * Produces a second Retrofit by calling RetrofitModule.retrofitUpdater with a Gson and an
 * OkHttpClient taken from providers. It matches RetrofitModule_RetrofitFactory in structure, and
 * only the module method it invokes differs. Any difference between the two Retrofit objects
 * therefore lives entirely in RetrofitModule.
 */
package com.framework;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_RetrofitUpdaterFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpProvider;

  public RetrofitModule_RetrofitUpdaterFactory(RetrofitModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public Retrofit get() {
    return retrofitUpdater(module, gsonProvider.get(), okHttpProvider.get());
  }

  public static RetrofitModule_RetrofitUpdaterFactory create(RetrofitModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpProvider) {
    return new RetrofitModule_RetrofitUpdaterFactory(module, gsonProvider, okHttpProvider);
  }

  public static Retrofit retrofitUpdater(RetrofitModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    // A null Retrofit from retrofitUpdater raises NullPointerException here instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.retrofitUpdater(gson, okHttpClient));
  }
}
