package exclusivecontent

interface MessageActionListener {
    /**
     * Defaults to nothing, so implementers must supply only the secondary action.
     */
    fun onPrimaryAction() {}
    fun onSecondaryAction()
}
