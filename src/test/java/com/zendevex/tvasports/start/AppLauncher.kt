package com.zendevex.tvasports.start

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.system.exitProcess

/**
 * Starts the app as Android starts it, under Robolectric: the Application from the manifest, then the launcher
 * activity (with the deep link of -Dapp.deeplink as its data, when given), following the activities it starts and
 * handing their results back, allowing the runtime permissions named in -Dapp.allow (e.g. BLUETOOTH_CONNECT) when asked and
 * declining the others. Taps each text of -Dapp.tap (comma separated, `\,` for a comma in a text; `#name` taps the shown view whose resource
 * entry name is `name`; a text not on screen is looked for by scrolling the shown lists), prints what the screen shows (view
 * texts and Compose texts) and writes a PNG (-Dapp.screenshot). Robolectric has no web engine, so a web view's page is
 * fetched here and its links are shown and tapped by their texts; a redirect out of http goes to the view's client,
 * as a browser would hand it over. Run by RunApp (README, "Starting the app"), which
 * starts the replacement backend first.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [RealTimeAudioTrack::class]) // audio plays at its own pace
@GraphicsMode(GraphicsMode.Mode.LEGACY) // the native runtime's font map fails to load on some machines
class AppLauncher {
    private val stack = ArrayDeque<Activity>()

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // Android grants the install-time (normal) permissions that the manifest asks for; Robolectric does not.
        shadowOf(context).grantPermissions(*normalPermissions(context))
        connectHost()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("no launcher activity in the manifest")
        System.getProperty("app.deeplink")?.takeIf { it.isNotBlank() }?.let {
            launch.action = Intent.ACTION_VIEW
            launch.data = Uri.parse(it)
        }
        open(launch)
        settle()
        System.getProperty("app.tap")?.split(Regex("(?<!\\\\),"))?.map { it.replace("\\,", ",").trim() }?.filter { it.isNotEmpty() }?.forEach { text ->
            // `@offline`: the device loses its network (as in flight mode).
            if (text == "@offline") return@forEach networkOff().also { println("network: off"); settle() }
            fun tapShown() = windows().reversed().any { if (text.startsWith("#")) tapNamed(it, text.drop(1)) else tap(it, text) }
            var tapped = tapShown()
            // A text below the fold: scroll the shown lists a step at a time until it is laid out.
            repeat(40) { if (!tapped && !text.startsWith("#") && scroll(stack.last().window.decorView)) { settle(); tapped = tapShown() } }
            println(if (tapped) "tapped: $text" else "not on screen: $text")
            settle()
        }
        val top = stack.last()
        println("screen: ${top.javaClass.name}")
        dump(top.window.decorView, 1)
        windows().drop(1).forEach { println("dialog:"); dump(it, 1) }
        screenshot(top)
        // Android's log: what the Firebase, comScore and ad stand-ins were given, and the errors (LoggerService's among them).
        ShadowLog.getLogs().filter { it.tag in setOf("FA", "comScore", "Ads", "IMASDK") || it.type >= Log.ERROR }
            .forEach { println("log ${it.tag}: ${it.msg.lineSequence().first()}") }
    }

    /** The shown windows: the top activity's, then the dialogs shown over it (a bottom sheet, an alert), the last on top. */
    private fun windows(): List<View> =
        listOf(stack.last().window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    private val runtimePermissions = setOf(
        "android.permission.POST_NOTIFICATIONS", "android.permission.READ_PHONE_STATE",
        "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.BLUETOOTH_CONNECT", "android.permission.RECORD_AUDIO",
    )

    private fun normalPermissions(context: android.content.Context): Array<String> =
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
            .filter { name ->
                runCatching { context.packageManager.getPermissionInfo(name, 0).protection == PermissionInfo.PROTECTION_NORMAL }
                    .getOrDefault(name !in runtimePermissions)
            }.toTypedArray()

    private fun open(intent: Intent) {
        val name = intent.component?.className ?: return println("opened outside the app: ${intent.data ?: intent}")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<out Activity>
        // A singleTask activity that runs already gets the intent through onNewIntent (the activities above it stay here).
        val running = stack.lastOrNull { it.javaClass == type }
        val info = RuntimeEnvironment.getApplication().packageManager.getActivityInfo(intent.component!!, 0)
        if (running != null && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            return InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(running, intent)
        }
        stack.addLast(Robolectric.buildActivity(type, intent).setup().get())
    }

    /**
     * Runs the main looper and follows started and finished activities until nothing changes for a while (work on
     * background threads, such as the network calls, gets real time to finish).
     */
    private fun settle() {
        var quiet = 0
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            Thread.sleep(50)
            // The system's download service finishes what the app queued in the DownloadManager.
            completeDownloads().forEach(::println)
            val top = stack.last()
            printMessages(top.window.decorView)
            // An activity below the top one may start one too (the shell relaunching itself with a Branch link's path).
            val next = shadowOf(top).nextStartedActivity ?: stack.firstNotNullOfOrNull { shadowOf(it).nextStartedActivity }
            if (next?.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
                // Android's permission dialog: the user allows those named in -Dapp.allow and declines the others
                // (runtime permissions are not granted at install).
                val names = next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES).orEmpty()
                val allowed = names.filter { it.substringAfterLast('.') in System.getProperty("app.allow").orEmpty().split(',').map(String::trim) }
                shadowOf(top.application).grantPermissions(*allowed.toTypedArray())
                println("permissions asked, allowed: ${allowed.joinToString()}, declined: ${(names.toList() - allowed.toSet()).joinToString()}")
                // Answered as the dialog's result to the activity that asked (it may be under the top one), which also
                // ends its pending request (else a later one is refused).
                val results = IntArray(names.size) { if (names[it] in allowed) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
                val asking = stack.lastOrNull { shadowOf(it).lastRequestedPermission?.requestedPermissions?.contentEquals(names) == true } ?: top
                shadowOf(asking).receiveResult(next, Activity.RESULT_OK, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
                return@repeat
            }
            if (next != null) {
                open(next)
                return@repeat
            }
            if (top.isFinishing && stack.size > 1) {
                stack.removeLast()
                val parent = stack.last()
                val result = shadowOf(top)
                shadowOf(parent).receiveResult(top.intent, result.resultCode, result.resultIntent)
                return@repeat
            }
            quiet = if (Looper.getMainLooper().queue.isIdle) quiet + 1 else 0
            if (quiet >= 10) return
        }
    }

    private val messagesShown = mutableSetOf<View>()

    /** Prints a snackbar's message once, as it shows (it is gone again before the screen settles). */
    private fun printMessages(view: View) {
        if (view.id == com.google.android.material.R.id.snackbar_text && view is TextView && view.isShown && messagesShown.add(view)) println("message: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printMessages(view.getChildAt(i))
    }

    private fun composeNodes(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return (view as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.let { all(it) } ?: emptyList()
    }

    private fun nodeText(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
            ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")

    /** Links (text to address) of the page that each web view shows, fetched from the address it was told to load. */
    private val pages = HashMap<WebView, Pair<String, Map<String, String>>>()

    private fun links(view: WebView): Map<String, String> {
        val url = shadowOf(view).lastLoadedUrl ?: return emptyMap()
        pages[view]?.takeIf { it.first == url }?.let { return it.second }
        val html = runCatching { URL(url).readText() }.getOrDefault("")
        val found = Regex("<a[^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>").findAll(html)
            .associate { it.groupValues[2].replace(Regex("<[^>]*>"), "").trim() to it.groupValues[1].replace("&amp;", "&") }
        pages[view] = url to found
        return found
    }

    private fun follow(view: WebView, href: String) {
        val connection = URL(href).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val location = connection.getHeaderField("Location")
        if (connection.responseCode / 100 != 3 || location == null) return view.loadUrl(href)
        if (location.startsWith("http")) return follow(view, location)
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(location)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        if (!view.webViewClient.shouldOverrideUrlLoading(view, request)) view.loadUrl(location)
    }

    private fun tap(view: View, text: String): Boolean {
        if (!view.isShown) return false
        if (view is WebView) links(view)[text]?.let { follow(view, it); return true }
        if (view is TextView && view.text?.toString() == text) {
            var target: View? = view
            while (target != null && !target.isClickable) target = target.parent as? View
            return (target ?: view).performClick()
        }
        composeNodes(view).firstOrNull { node ->
            nodeText(node) == text || node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }?.let { node ->
            node.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
            return true
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) if (tap(view.getChildAt(i), text)) return true
        return false
    }

    /** Taps the shown view whose resource entry name is [name] (or its nearest clickable parent). */
    private fun tapNamed(view: View, name: String): Boolean {
        if (!view.isShown) return false
        if (view.id != View.NO_ID && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == name) {
            var target: View? = view
            while (target != null && !target.isClickable) target = target.parent as? View
            return (target ?: view).performClick()
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) if (tapNamed(view.getChildAt(i), name)) return true
        return false
    }

    /** Scrolls each shown list under [view] (RecyclerView, Compose lazy list) half a screen down, or a row half its width along; false if none could move. */
    private fun scroll(view: View): Boolean {
        if (!view.isShown) return false
        var moved = false
        if (view is RecyclerView && view.canScrollVertically(1)) {
            view.scrollBy(0, view.height / 2)
            moved = true
        } else if (view is RecyclerView && view.canScrollHorizontally(1)) {
            view.scrollBy(view.width / 2, 0)
            moved = true
        }
        composeNodes(view).filter { node ->
            node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)?.let { it.value() < it.maxValue() } == true
        }.forEach { node ->
            node.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, node.size.height / 2f)?.let { moved = moved || it }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) moved = scroll(view.getChildAt(i)) || moved
        return moved
    }

    private fun dump(view: View, depth: Int) {
        if (!view.isShown) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        // A control's state: selected (e.g. a play/pause button while playing), a progress bar's progress.
        val state = (if (view.isSelected && view !is TextView) " [selected]" else "") + ((view as? ProgressBar)?.let { " [${it.progress}/${it.max}]" } ?: "")
        if (text != null || id != null) println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { ": $it" } ?: "") + state)
        composeNodes(view).mapNotNull { nodeText(it) }.filter { it.isNotBlank() }.forEach { println("  ".repeat(depth + 1) + "compose: $it") }
        if (view is WebView) {
            shadowOf(view).lastLoadedUrl?.let { println("  ".repeat(depth + 1) + "page: $it") }
            links(view).keys.forEach { println("  ".repeat(depth + 1) + "link: $it") }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }

    private fun screenshot(activity: Activity) {
        val file = File(System.getProperty("app.screenshot", "target/screenshots/app.png"))
        try {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: $file")
        } catch (e: Throwable) {
            println("no screenshot on this machine: $e")
        }
    }
}

/** The README's start command runs this: `mvn -q test-compile exec:exec@app`. */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        // The replacement backend (stubs/backend) runs beside the app, which reaches it through backend.url.
        val server = backend.BackendServer.start()
        System.setProperty("backend.url", server.url)
        // Branch's link service is its replacement beside it, opened with the replacement's placeholder key.
        System.setProperty("branch.url", server.branch.url)
        System.setProperty("branch.key", backend.BranchLinks.KEY)
        backend.BranchLinks.trust()
        val result = JUnitCore.runClasses(AppLauncher::class.java)
        // What the app sent to the server's analytics, identity and socket services (Segment's batches as their calls).
        server.store.analyticsEvents.forEach { event ->
            val batch = ((event["body"] as? Map<*, *>)?.get("batch") as? List<*>)?.map { it as Map<*, *> }
            println("server got: ${event["event"]} " + (batch?.joinToString { "${it["type"]} ${it["name"] ?: it["event"] ?: it["userId"]}" } ?: event["body"]))
        }
        server.sockets.events.forEach { println("socket server got: ${it["event"]} ${it["channels"]} ${it["payload"]}") }
        server.stop()
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
