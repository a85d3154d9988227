/*
 * Base Application that runs the subclass's initialize() first, then sets up logging, time zone
 * data and a process lifecycle observer. Injected fields are lazy, so each is resolved only when
 * first read. A return from background triggers a content refresh. On newer Android versions it
 * also locks the .jar files in the cache directory to owner-read-only, both existing files and
 * files created later.
 */
package com.sydarix.qub.toolbox

import com.sydarix.qub.toolbox.config.AnalyticsConfig
import android.app.Application
import android.os.Build
import android.os.FileObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import api.ApiConfigProvider
import com.jakewharton.threetenabp.AndroidThreeTen
import app.config3.RemoteConfigSource
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.LoggerService
import network.UserAgentBuilder
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.io.File
import java.nio.file.Files
import java.nio.file.attribute.PosixFilePermission

abstract class BaseQubApplication : Application(), ApiConfigProvider, DefaultLifecycleObserver {
    /**
     * Each injected field resolves from Koin on first read, so none may be touched before
     * initialize() has run.
     */
    private val config: RemoteConfigSource by inject()
    private val errorReporter: LoggerService by inject()
    private val analytics: AnalyticsConfig by inject()
    private val syncManager: ContentSource by inject()
    private val userAgentBuilder: UserAgentBuilder by inject()

    /**
     * The first start after launch finds this false and skips the refresh, so only a start that
     * follows a process-wide stop refreshes content.
     */
    private var wasStopped = false
    private var cacheObserver: FileObserver? = null

    abstract fun initialize()

    override fun onCreate() {
        super<Application>.onCreate()
        initialize()
        // The app's LoggerService logs through Timber; this tree writes what it logs to Android's log (once a process).
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        AndroidThreeTen.init(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // From API 34 the platform refuses dynamically loaded code files that are writable, so
        // jars already present are locked at once and new ones as they appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Cached .jar files are made read-only for the owner
            cacheDir.listFiles()?.filter { it.name.endsWith(".jar") }?.forEach { file ->
                setOwnerReadOnly(file)
            }
            watchCacheDirectory()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (wasStopped) {
            MainScope().launch {
                syncManager.refreshContent()
            }
            wasStopped = false
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        wasStopped = true
    }

    /**
     * These getters read the config on every access, so callers get current values rather than a
     * copy taken at startup.
     */
    override val apiKey: String get() = config.routingConfig.apiKey
    override val clientId: String get() = config.cacheConfig.clientId
    override val userAgent: String get() = userAgentBuilder.build()
    override val apiBaseUrl: String get() = config.routingConfig.url

    private fun watchCacheDirectory() {
        val path = cacheDir.path

        // This is kept in a field because a FileObserver stops delivering events once it is
        // garbage collected, and it only reacts to file creation.
        cacheObserver = object : FileObserver(path, FileObserver.CREATE) {
            override fun onEvent(event: Int, fileName: String?) {
                if (fileName?.endsWith(".jar") == true) {
                    setOwnerReadOnly(File(cacheDir, fileName))
                }
            }
        }

        cacheObserver?.startWatching()
    }

    /**
     * All other permission bits are removed, leaving owner read only, and any failure is logged
     * rather than rethrown.
     */
    private fun setOwnerReadOnly(file: File) {
        try {
            Files.setPosixFilePermissions(file.toPath(), setOf(PosixFilePermission.OWNER_READ))
        } catch (e: Exception) {
            errorReporter.log(e)
        }
    }
}
