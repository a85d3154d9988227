/*
 * Drives an add-to-library button for one content item. init(configuration) must run before the
 * add or remove actions, because they read the lateinit configuration; it then fetches the
 * favorite state once. A coroutine started at construction also follows the library cache and
 * posts each state change whose content id matches the configured item, so the button tracks adds
 * and removes made elsewhere.
 */
package app.library

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.library2.ContentLibrary
import usecase.GetStateFavoriteUseCase
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.library.LibraryState
import kotlinx.coroutines.launch
import moreMenu.command.AddToLibraryCommand
import moreMenu.command.CommandConfiguration
import moreMenu.command.RemoveFromLibraryCommand

class LibraryButtonViewModel(
    private val getStateFavoriteUseCase: GetStateFavoriteUseCase,
    private val addToLibraryCommand: AddToLibraryCommand,
    private val removeFromLibraryCommand: RemoveFromLibraryCommand,
    private val libraryDataCache: ContentLibrary
) : ViewModel() {

    private lateinit var configuration : LibraryButtonConfiguration

    val libraryState : MutableLiveData<LibraryState> = MutableLiveData()

    init {
        viewModelScope.launch {
            libraryDataCache.observeContents().collect{
                if (configuration.contentDto.contentId == it.first.contentId){
                    libraryState.postValue(it.second)
                }
            }
        }
    }

    private suspend fun loadLibraryState() {
        val state = getStateFavoriteUseCase.getStateFavorite(listOf(configuration.contentDto))
        if (state.status == Status.SUCCESS) {
            // True only when the result list has a non-null first element; an empty or null list
            // gives false, so the item shows as DELETED.
            val isFavorite =
                state.data?.firstOrNull()?.let { true } ?: false
            libraryState.postValue(if (isFavorite) LibraryState.ADDED else LibraryState.DELETED)
        } else {
            // Any non-success status is shown as DELETED rather than surfaced as an error.
            libraryState.postValue(LibraryState.DELETED)
        }
    }

    fun addToLibrary(){
        addToLibraryCommand.execute(
            CommandConfiguration(
                contentDto = configuration.contentDto,
                coroutineScope = viewModelScope,
                fragmentManager = configuration.fragmentManager
            )
        )
    }

    fun init(configuration: LibraryButtonConfiguration) {
        this.configuration = configuration
        viewModelScope.launch {
            loadLibraryState()
        }
    }
    fun removeFromLibrary() {
        // Unlike addToLibrary, no fragment manager is passed here.
        removeFromLibraryCommand.execute(
            CommandConfiguration(
                contentDto = configuration.contentDto,
                coroutineScope = viewModelScope
            )
        )
    }
}
