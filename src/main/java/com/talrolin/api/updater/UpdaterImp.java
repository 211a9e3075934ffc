/*
 * Downloads a new APK with Android's DownloadManager, checks its MD5 hash and hands it to the
 * system installer. All state lives in the default SharedPreferences so it survives a restart:
 * download id, URL, expected hash, expected size, the stored verification verdict and two flags.
 * requestDownload enqueues the file, saves its id and starts a thread that polls DownloadManager
 * and posts percentage progress to listeners on the main thread. The completion broadcast is
 * caught by the receiver, which hashes the file on a background scheduler and then reports success
 * or failure. getDownloadStatus answers the same question synchronously, and clearEverything
 * cancels the download and restores every default.
 */
package com.talrolin.api.updater;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;

import com.framework.Logger;
import com.framework.SchedulerProvider;
import com.talrolin.mobilemiosk.R;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

public class UpdaterImp implements Updater {

    private static final String TAG = "UpdaterImp";

    private static final String DOWNLOAD_ID = "DownloadID";
    private static final String MD5_STATUS = "MD5_STATUS";

    /**
     * Stored verdict values: NOT_CHECKED until the first hash comparison, then OK or FAILED.
     * MD5Status reuses a stored verdict instead of hashing again, and in this class only
     * clearEverything sets it back to NOT_CHECKED.
     */
    private static final String MD5_STATUS_NOT_CHECKED ="MD5_STATUS_NOT_CHECKED";
    private static final String MD5_STATUS_OK ="MD5_STATUS_OK";
    private static final String MD5_STATUS_FAILED ="MD5_STATUS_FAILED";


    public static final String APK_NAME = "igt.apk";
    private static final String DOWNLOAD_SIZE = "DOWNLOAD_SIZE";
    private static final String DOWNLOAD_DEBUG = "DOWNLOAD_DEBUG";
    private static final String USER_IS_TESTER = "USER_IS_TESTER";
    private static final String MD5 = "MD5";
    private static final String APK_URL = "APK_URL";


    /**
     * Returned by getDownloadStatus when no DownloadManager row matches the stored id, for example
     * when the id is -1 or the entry has been removed.
     */
    public static final int DOWNLOAD_STATUS_UNKNOWN = -1;

    /**
     * Completion broadcasts can come from any download, so only the one whose id matches the
     * stored id is handled. Success is not reported directly; checkMD5 verifies the file first.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                // Fetching the download id received with the broadcast
                long id = intent.getExtras().getLong(DownloadManager.EXTRA_DOWNLOAD_ID);
                //Checking if the received broadcast is for our enqueued download by matching download id

                if (getDownloadID() == id) {

                    DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(getDownloadID());

                    Cursor cursor = manager.query(query);
                    // A missing row, for example after the entry was removed, is reported as a
                    // failure just like any status other than successful.
                    if (cursor != null && cursor.moveToFirst()) {
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

                        if (DownloadManager.STATUS_SUCCESSFUL == status) {
                            checkMD5();
                        } else {
                            for (DownloadListener listener : listeners) {
                                listener.downloadFailed();
                            }
                        }
                    } else {
                        for (DownloadListener listener : listeners) {
                            listener.downloadFailed();
                        }
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
    };

    private final Context context;
    private final SchedulerProvider schedulers;
    /**
     * Bound to the main looper, so progress posted from DownloadThread reaches listeners on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Polling thread for the current download. requestDownload replaces it and clearEverything
     * cancels it.
     */
    private DownloadThread downloadThread;

    /**
     * Iterated on the main thread by the receiver, by publishProgress and by the checkMD5
     * subscriber. addDownloadListener keeps out duplicates.
     */
    private ArrayList<DownloadListener> listeners = new ArrayList<>();

