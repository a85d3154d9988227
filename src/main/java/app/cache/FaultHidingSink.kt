/*
 * Wraps a Sink so that IOExceptions from write, flush and close go to onException instead of the
 * caller. After the first failure hasErrors stays set, and later writes discard their bytes, while
 * flush and close still reach the delegate.
 */
package app.cache

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/** Reports IO failures to [onException] instead of throwing, and drops further writes after a failure. */
internal class FaultHidingSink(
    delegate: Sink,
    private val onException: (IOException) -> Unit
) : ForwardingSink(delegate) {
    private var hasErrors = false

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            hasErrors = true
            onException(e)
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            hasErrors = true
            onException(e)
        }
    }

    override fun write(source: Buffer, byteCount: Long) {
        if (hasErrors) {
            // Consumes the bytes without writing them, so the caller's buffer drains as if the
            // write had succeeded.
            source.skip(byteCount)
        } else try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasErrors = true
            onException(e)
        }
    }
}
