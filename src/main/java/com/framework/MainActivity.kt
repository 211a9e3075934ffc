/*
 * Hosts one fragment container and routes screen changes, runtime permission requests and updater
 * dialogs through a single activity. Navigation requests arrive as FragmentAction values:
 * navigateTo drops duplicates by tag, and doNavigate adjusts the back stack, creates the fragment
 * from its class name and then adds or shows it. Permission requests are kept in the requests map
 * by request ID. onRequestPermissionsResult only marks them, and the next onResume answers each
 * callback. Lifecycle events go to the injected presenter and to listeners added through the igt
 * methods, and the MainView callbacks are shown as alert dialogs.
 */
package com.framework

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.framework.utils.FragmentUtils
import com.framework.utils.PermissionUtils
import com.talrolin.api.appsflyer.initializeAppsFlyer
import com.talrolin.api.appsflyer.setAppsFlyerIntent
import com.talrolin.api.facebook.initializeFacebook
import com.talrolin.api.updater.MainPresenter
import com.talrolin.api.updater.MainView
import com.talrolin.documentScanCheckOnActivityResult
import com.talrolin.mobilemiosk.BuildConfig
import com.talrolin.mobilemiosk.R
import com.talrolin.mobilemiosk.databinding.ActivityMainBinding
import com.talrolin.setDocumentScanActivity
import com.talrolin.ui.ChooseBundleActivity
import com.talrolin.ui.Splash
import com.talrolin.ui.scanner.CameraXLivePreviewActivity
import com.talrolin.utils.Constants
import com.talrolin.utils.GeoUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), FragmentController, PermissionRequestExecutor,
                     MainView, MainPresenterProvider {

    /**
     * Set in onCreate and used only there to supply the content view.
     */
    private var binding: ActivityMainBinding? = null

    @Inject
    lateinit var preferences: CPreference

    @Inject
    lateinit var presenter: MainPresenter

    private val TAG = "MainActivity"

    /**
     * Registered as a property initializer, so registration happens before the activity is
     * started, as the result API requires. Results other than RESULT_OK are ignored, and the scan
     * check's return value is only logged.
     */
    val scannerResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    )
    { result ->
        Logger.d(TAG, "ScannerResultLauncher ${result.data}")
        if (result.resultCode == Activity.RESULT_OK) {
            if (documentScanCheckOnActivityResult(result.resultCode, result.data)) {
                Logger.d(TAG, "documentScanCheckOnActivityResult = true")
            }
        }
    }

    /**
     * Receives the result of the bundle chooser or splash screen launched from onCreate. RESULT_OK
     * opens the betting fragment with the returned extras, or with Bundle.EMPTY when the result
     * carries no intent or extras. Any other result code does nothing.
     */
    val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                RESULT_OK    ->
                    navigateTo(
                        FragmentAction(
                            fragment = FragmentsNavigation.FRAGMENT_BETTING,
                            arguments = result.data?.extras ?: Bundle.EMPTY
                        )
                    )
            }
        }

    /**
     * Pending permission requests keyed by request ID. submitPermissionRequest fills it,
     * onRequestPermissionsResult flags entries and onResume drains them. requestPermission throws
     * while it is non-empty, so that path allows only one request at a time.
     */
    private val requests = HashMap<Int, PermissionRequestInfo>()

    private val onBackPressed: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Logger.d(TAG, "onBack Main")
            val fm = supportFragmentManager
            // When FragmentUtils refuses, the press is consumed and nothing happens.
            if (!FragmentUtils.isBackPressedAllowed(fm)) return
            // With one or two entries left, for example the landing screen and one screen above
            // it, back leaves the app. The activity finishes and the process is killed 200 ms
            // later from the main looper.
            if (fm.backStackEntryCount == 1 || fm.backStackEntryCount == 2) {
                this@MainActivity.finish()
                Handler(Looper.getMainLooper()).postDelayed(
                    { android.os.Process.killProcess(android.os.Process.myPid()) },
                    200
                )
            } else {
                // Disabling this callback before dispatching again lets the dispatcher fall
                // through to the default handling, which pops the fragment back stack. While
                // enabled, it would just call this method again. Re-enabling it makes the next
                // press come back here.
                isEnabled = false
                this@MainActivity.onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun getMainPresenter() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the activity's lifecycle, so the callback is removed automatically when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this /* lifecycle owner */, onBackPressed)
        binding = ActivityMainBinding.inflate(layoutInflater)
        binding?.let {
            setContentView(it.root)
        }
        // region Document Scanner
        setDocumentScanActivity(this)
        // endregion Document Scanner
        if (BuildConfig.HAS_SCREEN_CHOOSER) {
            // The landing fragment is added before the splash or chooser is launched, so it is
            // already underneath when that activity returns.
            navigateTo(FragmentAction(FragmentsNavigation.FRAGMENT_LANDING))
        }
        // The view is attached before onStart forwards the first lifecycle call to the presenter.
        presenter.setView(this)
        PermissionUtils.clearCookies(this)

        if (BuildConfig.HAS_SPLASHSCREEN) {
            // A multistate build with no saved bundle name opens the chooser; every other case
            // opens the splash screen. Both results arrive in startForResult.
            if (preferences.getBundleName() == "" && BuildConfig.MULTISTATE_APP)
                startForResult.launch(Intent(this, ChooseBundleActivity::class.java))
            else
                startForResult.launch(Intent(this, Splash::class.java))
        }
        initializeAppsFlyer(this)
        initializeFacebook()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Mirrors onResume: GeoUtil is told the app went to the background and every registered
        // listener gets onActivityPaused.
        GeoUtil.applicationDidEnterBackground()
        presenter.onPause()
        for (listener in listeners) {
            listener.onActivityPaused(this)
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    //  disable font scale
    override fun attachBaseContext(newBase: Context?) {
        // Copies the current configuration with fontScale fixed at 1, so the system font size
        // setting does not resize text. The override is applied before super.attachBaseContext and
        // before any resources are read, which applyOverrideConfiguration requires. With a null
        // base, no override is applied.
        newBase?.let { base ->
            val configuration = Configuration(base.resources?.configuration)
            configuration.fontScale = 1f
            applyOverrideConfiguration(configuration)
        }
        super.attachBaseContext(newBase)
    }

    /**
     * Navigate fragment
     *
     * @param navigation navigation
     */
    override fun navigateTo(navigation: FragmentAction) {
        Logger.d(TAG, "Current: " + FragmentUtils.getCurrentFragmentTag(supportFragmentManager))
        // Unless the current fragment is being replaced, a request for the tag already on top is
        // dropped. Opening login while login is current does nothing.
        if (!navigation.replaceCurrentFragment) {
            if (navigation.tag == FragmentUtils.getCurrentFragmentTag(supportFragmentManager)) {
                return
            }
        }
        // Dialogs are checked against every fragment in the manager, not only the top one, so a
        // dialog that is already shown is never shown a second time.
        if (navigation.isDialog) {
            val list = supportFragmentManager.fragments
            if (list.size > 0) {
                for (fragm in list) {
                    Logger.d(TAG, "FRAGMENT: $fragm")
                    if (navigation.tag == fragm.tag) {
                        Logger.d(TAG, "Compare: " + fragm.tag + " - " + navigation.tag)
                        return
                    }
                }
            }
        }
        doNavigate(navigation)
    }

    /*
     * Navigate fragment
     *
     * @param navigation navigation
     */
    private fun doNavigate(navigation: FragmentAction) {
        val fm = supportFragmentManager
        // Login is never stacked twice. If its entry is on the back stack, everything above it is
        // popped (flag 0 keeps login itself) and no new fragment is created.
        if (navigation.tag == FragmentsNavigation.FRAGMENT_LOGIN_PAGE) {
            if (FragmentUtils.isFragmentOnBackStack(FragmentsNavigation.FRAGMENT_LOGIN_PAGE, fm)) {
                fm.popBackStack(FragmentsNavigation.FRAGMENT_LOGIN_PAGE, 0)
                return
            }
        }

        // Clearing pops down to the login entry and keeps it, rather than emptying the whole
        // stack.
        if (navigation.clearFragmentBackStack) {
            fm.popBackStack(FragmentsNavigation.FRAGMENT_LOGIN_PAGE, 0)
        }

        // These pops are queued, and they run before the add transaction committed below because
        // the fragment manager executes pending operations in order.
        if (!TextUtils.isEmpty(navigation.popBackStackToTag)) {
            fm.popBackStack(navigation.popBackStackToTag, 0)
        }

        // navigateTo skipped its duplicate check for this case. Here the current copy is popped
        // inclusively, so the new instance takes its place instead of sitting on top of it.
        if (navigation.replaceCurrentFragment) {
            if (navigation.tag == FragmentUtils.getCurrentFragmentTag(fm)) {
                fm.popBackStack(navigation.tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }


        // The class name must name a Fragment with a public no-argument constructor. Otherwise the
        // reflection call or the cast throws, and nothing here catches it.
        val frag = getFragment(navigation.fragment, navigation.arguments)
        val trans = fm.beginTransaction()
        // Executing at once puts the dialog into fm.fragments right away, so a second navigateTo
        // immediately afterwards finds its tag. A dialog flag on a non-DialogFragment falls
        // through to the add path.
        if (navigation.isDialog && frag is DialogFragment) {
            frag.show(trans, navigation.tag)
            fm.executePendingTransactions()
        } else {
            if (navigation.tag.isNotBlank()) {
                // add rather than replace: earlier fragments stay in the container underneath the
                // new one.
                trans.add(R.id.main_fragment_container, frag, navigation.tag)
            } else {
                trans.add(R.id.main_fragment_container, frag)
            }

            // A blank name leaves the transaction off the back stack, so back will not remove this
            // fragment and the name cannot be a pop target.
            if (navigation.addToBackStack.isNotBlank()) {
                trans.addToBackStack(navigation.addToBackStack)
            }
            trans.commit()
        }
        Logger.d(TAG, "Navigated to the fragment ======> ${frag::class.java.simpleName}")
    }

    private fun getFragment(fragment: String, arguments: Bundle?): Fragment {
        val frag = (Class.forName(fragment).newInstance()) as Fragment
        arguments?.let { frag.arguments = it }

        return frag
    }

    /**
     * Close fragment
     *
     * @param fragment fragment
     */
    override fun closeFragment(fragment: Fragment) {
        // Non-dialog fragments are closed by popping whatever entry is on top, synchronously. With
        // an empty back stack nothing happens.
        if (fragment is DialogFragment) {
            fragment.dismiss()
        } else {
            val fm = supportFragmentManager
            if (fm.backStackEntryCount > 0) {
                fm.popBackStackImmediate()
            }
        }
    }

    fun startActivityDocumentScanning(scannerType: String) {
        // Any failure building or launching the scanner intent is logged and the activity carries
        // on.
        try {
            val intent = Intent(this, CameraXLivePreviewActivity::class.java).apply {
                putExtra(Constants.SCANNER_TYPE, scannerType)
            }
            scannerResultLauncher.launch(intent)
        } catch (th: Throwable) {
            Logger.e("+++ERROR", "ERROR", th, true)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Runs only when returning from the stopped state, not on the first start.
        WebViewManager.checkMaintenance()
    }

    override fun onResume() {
        super.onResume()
        GeoUtil.applicationDidBecomeActive()
        for (listener in listeners) {
            listener.onActivityResumed(this)
        }
        WebViewManager.checkSession()
        presenter.onResume()
        // An explicit iterator is used so that entries can be removed during the loop.
        val i = requests.entries.iterator()
        while (i.hasNext()) {
            val entry = i.next()
            val permissionRequest = entry.value
            if (permissionRequest.isPermissionExecuted) {
                // Removed whether granted or denied, so each callback is answered once, and before
                // the answer, so that the callback may start another request.
                i.remove()
                // When denied, the callback gets false only after the user taps OK. The dialog
                // text comes from the callback's resources, with the app name substituted into the
                // description's format string.
                if (!permissionRequest.isPermissionGranted) {
                    val builder = androidx.appcompat.app.AlertDialog.Builder(this)
                    builder.setPositiveButton(android.R.string.ok) { _, _: Int -> permissionRequest.callback.permissionResult(false) }
                    builder.setTitle(permissionRequest.callback.permissionDeniedDialogTitle())
                    builder.setMessage(
                        String.format(
                            resources.getString(permissionRequest.callback.permissionDeniedDialogDescription()),
                            resources.getString(R.string.app_name)
                        )
                    )
                    builder.create().show()
                } else {
                    permissionRequest.callback.permissionResult(true)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only records the outcome. The callback is answered in onResume, which runs once the
        // system permission dialog has closed.
        val request = requests[requestCode]
        request!!.isPermissionExecuted = true
        request.isPermissionGranted =
            PermissionUtils.isPermissionGranted(
                permissions,
                grantResults,
                request.permission
            )
    }

    override fun getContext(): Context = this

    /**
     * The entry is stored before the system request, so the result can find it by the same ID.
     */
    override fun submitPermissionRequest(callback: PermissionRequest) {
        requests[callback.requestID()] =
            PermissionRequestInfo(callback.requestID(), callback.permissions(), callback)
        ActivityCompat.requestPermissions(this, callback.permissions(), callback.requestID())
    }


    /**
     * Returns true immediately only if every permission is already granted; a list with no
     * permissions also counts as granted. If camera is granted but storage is not, for example,
     * the whole set is requested.
     */
    override fun requestPermission(callback: PermissionRequest) {
        if (requests.size > 0) {
            throw RuntimeException("Request permissions queue is not implemented yet! ")
        }
        var isGranted = true
        for (p in callback.permissions()) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED)
                isGranted = false
        }
        if (isGranted) {
            callback.permissionResult(isGranted)
        } else {
            PermissionUtils.requestPermission(this, this, callback)
        }
    }

    /**
     * Receive only paused and resumed events from this activity.
     */
    var listeners: ArrayList<Application.ActivityLifecycleCallbacks> = ArrayList()

    fun igtRegisterActivityLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks) {
        // A listener that is already registered is not added twice, so each one is called once per
        // event.
        if (!listeners.contains(callback))
            listeners.add(callback)
    }

    fun igtUnregisterActivityLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks) {
        listeners.remove(callback)
    }

    override fun setDrawerLockMode(lockMode: Int) {}

    override fun showYourSystemIsUpToDate() {
        val builder = AlertDialog.Builder(this)
        // Uses the activity title. OK only closes the dialog.
        builder.setTitle(title).setMessage(R.string.system_is_up_to_date)
            .setPositiveButton(R.string.ok_button_text) { dialog, _ -> dialog.cancel() }
        builder.create().show()
    }

    override fun showDownloadFailedTryAgain() {
        val builder = AlertDialog.Builder(this)
        // OK retries the download through the presenter; cancel just closes the dialog.
        builder.setTitle(title).setMessage(R.string.download_failed)
            .setNegativeButton(
                R.string.cancel_button_text
            ) { dialog, _ -> dialog.cancel() }
            .setPositiveButton(
                R.string.ok_button_text
            ) { dialog, _ ->
                presenter.downloadUpdate()
                dialog.cancel()
            }
        builder.create().show()
    }

    override fun showDownloadUpdateAvailable() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(R.string.download_application_now)
        builder.setPositiveButton(
            R.string.ok_button_text
        ) { dialog, _ ->
            presenter.downloadUpdate()
            dialog.cancel()
        }
        builder.create().show()
    }

    override fun showInstallUpdate() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(R.string.update_available)
            .setNegativeButton(
                R.string.cancel_button_text
            ) { dialog: DialogInterface, _ -> dialog.cancel() }
        // OK asks the presenter to install the update; cancel just closes the dialog.
        builder.setPositiveButton(
            R.string.ok_button_text
        ) { dialog: DialogInterface, _ ->
            presenter.installUpdate()
            dialog.cancel()
        }
        builder.create().show()
    }

    /**
     * Hide update info
     */
    override fun hideUpdateInfo() {}


    /**
     * Show toolbar
     *
     * @param show show
     */
    override fun showToolbar(show: Boolean) {}

    /**
     * Update progressbar
     *
     * @param percentage percentage
     */
    override fun updateProgressbarUpdater(percentage: Int) {}

    /**
     * Show progressbar updater
     */
    override fun showProgressbarUpdater() {}

    /**
     * Set navigation image
     *
     * @param image image
     */
    override fun setNavigationImage(image: Int) {}

    /**
     * Set navigation title
     *
     * @param title title
     */
    override fun setNavigationTitle(title: String) {}

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger.d(TAG, "onNewIntent dyn links intent.data ${intent?.data}")

        // setIntent comes last, so later getIntent calls return this intent instead of the one
        // that launched the activity.
        WebViewManager.checkIntent(intent, delayMillis = 100)
        setAppsFlyerIntent(intent, this)
        setIntent(intent)
    }

}
