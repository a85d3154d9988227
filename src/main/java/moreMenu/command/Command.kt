/*
 * A single-method contract that every dispatched action implements.
 */
package moreMenu.command

interface Command {

    fun execute(commandConfiguration: CommandConfiguration)
}
