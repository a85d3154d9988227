package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import providers.ViewModelProviders

/**
 * A [ViewModelProvider.Factory] that retrieves [ViewModel]s through input[initializers].
 *
 * @param initializers the list of [InitializerEntry]s with entries used to create ViewModels.
 */
public class InitializerViewModelFactory
public constructor(
    vararg initializers: InitializerEntry<*>,
) : ViewModelProvider.Factory {
    private val initializers: Array<out InitializerEntry<*>> = initializers

    public override fun <VM : ViewModel> create(modelClass: Class<VM>, extras: CreationExtras): VM {
        return ViewModelProviders.createViewModelFromInitializers(
            modelClass.kotlin,
            extras,
            *initializers
        )
    }
}
