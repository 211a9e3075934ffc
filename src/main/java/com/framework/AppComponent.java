/*
 * Builds the app-wide objects as a graph of providers when the component is created, then fills
 * the fields of the app's activities and fragments from it. Objects wrapped in DoubleCheck are
 * created on their first get and shared after that; the rest are built anew on each get. Network
 * objects chain from Gson, cache and logging through one OkHttp client to two Retrofit instances.
 * Each interactor takes its Retrofit service, the scheduler provider and, for some, the error
 * handler. The inject methods are reached only after construction, because Hilt_App builds the
 * component lazily on first use.
 */
package com.framework;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.talrolin.api.multistate_info.MultistateInfoInteractor;
import com.talrolin.api.multistate_info.MultistateInfoInteractorModule;
import com.talrolin.api.multistate_info.MultistateInfoInteractorModule_InteractorMultistateInfoFactory;
import com.talrolin.api.multistate_info.MultistateInfoService;
import com.talrolin.api.acquire_licence.AcquireLicenceInteractor;
import com.talrolin.api.acquire_licence.AcquireLicenceInteractorModule;
import com.talrolin.api.acquire_licence.AcquireLicenceInteractorModule_InteractorAcquireFactory;
import com.talrolin.api.acquire_licence.AcquireLicenceService;
import com.talrolin.api.validate_geolocation.ValidateGeolocationInteractor;
import com.talrolin.api.validate_geolocation.ValidateGeolocationInteractorModule;
import com.talrolin.api.validate_geolocation.ValidateGeolocationInteractorModule_InteractorValidateGeolocationFactory;
import com.talrolin.api.validate_geolocation.ValidateGeolocationService;
import com.talrolin.api.update_info.UpdateInfoInteractor;
import com.talrolin.api.update_info.UpdateInfoInteractorModule;
import com.talrolin.api.update_info.UpdateInfoInteractorModule_InteractorUpdateInfoFactory;
import com.talrolin.api.update_info.UpdateInfoService;
import com.talrolin.api.updater.MainPresenter;
import com.talrolin.api.updater.UpdaterInteractor;
import com.talrolin.api.updater.UpdaterInteractorModule;
import com.talrolin.api.updater.UpdaterInteractorModule_InteractorUpdaterFactory;
import com.talrolin.api.updater.UpdaterInteractorModule_MainPresenterFactory;
import com.talrolin.api.updater.UpdaterService;
import com.talrolin.ui.ChooseBundleActivity;
import com.talrolin.ui.ChooseBundleActivity_GeneratedInjector;
import com.talrolin.ui.ChooseBundleActivity_MembersInjector;
import com.talrolin.ui.Splash;
import com.talrolin.ui.Splash_GeneratedInjector;
import com.talrolin.ui.Splash_MembersInjector;
import com.talrolin.ui.betting.BettingFragmentNew;
import com.talrolin.ui.betting.BettingFragmentNew_GeneratedInjector;
import com.talrolin.ui.betting.BettingFragmentNew_MembersInjector;
import com.talrolin.ui.betting.geostates.NGeoStateCheckContext;
import com.talrolin.ui.settings.SettingsFragment;
import com.talrolin.ui.settings.SettingsFragment_GeneratedInjector;
import com.talrolin.ui.settings.SettingsFragment_MembersInjector;
import com.framework.network.ModuleNetworkManager;
import com.framework.network.ModuleNetworkManager_ProvidesNetworkManager$app_northernquest_wa_ProFactory;
import com.framework.network.NetworkManager;
import com.framework.reactive.ErrorHandler;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

/**
 * The app's singleton component, written by hand in place of the one Hilt would generate. It
 * provides every binding through the modules' factories (DoubleCheck for @Singleton) and injects
 * each entry point.
 */
