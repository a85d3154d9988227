/*
 * Wraps Moshi's own ContainerEntity adapter so that decoding can drop some containers, while
 * encoding passes straight through. The nested factory claims only unannotated ContainerEntity
 * types and hands the wrapper the next adapter Moshi would have used.
 */
package container.moshi

import com.sydarix.pfu.mobile.service.v2.model.ContainerEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

internal class ContainerEntityAdapter(private val delegate: JsonAdapter<ContainerEntity>) : JsonAdapter<ContainerEntity>() {
    object ContainerEntityAdapterFactory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            // Requests that carry a qualifier annotation go to other factories, so those fields
            // skip this filtering.
            if (annotations.isNotEmpty()) {
                return null
            }
            if (Types.getRawType(type) == ContainerEntity::class.java) {
                // nextAdapter skips this factory, so the delegate is the next matching adapter
                // rather than this wrapper again, which would recurse forever.
                val delegate: JsonAdapter<ContainerEntity> = moshi.nextAdapter(this, type, annotations)
                return ContainerEntityAdapter(delegate)
            }
            return null
        }
    }

    override fun toJson(writer: JsonWriter, value: ContainerEntity?) {
        writeEntity(writer, value)
    }

    override fun fromJson(reader: JsonReader): ContainerEntity? {
        val containerEntity = delegate.fromJson(reader)
        containerEntity?.let {
            val associatedEntities = containerEntity.associatedEntities
            if (associatedEntities != null) {
                // A non-null empty list yields null unless lazyFetch is exactly true. For example,
                // an empty list with lazyFetch null or false returns null, while a null list keeps
                // the entity.
                if (associatedEntities.isEmpty() && containerEntity.lazyFetch != true) {
                    return null
                }
            }
        }
        return containerEntity
    }

    fun writeEntity(writer: JsonWriter, containerEntity: ContainerEntity?) {
        delegate.toJson(writer, containerEntity)
    }
}
