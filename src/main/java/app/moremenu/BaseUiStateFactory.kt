package app.moremenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import moreMenu.command.CommandConfiguration

/**
 * The more menu sheet's view model: builds the menu of the configured content with its factory and
 * runs the command of the item the user picks.
 */
class BaseUiStateFactory : ViewModel() {

    private val items = MutableLiveData<List<MoreMenuItem>>()
    private var configuration: MoreMenuConfiguration? = null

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
                coroutineScope = viewModelScope,
                navController = config.navController,
                context = config.context,
                fragmentManager = config.fragmentManager,
                inDownloadOnlyMode = config.inDownloadOnlyMode,
                ixteViaDto = config.parentDto
            )
        )
    }
}
