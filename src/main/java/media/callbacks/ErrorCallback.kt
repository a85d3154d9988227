/*
 * Callback that receives an error described as a single string.
 */
package media.callbacks

interface ErrorCallback {
    fun onError(value:String)
}
