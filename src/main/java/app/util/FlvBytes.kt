package app.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.amf.AmfBoolean
import app.amf.AmfDate
import app.amf.AmfEcmaArray
import app.amf.AmfNull
import app.amf.AmfNumber
import app.amf.AmfObject
import app.amf.AmfStrictArray
import app.amf.ScriptDataObject
import com.squareup.moshi.Types
import java.io.DataInput
import java.io.File
import java.io.IOException
import java.lang.reflect.ParameterizedType

/**
 * Shared helpers of the player and config code: FLV tag header fields, AMF0 script values, Moshi
 * types of nested maps, file clean-up and connectivity.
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

    /**
     * Reads one AMF0 value of an FLV script tag: its type marker, then its data. A type that a
     * script tag doesn't carry (reference, movie clip, XML, typed object) is an IOException.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readAmfValue(input: DataInput): ScriptDataObject = readAmfData(input.readUnsignedByte(), input)

    private fun readAmfData(type: Int, input: DataInput): ScriptDataObject = when (type) {
        0 -> AmfNumber(input.readDouble())
        1 -> AmfBoolean(input.readUnsignedByte() != 0)
        2 -> AmfObject(readAmfString(input, input.readUnsignedShort()))
        3, 8 -> AmfEcmaArray(type).also { array ->
            // the ECMA array's count is only a hint: the pairs run to the end marker
            if (type == 8) input.readInt()
            while (true) {
                val name = readAmfString(input, input.readUnsignedShort())
                val marker = input.readUnsignedByte()
                if (name.isEmpty() && marker == 9) break
                array.properties[name] = readAmfData(marker, input)
            }
        }
        5, 6 -> AmfNull(type)
        10 -> AmfStrictArray().also { array -> repeat(input.readInt()) { array.values.add(readAmfValue(input)) } }
        11 -> AmfDate(input.readDouble(), input.readShort())
        12 -> AmfObject(readAmfString(input, input.readInt()))
        else -> throw IOException("Unsupported AMF0 type $type")
    }

    private fun readAmfString(input: DataInput, length: Int): String {
        val bytes = ByteArray(length)
        input.readFully(bytes)
        return String(bytes, Charsets.UTF_8)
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
