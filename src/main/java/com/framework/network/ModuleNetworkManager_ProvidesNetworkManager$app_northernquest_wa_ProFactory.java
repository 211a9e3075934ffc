/*
 * Supplies a NetworkManager to Dagger by passing an application Context and the module to the
 * module's own provides method. get() asks the Context provider for a value on every call and
 * keeps nothing between calls, so whether callers share one NetworkManager depends on the module
 * or on scoping applied elsewhere.
 */
package com.framework.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleNetworkManager_ProvidesNetworkManager$app_northernquest_wa_ProFactory implements Factory<NetworkManager> {
    private final Provider<Context> applicationContextProvider;
    private final ModuleNetworkManager module;

    public ModuleNetworkManager_ProvidesNetworkManager$app_northernquest_wa_ProFactory(ModuleNetworkManager module, Provider<Context> applicationContextProvider) {
        this.module = module;
        this.applicationContextProvider = applicationContextProvider;
    }

    @Override
    public NetworkManager get() {
        // Each call goes through the static method below, so the null check applies here as well.
        return providesNetworkManager$app_northernquest_wa_Pro(this.module, this.applicationContextProvider.get());
    }

    public static ModuleNetworkManager_ProvidesNetworkManager$app_northernquest_wa_ProFactory create(ModuleNetworkManager module, Provider<Context> applicationContextProvider) {
        return new ModuleNetworkManager_ProvidesNetworkManager$app_northernquest_wa_ProFactory(module, applicationContextProvider);
    }

    /**
     * Static so that a generated component can call it without a factory instance;
     * checkNotNullFromProvides throws if the module returns null rather than passing the null on.
     */
    public static NetworkManager providesNetworkManager$app_northernquest_wa_Pro(ModuleNetworkManager instance, Context applicationContext) {
        return Preconditions.checkNotNullFromProvides(instance.providesNetworkManager$app_northernquest_wa_Pro(applicationContext));
    }
}
