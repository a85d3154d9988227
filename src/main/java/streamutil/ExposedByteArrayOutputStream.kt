/*
 * Exposes a byte stream's backing array directly, including capacity beyond the written bytes.
 */
package streamutil

import java.io.ByteArrayOutputStream

internal class ExposedByteArrayOutputStream(size: Int) : ByteArrayOutputStream(size) {
    val buffer: ByteArray
        get() = buf
}
