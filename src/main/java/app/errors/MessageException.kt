/*
 * An IOException whose message is assigned after construction, not passed in.
 */
package app.errors

import java.io.IOException

class MessageException : IOException() {
    override var message: String? = null
}
