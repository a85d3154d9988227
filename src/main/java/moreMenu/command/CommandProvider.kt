/*
 * Looks up the Command that carries out a given CommandType.
 */
package moreMenu.command

import com.sydarix.qub.toolbox.moreMenu.command.CommandType

interface CommandProvider {
    fun getCommand(commandType: CommandType): Command
}
