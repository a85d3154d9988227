/*
 * Turns JSON strings into EntityTypology values for Moshi and only reads. fromJson checks for a
 * JSON null, reads the string and passes it to parseEntityTypology, which matches it against each
 * known name. Any unrecognised name falls back to PAGE rather than failing, so an unknown type
 * does not stop the surrounding object from being read.
 */
package com.sydarix.qub.mobile.api2.moshi.adapters

import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class EntityTopologyAdapter: JsonAdapter<EntityTypology>() {

    /**
     * Matching is exact and case-sensitive, so "page" or "Page" falls through to else and still
     * yields PAGE. A PAGE result therefore cannot tell a real page from an unknown name.
     */
    private fun parseEntityTypology(entityTypology: String): EntityTypology {
        return when (entityTypology) {
            "POSTER" -> EntityTypology.POSTER
            "EXTERNAL_LINK" -> EntityTypology.EXTERNAL_LINK
            "VIDEO_SHOW" -> EntityTypology.VIDEO_SHOW
            "AUDIO_SEASON" -> EntityTypology.AUDIO_SEASON
            "AUDIO_STREAM" -> EntityTypology.AUDIO_STREAM
            "FEED" -> EntityTypology.FEED
            "LINK" -> EntityTypology.LINK
            "PAGE" -> EntityTypology.PAGE
            "AUDIO" -> EntityTypology.AUDIO
            "STORY" -> EntityTypology.STORY
            "VIDEO" -> EntityTypology.VIDEO
            "CUSTOM_PAGE" -> EntityTypology.CUSTOM_PAGE
            "VIDEO_PARENT" -> EntityTypology.VIDEO_PARENT
            "VIDEO_SEASON" -> EntityTypology.VIDEO_SEASON
            "VIDEO_STREAM" -> EntityTypology.VIDEO_STREAM
            "CAROUSEL" -> EntityTypology.CAROUSEL
            "CHANNEL" -> EntityTypology.CHANNEL
            "CONTEST" -> EntityTypology.CONTEST
            "AUDIO_SHOW" -> EntityTypology.AUDIO_SHOW
            else -> EntityTypology.PAGE
        }
    }

    @FromJson
    override fun fromJson(reader: JsonReader): EntityTypology? {
        // Peeking first lets a JSON null become a null result; calling nextString on a null token
        // would throw instead.
        return if (reader.peek() != JsonReader.Token.NULL) {
            val data = reader.nextString()
            parseEntityTypology(data)
        } else {
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, typology: EntityTypology?) {
        // Serialization is not supported; nothing is written.
    }
}
