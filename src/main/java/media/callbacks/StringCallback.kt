/*
 * Callback that delivers a single string value to its receiver.
 */
package media.callbacks

interface StringCallback {
    fun onValue(value:String)
}
