/*
 * Returns the ViewModel stored under a key. If the store holds no matching instance, one is
 * created through the factory and stored under that key.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import kotlin.reflect.KClass

import providers.ViewModelProviders

public class ViewModelProviderImpl
public constructor(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras,
) {
    public operator fun <T : ViewModel> get(
        modelClass: KClass<T>,
        key: String = ViewModelProviders.getDefaultKey(modelClass),
    ): T {
        val viewModel = store.get(key)

        // An instance of another class under the same key is replaced by a newly created one.
        if (modelClass.isInstance(viewModel)) {
            (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(viewModel!!)
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
        // Copies the caller's extras, so adding the key leaves the originals unchanged.
        val mutableExtras = MutableCreationExtras(extras)
        mutableExtras.set(ViewModelProviders.ViewModelKey, key)
        return createViewModel(factory, modelClass, mutableExtras).also { store.put(key, it) }
    }
}
