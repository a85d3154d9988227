/*
 * The click events the lock dialog forwards from its buttons.
 */
package exclusivecontent

interface ExclusiveDialogListener {
    fun onUnlock()
    fun onUserStatus()
    fun onHelp()
    fun onBack()
    fun onClose()
}