    public UpdaterImp(Context context, SchedulerProvider schedulers) {
        this.context = context;
        this.schedulers = schedulers;
        registerListener();
        // A stored id means a download started by an earlier instance may still be running, so
        // polling resumes to keep reporting progress.
        if(getDownloadID() != -1){
            downloadThread = new DownloadThread();
            downloadThread.start();
        }

    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // SHARED PREFERENCES


    @Override
    public long getDownloadSize() {
        // The Long.MAX_VALUE default keeps the progress divisor large and nonzero when no size was
        // saved, so progress reads as 0 instead of throwing.
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(DOWNLOAD_SIZE, Long.MAX_VALUE);
    }

    @Override
    public void saveDownloadSize(long size) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putLong(DOWNLOAD_SIZE, size);
        editor.commit();
    }

    @Override
    public boolean isDebugDownload() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(DOWNLOAD_DEBUG, false);
    }

    @Override
    public void saveDebugDownload(boolean download) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(DOWNLOAD_DEBUG, download);
        editor.commit();
    }

    @Override
    public boolean isUserTester() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(USER_IS_TESTER, false);
    }

    @Override
    public void setUserTester(boolean tester) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(USER_IS_TESTER, tester);
        editor.commit();
    }


    @Override
    public String getMD5() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(MD5, "");
    }

    @Override
    public void saveMD5(String md5) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(MD5, md5);
        editor.commit();
    }

    @Override
    public String getUrlApk() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(APK_URL, "");
    }

    @Override
    public void saveUrlApk(String url) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(APK_URL, url);
        editor.commit();
    }

    private String getMD5Status() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(MD5_STATUS, MD5_STATUS_NOT_CHECKED);
    }
    private void saveMD5Status(String md5Status) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(MD5_STATUS, md5Status);
        editor.commit();
    }

    private long getDownloadID() {
        // -1 means "no download". The constructor, requestDownload, clearEverything and
        // DownloadThread all test for it.
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(DOWNLOAD_ID, -1);
    }

    private void saveDownloadID(long id) {
        // commit() blocks until the value is written, so the id of a freshly enqueued download is
        // persisted before the polling thread starts.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putLong(DOWNLOAD_ID, id);
        editor.commit();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void clearEverything() {
        // The poller is stopped first so it does not keep querying the row that is about to be
        // removed.
        if (downloadThread != null) {
            downloadThread.cancelDownload();
            downloadThread = null;
        }

        long id = getDownloadID();
        if (id != -1) {
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // remove() stops the download if it is running and deletes its entry and any partial
            // or complete file from DownloadManager.
            manager.remove(id);
            saveDownloadID(-1);
        }
        // Every stored value goes back to the default its getter uses, so the next requestDownload
        // starts from a clean state with the verdict unchecked.
        saveDownloadID(-1);
        saveMD5("");
        saveUrlApk("");
        saveDebugDownload(false);
        saveDownloadSize(Long.MAX_VALUE);
        saveMD5Status(MD5_STATUS_NOT_CHECKED);
    }

    /**
     * installaziona la nuova versione dell' apk
     */
    @Override
    public void startInstallation() {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        try {
            // getUriForDownloadedFile gives the URI of the completed download, and the
            // read-permission flag lets the installer open it. Any failure here is logged instead
            // of thrown.
            Logger.d(TAG, "UPDATE DOWNLOAD URI ANDROID > N :" + manager.getUriForDownloadedFile(getDownloadID()));

            Intent promptInstall = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            promptInstall.setData(manager.getUriForDownloadedFile(getDownloadID()));
            promptInstall.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(promptInstall);
        } catch (Exception e) {
            Logger.e(TAG, "ERROR:", e, true);

        }
    }

    /**
     * avvia il Manager dei Download per scaricare l' apk
     */
    @Override
    public void requestDownload() {
        // Only one download at a time: a stored id makes this throw, so callers must call
        // clearEverything first, which also resets the MD5 verdict.
        if (getDownloadID() != -1) {
            throw new RuntimeException("DOWNLOAD ALREADY IN PROGRESS!");
        }

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        Logger.d(TAG, " REQUEST DOWNLOAD URL: " + getUrlApk());
        Uri downloadUri = Uri.parse(getUrlApk());
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);

        request.setTitle(context.getString(R.string.app_name));
        request.setDescription(context.getString(R.string.download_file_description));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

        // The target is APK_NAME inside the directory from UpdaterUtils.getDirectory.
        request.setDestinationUri(Uri.withAppendedPath(Uri.fromFile(UpdaterUtils.getDirectory(context)), UpdaterImp.APK_NAME));

        long id = downloadManager.enqueue(request);
        // Saved before the thread starts because DownloadThread.run and the receiver read the id
        // from preferences, not from a field.
        saveDownloadID(id);

        // Any earlier poller is cancelled so only one thread publishes progress.
        if (downloadThread != null) {
            downloadThread.cancelDownload();
        }
        downloadThread = new DownloadThread();
        downloadThread.start();

        for (DownloadListener listener : listeners) {
            listener.downloadStarted();
        }
    }

    @Override
    public void addDownloadListener(DownloadListener listener) {
        // contains relies on equals, so the same listener gets each callback only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeDownloadListener(DownloadListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Restituisce lo stato del download. Se il download e' completato verifica
     * anche l' md5 del file scaricato.
     *
     * @return lo stato del download, DOWNLOAD_STATUS_UNKNOWN se non trovato
     */
    @Override
    public int getDownloadStatus() {

        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(getDownloadID());
        // All five states are OR-ed together, so every row with the id passes and only the id
        // filter narrows the result.
        query.setFilterByStatus(DownloadManager.STATUS_PAUSED | DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_SUCCESSFUL | DownloadManager.STATUS_FAILED);

        Cursor c = manager.query(query);


        try {
            if (c != null && c.moveToFirst()) {

                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (status == DownloadManager.STATUS_SUCCESSFUL) {

                    // A completed download is judged by its hash. A file that finished downloading
                    // but fails MD5Status is reported as STATUS_FAILED, and so is a descriptor
                    // that is not valid.
                    try (ParcelFileDescriptor fd = manager.openDownloadedFile(getDownloadID())) {
                        if (fd.getFileDescriptor().valid()) {

                            return MD5Status(fd);

                        } else {
                            return DownloadManager.STATUS_FAILED;

                        }
                    }
                }else {
                    // Paused, pending, running and failed states are returned exactly as
                    // DownloadManager reports them.
                    return status;

                }

            }
        } catch (Throwable e) {
            // Any throwable, such as openDownloadedFile failing or the hash failing, becomes
            // STATUS_FAILED, and the cursor is still closed in finally.
            Logger.e(TAG, "ERROR:", e, true);
            return DownloadManager.STATUS_FAILED;
        } finally {
            if (c != null) {
                c.close();
            }
        }

        // Reached when the cursor is null or has no row for the id.
        return DOWNLOAD_STATUS_UNKNOWN;
    }

    /**
     * Hashes the file at most once per stored verdict. NOT_CHECKED reads all of fd, compares it
     * with getMD5 and stores OK or FAILED; later calls return the stored result without reading
     * the file. It is called both from getDownloadStatus on the caller's thread and from checkMD5
     * on a new thread.
     */
    private int MD5Status(ParcelFileDescriptor fd) {

        if(MD5_STATUS_NOT_CHECKED.equals(getMD5Status())){
            if (UpdaterUtils.checkMD5(getMD5(), fd)) {
                saveMD5Status(MD5_STATUS_OK);
                return DownloadManager.STATUS_SUCCESSFUL;
            } else {
                saveMD5Status(MD5_STATUS_FAILED);
                return DownloadManager.STATUS_FAILED;
            }
        }else if(MD5_STATUS_OK.equals(getMD5Status())){
            return DownloadManager.STATUS_SUCCESSFUL;
        }else{
            return DownloadManager.STATUS_FAILED;
        }

    }


    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);

        // The receiver is registered on the constructor's context and runs on that process's main
        // thread.
        context.registerReceiver(receiver, filter);
    }

    /**
     * confronta il checksum atteso con quello del file
     * appena scaricato.
     * Se ok notifica downloadSuccessfully,
     * altrimenti notifica downloadFailed
     */
    private void checkMD5() {
        // The just("") value only triggers the chain. The map opens and hashes the file on
        // schedulers.newThread(), and the result is delivered to listeners on schedulers.ui().
        // Exceptions inside the map are caught and turned into STATUS_FAILED.
        Observable.just("").map(obj -> {
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            try (ParcelFileDescriptor fd = manager.openDownloadedFile(getDownloadID())) {
                return MD5Status(fd);

            } catch (Exception e) {
                Logger.e(TAG, "ERROR:", e, true);
                return DownloadManager.STATUS_FAILED;
            }

        })
                .subscribeOn(schedulers.newThread())
                .observeOn(schedulers.ui())
                .subscribe(integer -> {
                    for (DownloadListener l : listeners) {
                        if(integer == DownloadManager.STATUS_SUCCESSFUL) {
                            l.downloadSuccessfully();
                        }else{
                            l.downloadFailed();

                        }
                    }
                });
    }

    /**
     * Polls the stored download every 100 ms and converts the bytes received into a 0–100 value
     * for listeners until the download finishes, fails, disappears or is cancelled.
     */
    private class DownloadThread extends Thread {

        /**
         * volatile so a cancelDownload call from another thread is seen by the loop in run.
         */
        volatile boolean downloading = true;

        public void cancelDownload() {
            downloading = false;
        }

        @Override
        public void run() {

            if (getDownloadID() == -1) {
                return;
            }

            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // The expected size is read once, so a later saveDownloadSize does not change this
            // thread's percentages.
            long maxSize = getDownloadSize();

            while (downloading) {

                try {
                    // An interrupt during the sleep ends polling after logging.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Logger.e(TAG, "DOWNLOAD PROGRESS ERROR: ", e, true);
                    return;
                }

                DownloadManager.Query q = new DownloadManager.Query();
                // The id is re-read on every pass. If the row is gone, the else branch below ends
                // the loop.
                q.setFilterById(getDownloadID());

                Cursor cursor = downloadManager.query(q);

                if (cursor != null && cursor.moveToFirst()) {
                    long bytes_downloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));

                    // A terminal status ends polling without a final progress update; completion
                    // is reported by the receiver instead.
                    if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        Logger.d(TAG, "DOWNLOAD PROGRESS STATUS_SUCCESSFUL : " + cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)));
                        downloading = false;
                    }
                    if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                        Logger.d(TAG, "DOWNLOAD PROGRESS FAILED : " + cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)));
                        downloading = false;
                    }
                    if (downloading) {
                        Logger.d(TAG, " DOWNLOAD bytes_downloaded:" + bytes_downloaded + " bytes_total:" + maxSize + "  ID:" + getDownloadID());
                        long dl_progress = 0;

                        try {
                            // Example: maxSize 5,000,000 gives a divisor of 50,000, so 2,500,000
                            // bytes gives 50. If maxSize is under 100 the divisor is 0, the
                            // ArithmeticException is caught and logged, and 0 is published.
                            dl_progress = ((int) bytes_downloaded / (maxSize / 100));
                        } catch (Exception e) {
                            Logger.e(TAG, "DOWNLOAD PROGRESS ERROR: ", e, true);
                        }

                        publishProgress((int) dl_progress);
                    }
                } else {
                    // A null or empty cursor means DownloadManager no longer has the entry, so
                    // polling stops without telling listeners.
                    Logger.d(TAG, " DOWNLOAD TASK CANCELED!!!");

                    downloading = false;
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Posted to the main handler with zero delay, so listeners get progress on the UI thread in
     * the order it was published.
     */
    private void publishProgress(final int progress) {
        postDelayed(() -> {
            for (DownloadListener listener : listeners) {
                listener.downloadProgress(progress);
            }
        }, 0);
    }

    public void postDelayed(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }

}
