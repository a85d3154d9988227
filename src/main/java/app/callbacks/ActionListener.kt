/*
 * Declares a single no-argument callback, onAction.
 */
package app.callbacks

interface ActionListener {
    fun onAction()
}
