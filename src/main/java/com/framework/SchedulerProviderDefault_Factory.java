/*
 * Hands out new SchedulerProviderDefault objects through one shared, stateless factory.
 */
package com.framework;

import dagger.internal.Factory;

/**
 * Dagger factory for the @Inject constructor of SchedulerProviderDefault.
 */
public final class SchedulerProviderDefault_Factory implements Factory<SchedulerProviderDefault> {
  @Override
  public SchedulerProviderDefault get() {
    // Builds a new object on every call; AppComponent's DoubleCheck is what keeps one for the
    // whole app.
    return newInstance();
  }

  public static SchedulerProviderDefault_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SchedulerProviderDefault newInstance() {
    return new SchedulerProviderDefault();
  }

  /**
   * The holder class is initialized on the first create(), which the JVM makes lazy and
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final SchedulerProviderDefault_Factory INSTANCE =
        new SchedulerProviderDefault_Factory();
  }
}
