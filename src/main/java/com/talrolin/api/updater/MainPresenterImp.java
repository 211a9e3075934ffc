/*
 * Drives the in-app update flow for one MainView. A version check is gated by the store build
 * flag, network availability and any check already running. Its result is compared with the
 * installed version code, and the Updater's stored download status then selects the install
 * prompt, a progress bar or the download offer. The presenter also listens for network changes,
 * which trigger or cancel checks, and receives Updater download callbacks that it forwards to the
 * view. setView must run before any other method because it creates the updater that almost every
 * other method uses.
 */
package com.talrolin.api.updater;

import android.app.DownloadManager;

import com.framework.CPreference;
import com.framework.Logger;
import com.framework.SchedulerProvider;
import com.framework.network.NNetworkInfo;
import com.framework.network.NetworkManager;
import com.framework.network.NetworkStateReceiverListener;
import com.talrolin.mobilemiosk.BuildConfig;

import io.reactivex.rxjava3.disposables.Disposable;

public class MainPresenterImp implements MainPresenter, NetworkStateReceiverListener, Updater.DownloadListener {
    private static final String TAG = "MainPresenterImp";

    private MainView view;
    private Updater updater;

    private final NetworkManager networkManager;
    private final UpdaterInteractor interactor;
    private final CPreference preferences;
    /**
     * Subscription of the running version check; non-null and not disposed means a check is in
     * flight, which makes doCheckVersion return early.
     */
    private Disposable executor = null;
    private SchedulerProvider schedulers;
    /**
     * Keeps repeated onResume calls from adding this presenter as a network listener more than
     * once; nothing resets it.
     */
    private boolean listenerIsSet = false;
    /**
     * Set by the first automatic check and never cleared, so checkVersion starts at most one check
     * per presenter; only checkVersionShowInfoNotAvailable bypasses it.
     */
    private boolean isCheckStarted = false;

    public MainPresenterImp(SchedulerProvider schedulers,
                            UpdaterInteractor interactor,
                            NetworkManager networkManager,
                            CPreference preferences) {
        this.schedulers = schedulers;
        this.interactor = interactor;
        this.networkManager = networkManager;
        this.preferences = preferences;
    }


    @Override
    public void setView(MainView view) {
        this.view = view;
        // The updater is built from the view's own Context, so a later setView call replaces it.
        // The download listener added to the previous updater is not moved to the new one.
        this.updater = new UpdaterImp(view.getContext(), this.schedulers);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        networkManager.removeListener(this);
        endCheckVersion();
        updater.removeDownloadListener(this);
    }

    @Override
    public void onStop() {

    }

