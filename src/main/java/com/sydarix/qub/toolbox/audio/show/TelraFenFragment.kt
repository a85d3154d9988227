/*
 * Backs the audio show details screen: it reads the show's slug, title and analytics data from the
 * navigation arguments, and it tags the screen as an audio season with the radio family. The view
 * model is injected through Koin. Any click on the registered listener opens a description dialog.
 * That dialog shows the title and description currently held in the view model's media LiveData.
 */
package com.sydarix.qub.toolbox.audio.show

import android.view.View
import app.telrafen.TelraFenViewModel
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import com.sydarix.qub.toolbox.navigation.ItemType
import app.description.DescriptionDialogFragment
import app.ixtevia.BaseIxteViaFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class TelraFenFragment : BaseIxteViaFragment<TelraFenDto>() {

    override val viewModel: TelraFenViewModel by viewModel()

    override val itemType: ItemType
        get() = ItemType.AudioSeason

    /**
     * Only read through isSeasonsEnabled. It starts false, so seasons are reported as disabled
     * unless something sets this field.
     */
    private var isExpanded = false

    override fun isSeasonsEnabled(): Boolean = isExpanded

    fun onDescriptionClick() {
        showDescriptionDialog()
    }

    /**
     * Each call parses the bundle again through fromBundle, which throws if any required argument
     * is missing. With no arguments at all, the alias is an empty string.
     */
    override fun getContentAlias(): String = arguments?.let { TelraFenFragmentArgs.fromBundle(it).slug } ?: ""

    override fun getContentType(): String? = MultiContentTypeEnum.AUDIO_SHOW_DETAILS.value

    override fun getFamilyType(): FamilyTypeEnum = FamilyTypeEnum.RADIO

    override fun getScreenTitle() = arguments?.let { TelraFenFragmentArgs.fromBundle(it).telraFenTitle } ?: ""

    override fun getAnalyticsDto(): AnalyticsDto? = arguments?.let { TelraFenFragmentArgs.fromBundle(it).analyticsDto }

    override fun hasPlayableContent() = true

    /**
     * Title and description are read at click time, so both are null if the media has not loaded
     * yet. The three trailing nulls fill the dialog's remaining positional parameters.
     */
    private fun showDescriptionDialog() {
        DescriptionDialogFragment
            .newInstance(
                title = viewModel.mediaLiveData.value?.title,
                description = viewModel.mediaLiveData.value?.description,
                null,
                null,
                null
            )
            .show(parentFragmentManager, "DescriptionDialogFragment")
    }

    /**
     * Every click goes to the description dialog, whichever view was clicked.
     */
    override val clickListener: View.OnClickListener = View.OnClickListener {
        onDescriptionClick()
    }
}
