/*
 * Moshi adapter that turns the value read by readObject into a ContentDto, and writes non-null
 * ContentDto values through writeObject.
 */
package com.sydarix.qub.common.media.dto.moshi

import com.sydarix.qub.common.media.dto.library.ContentDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import util.readObject
import util.writeObject

class ContentDtoAdapter : JsonAdapter<ContentDto>() {

    @FromJson
    override fun fromJson(reader: JsonReader) = when (val result = reader.readObject()) {
        is ContentDto -> result
        else -> null
    }

    @ToJson
    override fun toJson(writer: JsonWriter, dto: ContentDto?) {
        // A null dto writes nothing.
        if (dto != null) writer.writeObject(dto)
    }
}
