/*
 * Runs the update flow on Robolectric. MainPresenterImp asks a Retrofit UpdaterService, pointed at
 * a MockWebServer, for the version list and reports its decision to FakeView. A download goes
 * through the shadowed DownloadManager. The test completes it by setting the request's status and
 * sending ACTION_DOWNLOAD_COMPLETE. UpdaterImp then reads the file through the fake "downloads"
 * provider and compares its MD5 with the one it saved. Network work runs synchronously on the
 * trampoline schedulers, and awaitUi drains the main looper until the view or listener records the
 * expected step.
 */
package com.talrolin.api.updater

import android.app.Activity
import android.app.DownloadManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import com.framework.GsonHelper
import com.framework.network.NetworkManager
import com.framework.reactive.ErrorHandler
import com.talrolin.api.TestSchedulers
import com.talrolin.api.awaitUi
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The presenter checks updates.json on resume and offers the newest version; the updater has it
 * downloaded by the DownloadManager and offers it for install once its MD5 matches.
 */
@RunWith(RobolectricTestRunner::class)
class UpdaterTest {
    private val server = MockWebServer()
    private lateinit var activity: Activity
    private lateinit var downloads: DownloadManager
    private val apk = "apk bytes".toByteArray()
    /**
     * BigInteger(1, …) reads the digest as a positive number and %032X pads it to 32 upper-case
     * hex digits, so a digest starting with a 0x0A byte still formats as "0A…".
     */
    private val apkMd5 = "%032X".format(BigInteger(1, MessageDigest.getInstance("MD5").digest(apk)))

    /** The system's downloads provider, serving the file of a finished download. */
    class DownloadsProvider : ContentProvider() {
        // Every URI opens the same file, whatever download id is asked for; downloaded must be set
        // before the provider is used.
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(downloaded, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    companion object {
        /**
         * Kept in the companion so the provider instance that Robolectric creates can reach it;
         * setUp rewrites it for each test.
         */
        lateinit var downloaded: File
    }

    /** Records what the presenter shows. */
    class FakeView(private val context: Context) : MainView {
        /**
         * Only the calls the asserts care about are recorded; hiding and percentage updates are
         * dropped, so the list holds the states shown, in order.
         */
        val shown = ArrayList<String>()
        override fun showDownloadFailedTryAgain() { shown += "try again" }
        override fun showYourSystemIsUpToDate() { shown += "up to date" }
        override fun showDownloadUpdateAvailable() { shown += "available" }
        override fun hideUpdateInfo() {}
        override fun updateProgressbarUpdater(percentage: Int) {}
        override fun showInstallUpdate() { shown += "install" }
        override fun showProgressbarUpdater() { shown += "progress" }
        override fun getContext() = context
    }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        downloads = activity.getSystemService(DownloadManager::class.java)!!
        // Written before the provider is registered, so any openFile finds the same bytes whose
        // MD5 is apkMd5.
        downloaded = File(activity.cacheDir, "download.apk").apply { writeBytes(apk) }
        Robolectric.setupContentProvider(DownloadsProvider::class.java, "downloads")
    }

    @After
    fun stop() = server.shutdown()

