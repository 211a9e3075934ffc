/*
 * Dagger providers for the update check: an interactor over the Retrofit service, and a
 * MainPresenterImp built from that interactor, the schedulers, the network manager and the
 * preferences.
 */
package com.talrolin.api.updater

import com.framework.CPreference
import com.framework.SchedulerProvider
import com.framework.network.NetworkManager
import com.framework.reactive.ErrorHandler

import dagger.Module
import dagger.Provides

@Module
class UpdaterInteractorModule {

    /**
     * Unscoped, so each injection gets a new interactor.
     */
    @Provides
    fun interactorUpdater(service: UpdaterService,  schedulerProvider: SchedulerProvider,  errorHandler: ErrorHandler):UpdaterInteractor
    = UpdaterInteractorImp(service, schedulerProvider, errorHandler)

    /**
     * Also unscoped. Each presenter gets its own interactor from the provider above.
     */
    @Provides
    fun mainPresenter(
        schedulers: SchedulerProvider,
        interactor: UpdaterInteractor,
        networkManager: NetworkManager,
        preferences: CPreference
    ):MainPresenter  = MainPresenterImp(
        schedulers,
        interactor,
        networkManager, preferences)
}
