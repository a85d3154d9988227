/*
 * Application class that gives the video players their Brightcove account and policy keys, JW
 * Player key and pause-ad unit from the injected remote configuration. It also sets up the Branch
 * SDK when created and starts Koin with the app's modules. The key getters resolve configSource
 * lazily through Koin, so they can only be called after initialize has started Koin. initBranch
 * builds the Branch singleton only when none exists, taking its key from manifest metadata or a
 * string resource. It then starts a preinstall file reader on a background thread when a system
 * property names that file.
 */
package com.zendevex.tvasports

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log

import app.appModule
import app.ads.AdsProvider
import app.config3.RemoteConfigSource
import app.di5.AppConfig

import com.sydarix.qub.toolbox.BaseQubApplication

import common.commonModule

import data.dataModule

import domain.domainModule

import io.branch.referral.Branch
import io.branch.referral.PrefHelper
import io.branch.referral.PreinstallFileReader

import com.sydarix.qub.common.media.dto.TypologyEnum

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

import service.serviceModule

import toolbox.toolboxModule

import app.content3.uiModule

import unstable.UnstableFeature

import util.TestModeUtils

@UnstableFeature
class TVASApplication : BaseQubApplication(), AppConfig, AdsProvider {
    // The player keys come with the remote configuration's media player settings.
    private val configSource: RemoteConfigSource by inject()

    /**
     * All three keys are read from loggingConfig on every call, so they follow whatever the
     * configuration currently holds.
     */
    override fun getAccountId(): String = configSource.loggingConfig.brightcoveAccountId
    override fun getPolicyKey(): String = configSource.loggingConfig.brightcoveKey
    override fun getPlayerKey(): String = configSource.loggingConfig.jwpKey

    // The video players' pause ads take the configuration's ad unit name for videos.
    override fun getAdUnit(): String? = configSource.authConfig.unitNames[TypologyEnum.VIDEO.value]

    /**
     * Branch is set up after the base class's own onCreate has finished.
     */
    override fun onCreate() {
        super.onCreate()
        initBranch()
    }

    private fun initBranch() {
        // The checked value is a non-empty literal, so the log line always runs.
        if (!TextUtils.isEmpty("!SDK-VERSION-STRING!:io.branch.sdk.android:library:5.0.3")) {
            Log.i("BranchSDK", "!SDK-VERSION-STRING!:io.branch.sdk.android:library:5.0.3")
        }
        Branch.enableLogging()

        // isProduction is just the negation of the test-mode check made on this context.
        val isProduction = !TestModeUtils.checkTestMode(this)

        /** Initialize the Branch singleton */
        val branch = Branch.getInstance()
        // When a singleton already exists, key lookup is skipped and only the preinstall step
        // below runs.
        if (branch == null) {
            val testMode = TestModeUtils.checkTestMode(this)
            // This always ends up equal to checkTestMode: for example, true gives isProduction
            // false, so testModeEnabled is true.
            TestModeUtils.testModeEnabled = if (isProduction) false else testMode
            // key starts null, so the lookup inside the next check always runs.
            var key: String? = null
            if (TextUtils.isEmpty(key)) {
                val metaKey =
                    if (TestModeUtils.testModeEnabled) "io.branch.sdk.BranchKey.test" else "io.branch.sdk.BranchKey"
                // Failures such as a missing package entry are swallowed, leaving key null for the
                // resource fallback.
                try {
                    val info: ApplicationInfo = this.packageManager.getApplicationInfo(
                        this.packageName,
                        PackageManager.GET_META_DATA
                    )
                    val bundle = info.metaData
                    if (bundle != null) {
                        key = bundle.getString(metaKey)
                        try {
                            // In test mode, fall back to the live key
                            if (key == null && TestModeUtils.testModeEnabled) {
                                key = bundle.getString("io.branch.sdk.BranchKey")
                            }
                        } catch (e: Exception) {
                        }
                    }
                } catch (e: Exception) {
                }

                // getIdentifier returns 0 when no such string resource exists, and the resulting
                // lookup failure is caught, leaving key empty.
                if (TextUtils.isEmpty(key)) {
                    try {
                        val resources = this.resources
                        val resID = resources.getIdentifier(metaKey, "string", this.packageName)
                        key = resources.getString(resID)
                    } catch (ignore: Exception) {
                    }
                }
            }
            // With no key from metadata or resources, a warning is logged and a fixed placeholder
            // is used instead.
            if (TextUtils.isEmpty(key)) {
                PrefHelper.Debug("Warning: Please enter your branch_key in your project's Manifest file!")
                key = "bnc_no_value"
            }
            // Builds the singleton with the key and registers Branch's activity lifecycle
            // observer on this application.
            Branch.getAutoInstance(applicationContext, key!!)
        }

        // Read again because the block above may have just created the singleton.
        val instance = Branch.getInstance()
        if (instance != null) {
            // SystemProperties is reached through reflection, and any failure leaves the path
            // null.
            var preinstallFilePath: String? = null
            try {
                val c = Class.forName("android.os.SystemProperties")
                val `m` = c.getMethod("get", String::class.java)
                preinstallFilePath = m.invoke(null, "io.branch.preinstall.apps.path") as String?
            } catch (ignored: Exception) {
            }
            // TextUtils.isEmpty treats both null and an empty string as no path, so the reader
            // runs only for a real value.
            if (!TextUtils.isEmpty(preinstallFilePath)) {
                // The file is read on its own thread, so onCreate does not wait for it.
                val newThread = Thread(PreinstallFileReader(preinstallFilePath, instance, this))
                newThread.start()
            }
        }
    }

    /**
     * Starts Koin with the application context and the seven listed modules, so every module can
     * resolve the Android context.
     */
    override fun initialize() {
        startKoin {
            androidContext(this@TVASApplication)
            val modules = listOf(
                appModule,
                commonModule,
                dataModule,
                domainModule,
                toolboxModule,
                serviceModule,
                uiModule
            )
            modules(modules)
        }
    }
}
