/*
 * Lets callers get the connection fragment's direction without an instance.
 */
package app.connection

import androidx.navigation.NavDirections
abstract class ToolboxHolder {
    companion object {
        fun getToolbox(): NavDirections {
            return com.sydarix.qub.toolbox.ConnectionNavDirections.toConnectionFragment()
        }
    }
}
