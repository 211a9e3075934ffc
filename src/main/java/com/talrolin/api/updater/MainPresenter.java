/*
 * Contract for the updater screen's presenter: binding a view, lifecycle callbacks, and the check,
 * download and install actions.
 */
package com.talrolin.api.updater;

public interface MainPresenter {
    void setView(MainView view);
    void onDestroy();

    void onPause();
    void onResume();

    void onStop();
    void onStart();


    void downloadUpdate();
    void installUpdate();
    void setUserIsTester(boolean isTester);
    void checkVersionShowInfoNotAvailable();
}
