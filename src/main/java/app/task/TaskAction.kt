/*
 * Single-method interface for an action run with no arguments and no result.
 */
package app.task

interface TaskAction {
    fun execute()
}
