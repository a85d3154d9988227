package app.util

import android.app.Activity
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

    /** The rotation of [activity]'s display, one of the Surface.ROTATION_ values (0..3). */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun readRotation(activity: Activity): Int = activity.windowManager.defaultDisplay.rotation

    /**
     * A display rotation as the angle a web page reads from window.orientation: 0 upright, 90 and
     * -90 for the two landscape sides, 180 upside down.
     */
    @JvmStatic
    fun toOrientation(rotation: Int): Int = when (rotation) {
        1 -> 90
        2 -> 180
        3 -> -90
        else -> 0
    }
}
