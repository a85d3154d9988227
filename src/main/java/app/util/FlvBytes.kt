package app.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import amf.AmfBoolean
import amf.AmfDate
import amf.AmfEcmaArray
import amf.AmfNull
import amf.AmfNumber
import amf.AmfObject
import amf.AmfStrictArray
import amf.ScriptDataObject
import app.ads.AdPositionSwitchMap
import com.a.a.a.a.b.a.d_2
import com.jwplayer.pub.api.media.ads.AdPosition
import com.squareup.moshi.Types
import config.AdProperties
import java.io.DataInput
import java.io.File
import java.io.IOException
import media.MediaItemData
import org.json.JSONArray
import org.json.JSONObject
import presentation.ScreenInfo
import session.SessionInfo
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

    /** The version of the web player core the app bundles; the copy on disk is redone when it differs. */
    private const val PLAYER_CORE_VERSION = "4.0"

    /** Whether the device lacks Google's services and so cannot cast (Amazon's Fire devices). */
    @JvmStatic
    fun isRestricted(): Boolean = "Amazon".equals(Build.MANUFACTURER, ignoreCase = true)

    /** The identifier of the bundled web player core, which names the copy made on disk. */
    @JvmStatic
    fun getIdentifier(): String = PLAYER_CORE_VERSION

    /** The text a label shows for a title or countdown the player gives: none shows as empty. */
    @JvmStatic
    fun toDisplayText(text: String?): String = text ?: ""

    /** Whether a playlist file is one the player fetches ahead of playing it: a web (http or https) file. */
    @JvmStatic
    fun shouldPreload(file: String?): Boolean =
        file != null && (file.startsWith("http://", ignoreCase = true) || file.startsWith("https://", ignoreCase = true))

    /**
     * The JSON of the web player's setup for [config]: its playlist, mute and controls, related feed
     * and cast session, the screen it shows on, the playback session and which native parts
     * (IMA ads, casting) the player has.
     */
    @JvmStatic
    fun buildSetupJson(
        config: AdProperties,
        screen: ScreenInfo,
        session: SessionInfo,
        appInfo: com.facebook.i_2?,
        imaEnabled: Boolean,
        castEnabled: Boolean,
    ): String {
        val parser = io.branch.referral.r_2.c0()
        val playlist = JSONArray()
        for (item in config.playlist.orEmpty()) {
            playlist.put(parser.c(item as MediaItemData))
        }
        val setup = JSONObject()
        setup.put("playlist", playlist)
        setup.put("mute", config.mute == true)
        setup.put("controls", config.uiConfig.controls)
        config.relatedConfig?.let { setup.put("related", JSONObject().put("file", it.file)) }
        config.castInfo?.let { setup.put("cast", JSONObject().put("receiver", it)) }
        setup.put("width", screen.widthPixels)
        setup.put("height", screen.heightPixels)
        setup.put("density", screen.density.toDouble())
        setup.put("sessionId", session.sessionId)
        setup.put("app", session.packageName)
        setup.put("ima", imaEnabled)
        setup.put("chromecast", castEnabled)
        return setup.toString()
    }

    /**
     * An ad break position as the measurement SDK's position: pre-, mid- and post-rolls as such,
     * API and unknown breaks as standalone; null stays null.
     */
    @JvmStatic
    fun toPosition(position: AdPosition?): d_2? = when (position?.let {
        AdPositionSwitchMap.`$SwitchMap$com$jwplayer$pub$api$media$ads$AdPosition`[it.ordinal]
    }) {
        null -> null
        1 -> d_2.PREROLL
        2 -> d_2.MIDROLL
        3 -> d_2.POSTROLL
        else -> d_2.STANDALONE
    }

    /** The player licence key the app stored ("jw-license" in the "jw-prefs" preferences), or null. */
    @JvmStatic
    fun getLicenseKey(context: Context): String? =
        context.getSharedPreferences("jw-prefs", Context.MODE_PRIVATE).getString("jw-license", null)
}