    private fun presenter(view: MainView): MainPresenterImp {
        val service = Retrofit.Builder()
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonHelper.gson))
            .baseUrl(server.url("/"))
            .build().create(UpdaterService::class.java)
        val errors = object : ErrorHandler { override fun error(throwable: Throwable) = false }
        val interactor = UpdaterInteractorImp(service, TestSchedulers, errors)
        return MainPresenterImp(TestSchedulers, interactor, NetworkManager(activity), null)
            .apply { setView(view) }
    }

    /**
     * Each pair is a version code and its Hidden flag; all entries share the size, MD5 and URL, so
     * whichever version is picked downloads the same file. For example, 1004 to false becomes an
     * entry with "VersionCode":1004 and "VersionName":"v1004".
     */
    private fun answer(vararg versions: Pair<Int, Boolean>, url: String = "apk/new.apk") {
        val files = versions.map { (code, hidden) ->
            """{"Hidden":$hidden,"Size":2000,"MD5":"$apkMd5","URL":"$url","VersionCode":$code,
                "VersionName":"v$code"}"""
        }
        // One enqueued response serves one check, so a test calling the presenter several times
        // must enqueue an answer before each call.
        server.enqueue(MockResponse().setBody("""{"MIOSK":[${files.joinToString()}]}"""))
    }

    /** Lets the DownloadManager finish the one download it was given and tell the app. */
    private fun complete(status: Int) {
        // Reads the first row, so exactly one download must have been enqueued for the id to be
        // the right one.
        val id = downloads.query(DownloadManager.Query())
            .use { it.moveToFirst(); it.getLong(it.getColumnIndex(DownloadManager.COLUMN_ID)) }
        // The inner shadow holds the per-request status that the app reads back after the
        // broadcast.
        shadowOf(shadowOf(downloads).getRequest(id)).status = status
        activity.sendBroadcast(
            Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
    }

    @Test
    fun newestVersionIsDownloadedAndOfferedForInstall() {
        val view = FakeView(activity)
        val presenter = presenter(view)
        // The versions are listed out of order; the view still gets a single "available".
        answer(1002 to false, 1004 to false, 1003 to false)
        presenter.onResume()
        assertEquals("/media/static/mobile/updates.json", server.takeRequest().path)
        awaitUi { view.shown.isNotEmpty() }
        assertEquals(listOf("available"), view.shown)

        // The download is enqueued synchronously, so the request count can be checked without
        // idling.
        presenter.downloadUpdate()
        assertEquals(1, shadowOf(downloads).requestCount)
        val request = downloads.query(DownloadManager.Query())
            .use { it.moveToFirst(); it.getString(it.getColumnIndex(DownloadManager.COLUMN_URI)) }
        // The relative URL from the answer is resolved against a fixed https base before it is
        // handed to the DownloadManager.
        assertEquals("https://app.example/apk/new.apk", request)

        complete(DownloadManager.STATUS_SUCCESSFUL)
        awaitUi { "install" in view.shown }
        // "progress" comes between offering and install, from the download start after
        // downloadUpdate.
        assertEquals(listOf("available", "progress", "install"), view.shown)

        presenter.installUpdate()
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.action)
        assertNotNull(install.data)
    }

    @Test
    fun downloadWithWrongMd5Fails() {
        val updater = UpdaterImp(activity, TestSchedulers)
        val events = ArrayList<String>()
        updater.addDownloadListener(object : Updater.DownloadListener {
            override fun downloadStarted() { events += "started" }
            override fun downloadFailed() { events += "failed" }
            override fun downloadProgress(progress: Int) {}
            override fun downloadSuccessfully() { events += "successfully" }
        })
        // Thirty-two zeros differ from the MD5 of the served bytes, so the check after completion
        // must fail.
        updater.saveMD5("0".repeat(32))
        updater.saveUrlApk("https://app.example/apk/new.apk")
        updater.requestDownload()
        complete(DownloadManager.STATUS_SUCCESSFUL)
        awaitUi { events.size == 2 }
        assertEquals(listOf("started", "failed"), events)
        // The updater reports STATUS_FAILED even though the DownloadManager itself reported
        // success, because the hash did not match.
        assertEquals(DownloadManager.STATUS_FAILED, updater.getDownloadStatus())
    }

    @Test
    fun onlyNewerVisibleVersionsAreOffered() {
        val view = FakeView(activity)
        val presenter = presenter(view)
        answer(1001 to false, 1000 to false)
        presenter.checkVersionShowInfoNotAvailable()
        awaitUi { view.shown.size == 1 }
        // The hidden 1002 is skipped for a normal user, leaving 1001, which the first round
        // already found to be up to date.
        answer(1002 to true, 1001 to false)
        presenter.checkVersionShowInfoNotAvailable()
        awaitUi { view.shown.size == 2 }
        // As a tester the user also sees hidden entries, so the same answer now offers 1002.
        presenter.setUserIsTester(true)
        answer(1002 to true, 1001 to false)
        presenter.checkVersionShowInfoNotAvailable()
        awaitUi { view.shown.size == 3 }
        assertEquals(listOf("up to date", "up to date", "available"), view.shown)
    }
}
