/*
 * Builds an audio configuration from FLV audio tags and turns AMF script data into plain Java
 * maps. readSequenceHeader maps a tag's sound format, rate and type ordinals to a media type, a
 * sampling rate and a channel count. It stores them, with the AAC sequence header bytes, in
 * audioConfig. The read loop in TaskRunner resets audioConfig, calls readSequenceHeader until
 * audioConfig is set and stops when running is cleared. It also uses convertMap to flatten script
 * tags into metadata maps.
 */
package app.stream;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.z_2;
import com.stw.core.media.format.flv.FlvAudioTag$AacPacketType;
import com.stw.core.media.format.flv.FlvAudioTag$SoundFormat;
import com.tritondigital.net.streaming.proxy.decoder.AudioConfig$ChannelCount;
import com.tritondigital.net.streaming.proxy.decoder.AudioConfig$MediaType;
import com.tritondigital.net.streaming.proxy.decoder.AudioConfig$SamplingRate;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import amf.AmfBoolean;
import amf.AmfEcmaArray;
import amf.AmfNumber;
import amf.AmfObject;
import amf.ScriptDataObject;

import app.flv.AudioTag;

import handler.BaseStreamHandler;
import handler.HandlerConfig;

public final class AacConfigHandler extends BaseStreamHandler {
    /**
     * Null until readSequenceHeader succeeds. While it is null, the read loop treats each audio
     * tag as a possible header rather than as data.
     */
    public z_2 audioConfig;
    public Thread thread;
    /**
     * Checked before each tag in the read loop; clearing it ends reading after the current tag.
     */
    public boolean running;

    public AacConfigHandler() {
        HandlerConfig handlerConfig = new HandlerConfig();
        handlerConfig.mode = 0;
        this.config = handlerConfig;
    }

    /**
     * Returns false only for an AAC tag whose packet type is not SequenceHeader, and leaves
     * audioConfig unchanged in that case. A non-AAC tag still produces a config, with a null
     * header, and returns true.
     */
    public final boolean readSequenceHeader(@NonNull AudioTag audioTag) {
        byte[] header;
        FlvAudioTag$SoundFormat soundFormat = audioTag.soundFormat;
        FlvAudioTag$SoundFormat aacFormat = FlvAudioTag$SoundFormat.AAC;
        if (soundFormat == aacFormat) {
            if (soundFormat == aacFormat) {
                if (audioTag.aacPacketType == FlvAudioTag$AacPacketType.SequenceHeader) {
                    // The body is read once and cached on the tag, so a later access reuses the
                    // same array.
                    if (audioTag.bodyBytes == null) {
                        byte[] body = audioTag.getBody();
                        audioTag.bodyBytes = body;
                        audioTag.bodySize = 0;
                    }
                    header = audioTag.bodyBytes;
                } else {
                    return false;
                }
            } else {
                throw new IllegalStateException("Tag is not in AAC format");
            }
        } else {
            header = null;
        }
        // Format ordinal 3 gives MP3 and ordinal 6 gives AAC; any other ordinal stays UNKNOWN.
        int ordinal = audioTag.soundFormat.ordinal();
        AudioConfig$MediaType mediaType = AudioConfig$MediaType.UNKNOWN;
        if (ordinal != 3) {
            if (ordinal == 6) {
                mediaType = AudioConfig$MediaType.AAC;
            }
        } else {
            mediaType = AudioConfig$MediaType.MP3;
        }
        // For example, rate ordinal 4 gives RATE_44K and ordinal 3 gives RATE_22K; every other
        // ordinal gives UNKNOWN.
        int rateOrdinal = audioTag.soundRate.ordinal();
        AudioConfig$SamplingRate samplingRate = AudioConfig$SamplingRate.UNKNOWN;
        if (rateOrdinal != 3) {
            if (rateOrdinal == 4) {
                samplingRate = AudioConfig$SamplingRate.RATE_44K;
            }
        } else {
            samplingRate = AudioConfig$SamplingRate.RATE_22K;
        }
        // Type ordinal 0 gives MONO and 1 gives STEREO; any other ordinal stays UNKNOWN.
        int typeOrdinal = audioTag.soundType.ordinal();
        AudioConfig$ChannelCount channelCount = AudioConfig$ChannelCount.UNKNOWN;
        if (typeOrdinal != 0) {
            if (typeOrdinal == 1) {
                channelCount = AudioConfig$ChannelCount.STEREO;
            }
        } else {
            channelCount = AudioConfig$ChannelCount.MONO;
        }
        this.audioConfig = new z_2(mediaType, samplingRate, channelCount, header, 21);
        return true;
    }

    /**
     * Clears result first, then puts exactly one entry into it for each key of map. Type 0 becomes
     * the number value, 1 the boolean, and 2 the string form of the object's value. Type 8 becomes
     * a nested HashMap filled by recursion, and every other type, including 5, becomes null.
     */
    public static void convertMap(Map map, HashMap result) {
        Object value;
        result.clear();
        for (String key : (Set<String>) map.keySet()) {
            // Every value must be a ScriptDataObject and every key a String, or the casts throw
            // ClassCastException.
            ScriptDataObject scriptDataObject = (ScriptDataObject) map.get(key);
            int type = scriptDataObject.getType();
            if (type != 0) {
                if (type != 1) {
                    if (type != 2) {
                        value = null;
                        if (type != 5) {
                            if (type == 8) {
                                HashMap nested = new HashMap();
                                // Recursion depth follows the nesting depth of ECMA arrays. An
                                // array inside an array yields a HashMap inside a HashMap.
                                convertMap(((AmfEcmaArray) scriptDataObject).properties, nested);
                                value = nested;
                            } else {
                                scriptDataObject.getType();
                            }
                        }
                    } else {
                        value = String.valueOf(((AmfObject) scriptDataObject).value);
                    }
                } else {
                    value = ((AmfBoolean) scriptDataObject).value;
                }
            } else {
                value = ((AmfNumber) scriptDataObject).value;
            }
            result.put(key, value);
        }
    }
}
