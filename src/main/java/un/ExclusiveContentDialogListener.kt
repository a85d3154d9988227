package un

/**
 * Told what the user chose in the exclusive-content dialog: go back from the locked content, or
 * follow one of the dialog's links.
 */
interface ExclusiveContentDialogListener {
    fun onBack()

    fun onLinkClicked(url: String?)
}
