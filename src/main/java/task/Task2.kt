/*
 * Declares a single execute action that reports its outcome as a Boolean.
 */
package task

interface Task2 {
    fun execute(): Boolean
}
