package viewmodel

import androidx.lifecycle.ViewModel

import kotlin.reflect.KClass

/**
 * Entry representing an initializer for a specific [ViewModel] class.
 *
 * @param T The type of [ViewModel] that this entry initializes.
 * @property clazz The [KClass] of the [ViewModel] to be initialized.
 * @property initializer A lambda function that receives [CreationExtras] and returns
 * the [ViewModel] instance.
 */
public class InitializerEntry<T : ViewModel>(
    public val clazz: KClass<T>,
    public val initializer: CreationExtras.() -> T
)
