/*
 * Contract exposing one read-only flag that reports whether work is still active.
 */
package com.sydarix.qub.toolbox

interface Cancellable {

    val isActive: Boolean
}
