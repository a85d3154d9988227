package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

/**
 * The catch-all, added last: Kotlin classes no earlier adapter took are read and written through
 * their constructors by moshi-kotlin; any other type is left to Moshi's own adapters.
 */
class DefaultJsonAdapterFactory : JsonAdapter.Factory {

    private val kotlinClasses = KotlinJsonAdapterFactory()

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
        kotlinClasses.create(type, annotations.toMutableSet(), moshi)
}
