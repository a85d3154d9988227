/*
 * Reads VideoParentSubTypology from JSON strings for Moshi and writes nothing. fromJson returns
 * null for a JSON null. Otherwise it passes the string to parseVideoParentSubTypology, which
 * accepts both bare names and names prefixed with VIDEO_PARENT_.
 */
package com.sydarix.qub.mobile.api2.moshi.adapters

import com.sydarix.pfu.mobile.service.v2.model.VideoParentSubTypology
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class VideoParentSubTypologyAdapter : JsonAdapter<VideoParentSubTypology>() {

    /**
     * Two spellings lead to each of DOCUMENTARY, MOVIE and PERFORMANCE; for example, "MOVIE" and
     * "VIDEO_PARENT_MOVIE" both give MOVIE. SHOW has no branch, so "SHOW", "VIDEO_PARENT_SHOW" and
     * any unknown string all reach it through else.
     */
    private fun parseVideoParentSubTypology(videoParentSubTypology: String): VideoParentSubTypology {
        return when (videoParentSubTypology) {
            "DOCUMENTARY" -> VideoParentSubTypology.DOCUMENTARY
            "VIDEO_PARENT_DOCUMENTARY" -> VideoParentSubTypology.DOCUMENTARY
            "MOVIE" -> VideoParentSubTypology.MOVIE
            "PERFORMANCE" -> VideoParentSubTypology.PERFORMANCE
            "VIDEO_PARENT_PERFORMANCE" -> VideoParentSubTypology.PERFORMANCE
            "VIDEO_PARENT_MOVIE" -> VideoParentSubTypology.MOVIE
            else -> VideoParentSubTypology.SHOW
        }
    }

    @FromJson
    override fun fromJson(reader: JsonReader): VideoParentSubTypology? {
        return if (reader.peek() != JsonReader.Token.NULL) {
            val data = reader.nextString()
            parseVideoParentSubTypology(data)
        } else {
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, typology: VideoParentSubTypology?) {
        // Serialization is not supported; nothing is written.
    }
}
