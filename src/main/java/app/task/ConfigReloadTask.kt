package app.task

import app.config3.RemoteConfigSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Reloads the configuration (the environment widget runs it once another environment is chosen).
 * The fetch runs in the background; its state reaches the config source's observers.
 */
class ConfigReloadTask(private val configSource: RemoteConfigSource) : TaskAction {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun execute() {
        scope.launch { configSource.fetchConfig() }
    }
}
