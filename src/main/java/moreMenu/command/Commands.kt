/*
 * Supplies a fresh Command that ignores its configuration and does nothing.
 */
package moreMenu.command

object Commands {

    fun noOpCommand() = object : Command {
        override fun execute(commandConfiguration: CommandConfiguration) {
            // NOOP
        }
    }
}
