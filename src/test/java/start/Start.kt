/*
 * Starts the app from its launcher intent inside Robolectric, plays the activity manager between
 * its activities and prints the screen it settles on. main starts the StaticBackend and sets its
 * URL in AppComponent.SERVER_URL_PROPERTY before JUnitCore runs StartApp, so the app sees the
 * property when Robolectric builds it. StartApp.start keeps a stack of activity controllers and a
 * map from each started activity to its intent. It loops until three settle rounds in a row bring
 * no start and no finish, then prints the top activity, its fragments, visible texts, WebView URLs
 * and showing dialogs.
 */
package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.StaticBackend
import com.framework.AppComponent
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Paths
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Starts the app in Robolectric, its host here, as Android would, and prints what is on screen.
 * It does the host's part and no more: the backend stand-in on localhost, the app's server setting
 * pointed at it, the launcher activity started, the activities the app asks for started and their
 * results handed back as the activity manager would. (Firebase's init provider and the keystore
 * are done by com.framework.TestApp, which Robolectric creates for the app.)
 *
 * Argument `current`: android_info.json answers with the file that announces no newer build.
 */
fun main(args: Array<String>) {
    val renames = if ("current" in args) {
        mapOf("media/static/mobile/android_info.json" to "media/static/mobile/android_info_current.json")
    } else {
        emptyMap()
    }
    val backend = StaticBackend(Paths.get("stubs/backend/files").toAbsolutePath(), renames)
    System.setProperty(AppComponent.SERVER_URL_PROPERTY, backend.start())
    // Blocks until the test ends; each failure is printed as its stack trace.
    val result = JUnitCore.runClasses(StartApp::class.java)
    result.failures.forEach { println(it.trace) }
    backend.shutdown()
    // The exit code is 0 only when the run succeeded.
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val stack = ArrayList<ActivityController<out Activity>>()
        val requests = HashMap<Activity, Intent>()
        // setup() takes the launcher activity through create, start, resume and visible.
        stack.add(Robolectric.buildActivity(activityClass(launch), launch).setup())
        var quietRounds = 0
        // quietRounds goes back to 0 on every start or finish, so the loop ends only after three
        // settle calls in a row without either.
        while (quietRounds < 3) {
            settle()
            quietRounds++
            val top = stack.last()
            // Reading the request takes it off the shadow, so each start is handled once.
            val started = shadowOf(top.get()).nextStartedActivityForResult
            if (started != null) {
                // the asked activity comes on top; the one below stops
                top.pause().stop()
                quietRounds = 0
                stack.add(Robolectric.buildActivity(activityClass(started.intent), started.intent).setup())
                // Keyed by the new instance, so its result goes back with the intent that asked
                // for it.
                requests[stack.last().get()] = started.intent
            } else if (top.get().isFinishing && stack.size > 1) {
                val shadow = shadowOf(top.get())
                top.pause().stop().destroy()
                stack.removeAt(stack.size - 1)
                val below = stack.last()
                // receiveResult matches the request intent to the request code it was started with
                // and calls onActivityResult on the activity below.
                shadowOf(below.get()).receiveResult(requests[top.get()], shadow.resultCode, shadow.resultIntent)
                // Brings the activity below back to the foreground after its result.
                below.restart().start().resume()
                quietRounds = 0
            }
        }
        settle()
        printScreen(stack.last().get())
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(intent: Intent) =
        Class.forName(intent.component!!.className) as Class<out Activity>

    /** Lets the main looper and the app's background requests run for a while. */
    private fun settle() {
        // Each settle gives 10 × 50 = 500 ms of looper time and about 200 ms of real time, so
        // background threads can finish and post their results.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun printScreen(activity: Activity) {
        println("== On screen")
        println("Activity: ${activity.javaClass.name}")
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.fragments.forEach { println("Fragment: ${it.javaClass.name} (tag ${it.tag})") }
        }
        printViews(activity.window.decorView, "")
        for (dialog in ShadowDialog.getShownDialogs().filter { it.isShowing }) {
            println("Dialog:")
            dialog.window?.decorView?.let { printViews(it, "  ") }
        }
    }

    private fun printViews(view: View, indent: String) {
        // GONE and INVISIBLE views are skipped together with their children.
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is WebView -> println("${indent}WebView: ${shadowOf(view).lastLoadedUrl}")
            is TextView -> if (view.text.isNotBlank()) println("$indent${view.javaClass.simpleName}: ${view.text}")
        }
        // Children keep their parent's indent, so indentation only sets dialogs apart.
        if (view is ViewGroup) (0 until view.childCount).forEach { printViews(view.getChildAt(it), indent) }
    }
}
