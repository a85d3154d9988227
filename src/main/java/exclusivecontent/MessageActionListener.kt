package exclusivecontent

interface MessageActionListener {
    /**
     * Both default to nothing, so implementers supply only the actions they handle.
     */
    fun onPrimaryAction() {}
    fun onSecondaryAction() {}
}
