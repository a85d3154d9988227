package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sydarix.pfu.content_delivery_service.v1.model.ExternalLinkEntity
import com.sydarix.pfu.mobile.service.v2.model.EntitySchema
import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.lang.reflect.Modifier
import java.lang.reflect.Type

/**
 * Reads the content service's model the way its Jackson annotations describe it: a reference
 * entity's class comes from its `@class` property, or else from its `typology` and `schema`
 * (a missing schema is read as ENTITY); date-times are ISO offset date-times; enums that declare
 * a `fromValue` factory are read and written by their value.
 */
class MoshiAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val rawType = Types.getRawType(type)
        return when {
            rawType == OffsetDateTime::class.java -> OffsetDateTimeAdapter.nullSafe()
            rawType.isEnum && valueFactory(rawType) != null -> ValueEnumAdapter(rawType, valueFactory(rawType)!!).nullSafe()
            ReferenceEntity::class.java.isAssignableFrom(rawType) -> ReferenceEntityAdapter(this, rawType, annotations, moshi).nullSafe()
            else -> kotlinClasses.create(type, annotations, moshi)
        }
    }

    // Kotlin classes (the session, the DTOs) are read through their constructors by moshi-kotlin.
    private val kotlinClasses = DefaultJsonAdapterFactory()

    private fun valueFactory(enumType: Class<*>) =
        runCatching { enumType.getMethod("fromValue", String::class.java) }.getOrNull()?.takeIf { Modifier.isStatic(it.modifiers) }

    private object OffsetDateTimeAdapter : JsonAdapter<OffsetDateTime>() {
        override fun fromJson(reader: JsonReader): OffsetDateTime = OffsetDateTime.parse(reader.nextString())

        override fun toJson(writer: JsonWriter, value: OffsetDateTime?) {
            writer.value(value?.let { DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(it) })
        }
    }

    private class ValueEnumAdapter(private val enumType: Class<*>, private val fromValue: java.lang.reflect.Method) : JsonAdapter<Any>() {
        override fun fromJson(reader: JsonReader): Any? = fromValue.invoke(null, reader.nextString())

        override fun toJson(writer: JsonWriter, value: Any?) {
            // The value is what getValue() gives, the constant's name when the enum has none.
            writer.value(value?.let { runCatching { enumType.getMethod("getValue").invoke(it) }.getOrNull()?.toString() ?: (it as Enum<*>).name })
        }
    }

    private class ReferenceEntityAdapter(
        private val factory: MoshiAdapterFactory,
        private val requestedType: Class<*>,
        private val annotations: Set<Annotation>,
        private val moshi: Moshi,
    ) : JsonAdapter<Any>() {

        override fun fromJson(reader: JsonReader): Any? {
            val value = reader.readJsonValue() as? Map<*, *> ?: return null
            return adapterFor(concreteClass(value)).fromJsonValue(value)
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            if (value == null) writer.nullValue() else adapterFor(value.javaClass).toJson(writer, value)
        }

        // The reflective adapter of the class itself, behind this factory.
        @Suppress("UNCHECKED_CAST")
        private fun adapterFor(type: Class<*>): JsonAdapter<Any> =
            factory.kotlinClasses.create(type, annotations, moshi) as JsonAdapter<Any>? ?: moshi.nextAdapter(factory, type, annotations)

        /**
         * The class named by @class (read in this model's package), else the one of the typology
         * and schema; a class that does not fit the requested type gives the requested type.
         */
        private fun concreteClass(value: Map<*, *>): Class<*> {
            val named = (value["@class"] as? String)?.substringAfterLast('.')?.substringAfterLast('$')
                ?: value["typology"]?.toString()?.let { typology ->
                    val presentation = EntitySchema.fromValue(value["schema"]?.toString()) == EntitySchema.PRESENTATION
                    TYPOLOGY_CLASSES[typology]?.let { if (presentation) it.second else it.first }
                }
            val found = named?.let { name ->
                MODEL_PACKAGES.firstNotNullOfOrNull { runCatching { Class.forName("$it.$name") }.getOrNull() }
            }
            return found?.takeIf { requestedType.isAssignableFrom(it) } ?: requestedType
        }
    }

    private companion object {
        // The mobile service's package, and the content delivery service's, where the few model classes sit that the
        // app names there.
        val MODEL_PACKAGES: List<String> =
            listOf(ReferenceEntity::class.java.`package`!!.name, ExternalLinkEntity::class.java.`package`!!.name)

        // Typology to its entity and presentation classes; null where the service has no such class.
        val TYPOLOGY_CLASSES: Map<String, Pair<String?, String?>> = mapOf(
            "STORY" to ("StoryEntity" to "StoryPresentationEntity"),
            "FEED" to ("FeedEntity" to "FeedPresentationEntity"),
            "LINK" to (null to "LinkPresentationEntity"),
            "PAGE" to ("PageEntity" to "PagePresentationEntity"),
            "POSTER" to (null to "PosterPresentationEntity"),
            "EXTERNAL_LINK" to ("ExternalLinkEntity" to "ExternalLinkPresentationEntity"),
            "VIDEO" to ("VideoEntity" to "VideoPresentationEntity"),
            "VIDEO_PARENT" to ("VideoParentEntity" to "VideoParentPresentationEntity"),
            "VIDEO_SHOW" to ("VideoShowEntity" to "VideoShowPresentationEntity"),
            "VIDEO_SEASON" to ("VideoSeasonEntity" to null),
            "VIDEO_STREAM" to ("VideoStreamEntity" to "VideoStreamPresentationEntity"),
            "AUDIO" to ("AudioEntity" to "AudioPresentationEntity"),
            "AUDIO_SHOW" to ("TelraFenEntity" to "TelraFenPresentationEntity"),
            "AUDIO_SEASON" to ("AudioSeasonEntity" to null),
            "AUDIO_STREAM" to ("AudioStreamEntity" to "AudioStreamPresentationEntity"),
            "CHANNEL" to ("ChannelEntity" to "ChannelPresentationEntity"),
            "CAROUSEL" to ("ContainerEntity" to null),
            "CUSTOM_PAGE" to ("CustomPageEntity" to "CustomPagePresentationEntity"),
            "CONTEST" to ("ContestEntity" to "ContestPresentationEntity"),
        )
    }
}
