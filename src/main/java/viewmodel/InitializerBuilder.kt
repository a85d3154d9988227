package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kotlin.reflect.KClass

import providers.ViewModelProviders
import providers.canonicalName

/**
 * Builder class for constructing a [ViewModelProvider.Factory].
 *
 * Allows mapping multiple [ViewModel] types to their initializers and building a combined factory.
 */
@ExtrasMarker
public class InitializerBuilder {
    private val initializers = mutableMapOf<KClass<*>, InitializerEntry<*>>()

    /**
     * Adds an initializer function for a specific [ViewModel] type.
     *
     * @param T The type of [ViewModel] being initialized.
     * @param clazz The [KClass] of the [ViewModel] for retrieval when the factory is created.
     * @param initializer A lambda function that receives [CreationExtras] and returns the [ViewModel] instance.
     * @throws IllegalArgumentException If an initializer is already added for the given [ViewModel] type.
     */
    public fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: CreationExtras.() -> T) {
        if (clazz in initializers) {
            throw IllegalArgumentException(
                "A `initializer` with the same `clazz` has already been added: ${clazz.canonicalName}."
            )
        }
        initializers[clazz] = InitializerEntry(clazz, initializer)
    }

    /**
     * Constructs a factory from the added initializers.
     *
     * @return A factory capable of creating the specified ViewModels.
     */
    public fun build(): ViewModelProvider.Factory = ViewModelProviders.createInitializerFactory(initializers.values)
}
