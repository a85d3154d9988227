package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.squareup.moshi.Types
import java.io.File
import java.lang.reflect.ParameterizedType

/**
 * Shared helpers of the player and config code: FLV tag header fields, Moshi types of nested maps,
 * file clean-up and connectivity.
 */
object FlvBytes {
    /** `raw<args>`, e.g. List<ContentDto>. */
    @JvmStatic
    fun parameterizedType(raw: Class<*>, vararg args: Class<*>): ParameterizedType = Types.newParameterizedType(raw, *args)

    /** `raw<key, innerRaw<innerKey, innerValue>>`, e.g. Map<String, Map<String, String>>. */
    @JvmStatic
    fun parameterizedType(
        raw: Class<*>,
        key: Class<*>,
        innerRaw: Class<*>,
        innerKey: Class<*>,
        innerValue: Class<*>,
    ): ParameterizedType = Types.newParameterizedType(raw, key, Types.newParameterizedType(innerRaw, innerKey, innerValue))

    /** The unsigned 24-bit big-endian value at index 1 of an FLV tag header (its data size). */
    @JvmStatic
    fun readUInt24(bytes: ByteArray): Int =
        (bytes[1].toInt() and 0xFF shl 16) or (bytes[2].toInt() and 0xFF shl 8) or (bytes[3].toInt() and 0xFF)

    /** Writes the low 24 bits of [value] big-endian at [offset], the layout [readUInt24] reads. */
    @JvmStatic
    fun writeIntAt(bytes: ByteArray, value: Int, offset: Int) {
        bytes[offset] = (value ushr 16 and 0xFF).toByte()
        bytes[offset + 1] = (value ushr 8 and 0xFF).toByte()
        bytes[offset + 2] = (value and 0xFF).toByte()
    }

    /** Deletes [file] and, for a directory, everything under it. */
    @JvmStatic
    fun deleteRecursively(file: File): Boolean = file.deleteRecursively()

    /** Whether the device has a network that reaches the internet. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isConnected(context: Context): Boolean = isNetworkAvailable(context)
}