    /**
     * Returns true only when it actually cancelled a running check; clearing the field lets the
     * next check pass the in-progress guard.
     */
    private boolean endCheckVersion() {
        if (executor != null && !executor.isDisposed()) {
            executor.dispose();
            executor = null;
            Logger.d(TAG, "endCheckVersion");
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        checkVersion();
        if (!listenerIsSet){
            networkManager.addListener(this);
            listenerIsSet = true;
        }
    }

    @Override
    public void onPause() {

    }

    private void checkVersion() {
        if (!isCheckStarted){
            isCheckStarted = true;
            doCheckVersion(false);
        }
    }

    @Override
    public void checkVersionShowInfoNotAvailable() {
        doCheckVersion(true);
    }

    /**
     * The guards run in order: store builds never check, no network skips, and an unfinished check
     * blocks a second one.
     */
    private void doCheckVersion(boolean showInfoNotAvailable) {
        if (BuildConfig.GOOGLE_PLAY_STORE) {
            Logger.d(TAG, "checkVersion: GOOGLE_PLAY_STORE: EXIT!!!");
            return;
        }
        if (!networkManager.isNetworkAvailable()){
            Logger.d(TAG, "checkVersion: Network IS NOT Available");
            return;
        }
        if (executor != null && !executor.isDisposed()){
            Logger.d(TAG, "checkVersion: IN PROGRESS");
            return;
        }
        Logger.d(TAG, "checkVersion getUpdateInfo");
        // The update panel is hidden and clearEverything is called before the request, so the
        // result callbacks start from an empty screen.
        view.hideUpdateInfo();
        updater.clearEverything();
        executor = interactor.update(
                info -> {
                    Logger.d(TAG, "getUpdateInfo:" + info);
                    // Both callbacks dispose and clear executor first, so a finished or failed
                    // check no longer counts as running.
                    if (executor != null) executor.dispose();
                    executor = null;
                    if (isUpdateAvailable(info)){
                        proceedWithUpdate(info);
                    } else {
                        updater.clearEverything();
                        // The up-to-date message is shown only for checks the user asked for, not
                        // for automatic ones.
                        if (showInfoNotAvailable) view.showYourSystemIsUpToDate();
                    }
                    return null;
                }, er -> {
                    if (executor != null) executor.dispose();
                    executor = null;
                    return false;
                });
    }

    @Override
    public void setUserIsTester(boolean isTester) {
        updater.setUserTester(isTester);
    }

    // Versions up to and including this one are not offered as updates
    private static final int NO_UPDATE_AVAILABLE = BuildConfig.VERSION_CODE;
    
    /**
     * Status decides the path: a successful download shows the install prompt; pending, running or
     * paused attaches the listener and shows progress; any other status prepares a fresh download.
     */
    public void proceedWithUpdate(UpdaterInfo info) {
        if (isApkDownloadedAndReadyToInstall()) {
            setViewDownloadedAndReadyToInstall();
        } else {
            if (updateInProgress()) {
                updater.addDownloadListener(this);
                view.showProgressbarUpdater();
            } else {
                prepareForDownload(info);
            }
        }
    }

    private void prepareForDownload(UpdaterInfo info) {
        // The failed status is read before clearEverything runs, so the retry message reflects the
        // previous attempt.
        if (isDownloadFailed()) {
            view.showDownloadFailedTryAgain();
        } else {
            view.showDownloadUpdateAvailable();
        }
        updater.clearEverything();
        // The checksum, URL, debug flag and size of the offered build are stored, and the listener
        // is attached to receive downloadUpdate's progress.
        updater.saveMD5(info.getChecksum());
        updater.saveUrlApk(info.getUrl());
        updater.saveDebugDownload(info.getDebug());
        updater.saveDownloadSize(info.getByte_size());
        updater.addDownloadListener(this);
    }

    private boolean isApkDownloadedAndReadyToInstall() {
        return updater.getDownloadStatus() == DownloadManager.STATUS_SUCCESSFUL;
    }

    private boolean updateInProgress() {
        int downloadStatus = updater.getDownloadStatus();
        return downloadStatus == DownloadManager.STATUS_PAUSED
                || downloadStatus == DownloadManager.STATUS_RUNNING
                || downloadStatus == DownloadManager.STATUS_PENDING;
    }

    /**
     * With VERSION_CODE 42, a debug build with version 43 counts as an update only for testers,
     * while a non-debug build with version 43 counts for everyone. Version 42 never counts.
     */
    private boolean isUpdateAvailable(UpdaterInfo info) {
        if (updater.isUserTester()) {
            return NO_UPDATE_AVAILABLE < info.getVersion();
        } else {
            return !info.getDebug() && NO_UPDATE_AVAILABLE < info.getVersion();
        }
    }

    private boolean isDownloadFailed() {
        return updater.getDownloadStatus() == DownloadManager.STATUS_FAILED;
    }

    private void setViewDownloadedAndReadyToInstall() {
            view.showInstallUpdate();
    }

    @Override
    public void downloadUpdate() {
        updater.requestDownload();
    }

    @Override
    public void installUpdate() {
        updater.startInstallation();
    }

    @Override
    public void onNetworkStateChange(NNetworkInfo networkInfo) {
        if (networkInfo.isConnected()){
            Logger.d(TAG, "onNetworkStateChange: CONNECTED");
            checkVersion();
        } else {
            Logger.d(TAG, "onNetworkStateChange: DISCONNECTED");
            // Losing the connection cancels any running check and clears the update UI.
            endCheckVersion();
            view.hideUpdateInfo();
        }
    }

    // Updater listeners
    @Override
    public void downloadStarted() {
        view.showProgressbarUpdater();
    }

    @Override
    public void downloadSuccessfully() {
        setViewDownloadedAndReadyToInstall();
    }

    @Override
    public void downloadFailed() {
        Logger.d(TAG, "downloadFailed ");
        if (networkManager.isNetworkAvailable()) {
            // This goes through checkVersion, which does nothing once isCheckStarted is set, and
            // it always is after onResume.
            checkVersion();
        } else {
            view.hideUpdateInfo();
        }
    }

    @Override
    public void downloadProgress(int percentage) {
        view.updateProgressbarUpdater(percentage);
    }
}
