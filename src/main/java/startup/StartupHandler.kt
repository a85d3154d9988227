package startup

import app.task.TaskAction

/**
 * Runs the tasks that must run each time the main flow starts, in the order they are given.
 */
class StartupHandler(
    private val startupTasks: List<TaskAction>,
) {

    fun onStartup() {
        startupTasks.forEach { it.execute() }
    }
}