public final class AppComponent implements App_GeneratedInjector,
    MainActivity_GeneratedInjector,
    Splash_GeneratedInjector,
    ChooseBundleActivity_GeneratedInjector,
    SettingsFragment_GeneratedInjector,
    BettingFragmentNew_GeneratedInjector {
  /**
   * System property that points both Retrofit instances at another server, e.g. one on this
   * machine for runs and tests. Unset, the URL the code names is used.
   */
  public static final String SERVER_URL_PROPERTY = "mobilemiosk.server.url";

  /**
   * Both context providers hand out the same Application passed to the constructor.
   */
  private final Provider<Context> appContextProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<CPreference> preferenceProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<OkHttpClient> okHttpProvider;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<Retrofit> retrofitUpdaterProvider;
  private final Provider<NetworkManager> networkManagerProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;
  /**
   * Unscoped: each get builds a new UpdaterInteractor, so every MainPresenter gets its own.
   */
  private final Provider<UpdaterInteractor> updaterInteractorProvider;
  private final Provider<MainPresenter> mainPresenterProvider;
  private final Provider<UpdateInfoInteractor> updateInfoInteractorProvider;
  private final Provider<MultistateInfoInteractor> multistateInfoInteractorProvider;
  private final Provider<AcquireLicenceInteractor> acquireLicenceInteractorProvider;
  private final Provider<ValidateGeolocationInteractor> validateGeolocationInteractorProvider;
  /**
   * One NGeoStateCheckContext per component; it keeps the acquire and validate interactors it was
   * built with.
   */
  private final Provider<NGeoStateCheckContext> geoStateCheckContextProvider;

  /**
   * Providers are assigned in dependency order because a final field can only be passed once it
   * holds a value; moving a line above the providers it takes will not compile.
   */
  AppComponent(Application application) {
    appContextProvider = () -> application;
    applicationProvider = () -> application;
    preferenceProvider = DoubleCheck.provider(
        ApplicationModule_ProvidePreferenceFactory.create(new ApplicationModule(), appContextProvider));
    // The method reference turns the factory into a Provider of the SchedulerProvider interface,
    // which a Provider of SchedulerProviderDefault is not under Java generics.
    schedulerProvider = DoubleCheck.provider(SchedulerProviderDefault_Factory.create()::get);

    NetworkModule networkModule = new NetworkModule();
    gsonProvider = DoubleCheck.provider(NetworkModule_GsonFactory.create(networkModule));
    Provider<Cache> cacheProvider =
        DoubleCheck.provider(NetworkModule_CacheFactory.create(networkModule, applicationProvider));
    Provider<HttpLoggingInterceptor> loggingProvider =
        DoubleCheck.provider(NetworkModule_LoggingInterceptorFactory.create(networkModule));
    // This client is shared: both Retrofit instances below get it, with its cache and logging
    // interceptor, and it also takes the preference.
    okHttpProvider = DoubleCheck.provider(NetworkModule_OkHttpFactory.create(
        networkModule, cacheProvider, loggingProvider, preferenceProvider));

    // Read once here, so setting the property after the component exists changes nothing; a set
    // value reaches both Retrofit instances through the same module.
    String serverUrl = System.getProperty(SERVER_URL_PROPERTY);
    RetrofitModule retrofitModule =
        serverUrl == null ? new RetrofitModule() : new RetrofitModule(serverUrl, null);
    retrofitProvider = DoubleCheck.provider(
        RetrofitModule_RetrofitFactory.create(retrofitModule, gsonProvider, okHttpProvider));
    retrofitUpdaterProvider = DoubleCheck.provider(
        RetrofitModule_RetrofitUpdaterFactory.create(retrofitModule, gsonProvider, okHttpProvider));

    networkManagerProvider = DoubleCheck.provider(
        ModuleNetworkManager_ProvidesNetworkManager$app_northernquest_wa_ProFactory.create(
            new ModuleNetworkManager(), appContextProvider));
    // Not wrapped in DoubleCheck, so each consumer gets a new handler from ErrorModule, built from
    // the application context and the shared NetworkManager.
    errorHandlerProvider = ErrorModule_ProvideErrorHandlerFactory.create(
        new ErrorModule(), appContextProvider, networkManagerProvider);

    UpdaterInteractorModule updaterInteractorModule = new UpdaterInteractorModule();
    // Not memoized: each get asks the updater Retrofit to create the service anew.
    Provider<UpdaterService> updaterServiceProvider =
        () -> retrofitUpdaterProvider.get().create(UpdaterService.class);
    updaterInteractorProvider = UpdaterInteractorModule_InteractorUpdaterFactory.create(
        updaterInteractorModule, updaterServiceProvider, schedulerProvider, errorHandlerProvider);
    // Unscoped, so each injected MainActivity gets a new presenter while preference, network
    // manager and schedulers stay shared; for example, two activities yield two presenters and one
    // CPreference.
    mainPresenterProvider = UpdaterInteractorModule_MainPresenterFactory.create(
        updaterInteractorModule, schedulerProvider, updaterInteractorProvider,
        networkManagerProvider, preferenceProvider);

    // service(...) gives each of these services its own memoized Retrofit proxy, while the
    // interactors themselves are rebuilt on every get.
    updateInfoInteractorProvider = UpdateInfoInteractorModule_InteractorUpdateInfoFactory.create(
        new UpdateInfoInteractorModule(), service(UpdateInfoService.class), schedulerProvider);
    multistateInfoInteractorProvider =
        MultistateInfoInteractorModule_InteractorMultistateInfoFactory.create(
            new MultistateInfoInteractorModule(), service(MultistateInfoService.class),
            schedulerProvider);
    acquireLicenceInteractorProvider = AcquireLicenceInteractorModule_InteractorAcquireFactory.create(
        new AcquireLicenceInteractorModule(), service(AcquireLicenceService.class),
        schedulerProvider, errorHandlerProvider);
    validateGeolocationInteractorProvider =
        ValidateGeolocationInteractorModule_InteractorValidateGeolocationFactory.create(
            new ValidateGeolocationInteractorModule(), service(ValidateGeolocationService.class),
            schedulerProvider, errorHandlerProvider);
    // Built lazily on the first get; its two interactors are fetched once here, so later
    // injections share them through this one context.
    geoStateCheckContextProvider = DoubleCheck.provider(() -> new NGeoStateCheckContext(
        acquireLicenceInteractorProvider.get(), validateGeolocationInteractorProvider.get(),
        preferenceProvider.get(), networkManagerProvider.get()));
  }

  /** A Retrofit service of the default instance, created once on first use. */
  private <T> Provider<T> service(Class<T> type) {
    // Example: service(UpdateInfoService.class) creates the proxy on its first get and returns
    // that same proxy afterwards; a second service(...) call with the same type makes a separate
    // memoized provider.
    return DoubleCheck.provider(() -> retrofitProvider.get().create(type));
  }

  /**
   * Returns the same shared CPreference that the inject methods hand out.
   */
  public CPreference preference() {
    return preferenceProvider.get();
  }

  /**
   * App has no members to fill, so this does nothing; Hilt_App still calls it once.
   */
  @Override
  public void injectApp(App app) {
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    MainActivity_MembersInjector.injectPreferences(mainActivity, preferenceProvider.get());
    // Each call takes a fresh presenter from the unscoped provider.
    MainActivity_MembersInjector.injectPresenter(mainActivity, mainPresenterProvider.get());
  }

  @Override
  public void injectSplash(Splash splash) {
    // Each Splash gets a new UpdateInfoInteractor, built on the one shared service proxy.
    Splash_MembersInjector.injectUpdateInfo(splash, updateInfoInteractorProvider.get());
    Splash_MembersInjector.injectPreference(splash, preferenceProvider.get());
  }

  @Override
  public void injectChooseBundleActivity(ChooseBundleActivity activity) {
    // Each activity gets a new MultistateInfoInteractor; the preference and network manager are
    // the shared singletons.
    ChooseBundleActivity_MembersInjector.injectMultistateInfo(
        activity, multistateInfoInteractorProvider.get());
    ChooseBundleActivity_MembersInjector.injectPreference(activity, preferenceProvider.get());
    ChooseBundleActivity_MembersInjector.injectNetworkManager(
        activity, networkManagerProvider.get());
  }

  @Override
  public void injectSettingsFragment(SettingsFragment fragment) {
    SettingsFragment_MembersInjector.injectPreferences(fragment, preferenceProvider.get());
  }

  @Override
  public void injectBettingFragmentNew(BettingFragmentNew fragment) {
    BettingFragmentNew_MembersInjector.injectNetworkManager(fragment, networkManagerProvider.get());
    // Every betting fragment gets the same geo-state context, and so the same licence and
    // geolocation interactors.
    BettingFragmentNew_MembersInjector.injectGeoStateContextNew(
        fragment, geoStateCheckContextProvider.get());
    BettingFragmentNew_MembersInjector.injectPreference(fragment, preferenceProvider.get());
    // This is the NetworkModule Gson, the same instance the Retrofit instances were built with.
    BettingFragmentNew_MembersInjector.injectGson(fragment, gsonProvider.get());
  }
}
