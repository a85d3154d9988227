/*
 * Lets a connection fragment ask its host dialog to dismiss or become non-cancelable.
 */
package app.connection

interface ConnectionDialogCallback {
    fun onDialogDismissed()
    fun onCancellationDisabled()
}
