package app.moremenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import moreMenu.command.CommandConfiguration

/**
 * The more menu sheet's view model: builds the menu of the configured content with its factory and
 * runs the command of the item the user picks. The sheet closes as soon as an item is picked, which clears this view
 * model, so the commands run in a scope of their own that outlives it.
 */
class BaseUiStateFactory : ViewModel() {

    private val items = MutableLiveData<List<MoreMenuItem>>()
    private var configuration: MoreMenuConfiguration? = null
    private val commandScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun menuItems(): LiveData<List<MoreMenuItem>> = items

    fun setConfiguration(moreMenuConfiguration: MoreMenuConfiguration) {
        configuration = moreMenuConfiguration
        viewModelScope.launch {
            moreMenuConfiguration.moreMenuFactory.createMenu(
                moreMenuConfiguration.contentDto,
                moreMenuConfiguration.parentDto,
                moreMenuConfiguration.isLite
            ).collect { items.value = it }
        }
    }

    fun selectItem(moreMenuItem: MoreMenuItem) {
        val config = configuration ?: return
        moreMenuItem.command.execute(
            CommandConfiguration(
                contentDto = config.contentDto,
                coroutineScope = commandScope,
                navController = config.navController,
                context = config.context,
                fragmentManager = config.fragmentManager,
                inDownloadOnlyMode = config.inDownloadOnlyMode,
                ixteViaDto = config.parentDto
            )
        )
    }
}
