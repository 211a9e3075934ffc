/*
 * Supplies a Gson by calling NetworkModule.gson on each get(). The static gson method lets callers
 * reuse that step without a factory instance.
 */
package com.framework;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_GsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_GsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return gson(module);
  }

  public static NetworkModule_GsonFactory create(NetworkModule module) {
    return new NetworkModule_GsonFactory(module);
  }

  public static Gson gson(NetworkModule instance) {
    // A null result from the module fails here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.gson());
  }
}
