package com.talrolin.api.updater;

import android.content.Context;

/**
 * Screen operations the updater presenter drives: update states, download progress, and the
 * Context used to build the updater.
 */
public interface MainView {
    void showDownloadFailedTryAgain();

    void showYourSystemIsUpToDate();

    void showDownloadUpdateAvailable();

    void hideUpdateInfo();

    void updateProgressbarUpdater(int percentage);

    void showInstallUpdate();

    void showProgressbarUpdater();

    Context getContext();
}
