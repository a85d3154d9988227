/*
 * Callback contract that receives the new visibility state as a Boolean.
 */
package com.sydarix.qub.toolbox

interface VisibilityListener {
    fun onVisibilityChanged(visible: Boolean)
}
