/*
 * Reports whether casting is allowed and is told when a cast is blocked.
 */
package cast2

interface Callback {
    fun isCastAllowed(): Boolean

    fun onCastBlocked()
}
