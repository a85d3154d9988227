/*
 * Builds the header block shown above media details in Compose: a fixed 16:9 media area, an
 * optional sponsors strip, genre chips, a title, a description and a row of general information.
 * IxteViaHeader reads everything from one IxteViaModel plus a SponsorsConfiguration, and most
 * sections are emitted only when their data is present, so the header shrinks as fields go empty.
 * The bottom row is delegated to headerGeneralInformation, which takes its layout values from a
 * GeneralInformationUiConfig chosen by the isEpg flag passed down from the caller. Clicks on the
 * description go to the supplied listener.
 */
package ixtevia

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.nurun.tva_sports.R

import app.typography.ThemeTypographyProvider
import app.ixtevia.MediaDetailsFormatter
import app.contentscreen.IxteViaModel
import app.cards2.BlurTransformation
import sponsors.SponsorsConfiguration
import obdetro.getObdeTroIcon
import sponsors.SponsorsRow
import compose.utils.QubAsyncImage
import compose.utils.QubChannelLogo
import compose.utils.QubDescriptionText
import compose.utils.QubFlowRow
import compose.utils.QubLibraryButton

/**
 * Main composable for the head section on the screens that show media info (channel, program, episode, replay, etc.)
 *
 * @param state - [IxteViaModel] containing the media object (Channel/Episode/Movie)
 * @param sponsorsConfiguration - [SponsorsConfiguration] containing the sponsors object configured in an episode or channel
 * @param eventListener - [View.OnClickListener] click handler
 *
 */
@Composable
fun IxteViaHeader(
    state: IxteViaModel,
    sponsorsConfiguration: SponsorsConfiguration,
    eventListener: View.OnClickListener?,
    isEpg: Boolean = false,
) {
    // Children are stacked top to bottom in the order written below, so reordering the blocks
    // reorders the header; the background comes from the model's colour resource id.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(colorResource(id = state.backgroundColor)),
    ) {
        // The 16:9 ratio holds whichever branch fills the box, so the media area's height depends
        // only on the available width.
        Box(modifier = Modifier
            .aspectRatio(16f / 9)) {
            // A trailer always takes precedence over images when it has a non-empty referenceId; a
            // null trailer makes the safe call yield null, isNullOrEmpty returns true, and the
            // image branches are used instead.
            if (state.trailer?.referenceId.isNullOrEmpty().not()) {
                BrightCoveTrailerComposable(state.trailer)
            } else {
                // The blurred layout needs both the flag and a non-blank square URL; if the flag
                // is set but squareImageUrl is blank, the plain full-size image is shown instead.
                if (state.displayBlurryImage && state.squareImageUrl.isNotBlank()) {
                    // Drawn first, so it sits beneath the square image in the Box: the wide
                    // imageUrl, blurred with radius 30 and tinted, fills the whole area as a
                    // backdrop.
                    QubAsyncImage(
                        imageUrl = state.imageUrl,
                        modifier = Modifier
                            .fillMaxSize(),
                        errorPlaceHolderResId = state.placeholderImage,
                        preferredWidth = 1080,
                        showBlurred = true,
                        blurTransformation = BlurTransformation(
                            radius = 30
                        ),
                        tintResId = R.color.header_one_thumbnail_opacity_color,
                    )

                    // The square image is centred over the backdrop, padded vertically,
                    // constrained to a 1:1 ratio and clipped to rounded corners; it is requested
                    // at width 720, against 1080 for the full-width images.
                    QubAsyncImage(
                        imageUrl = state.squareImageUrl,
                        modifier = Modifier
                            .padding(vertical = dimensionResource(id = R.dimen.header_one_item_margin))
                            .aspectRatio(1f)
                            .align(Alignment.Center)
                            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.rounded_corners_background))),
                        errorPlaceHolderResId = state.placeholderImage,
                        preferredWidth = 720,
                    )
                } else {
                    // Without blur the wide imageUrl alone fills the 16:9 box.
                    QubAsyncImage(
                        imageUrl = state.imageUrl,
                        modifier = Modifier
                            .fillMaxSize(),
                        errorPlaceHolderResId = state.placeholderImage,
                        preferredWidth = 1080,
                    )
                }
            }
        }

        // The == true comparison treats a null sponsors list the same as an empty one, so the
        // strip is skipped in both cases.
        if (sponsorsConfiguration.sponsors?.isNotEmpty() == true) {
            // The background is applied before the padding, so the sponsor colour also covers the
            // padded margin around the row.
            val sponsorsRowModifier = Modifier
                .background(colorResource(id = R.color.sponsor_background))
                .padding(
                    start = dimensionResource(id = R.dimen.sponsors_padding_start),
                    top = dimensionResource(id = R.dimen.sponsors_padding_top),
                    end = dimensionResource(id = R.dimen.sponsors_padding_end),
                    bottom = dimensionResource(id = R.dimen.sponsors_padding_bottom),
                )
            Box(modifier = sponsorsRowModifier) {
                SponsorsRow(
                    sponsorsConfiguration, modifier = Modifier
                        .fillMaxWidth()
                )
            }
        }

        // A null or empty genre list emits nothing, so no spacing is left behind for the chips.
        state.genres?.let {
            if (it.isNotEmpty()) {
                Box(
                    modifier = Modifier.padding(
                        start = dimensionResource(id = R.dimen.spacing),
                        top = dimensionResource(id = R.dimen.eighteen_dp_spacing),
                        end = dimensionResource(id = R.dimen.spacing),
                        bottom = 0.dp,
                    )
                ) {
                    QubFlowRow(8.dp, 8.dp) {
                        // The inner it shadows the outer one: outside it is the genre list, inside
                        // it is each genre string. Each chip is clipped, then coloured, then
                        // padded, so the padding lies inside the rounded coloured shape.
                        it.forEach {
                            // Color.Unspecified lets the tag style decide the chip text
                            // colour.
                            Text(text = it, modifier = Modifier
                                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.tag_corner_size)))
                                .background(color = colorResource(id = R.color.genre_tag_color))
                                .padding(
                                    start = dimensionResource(id = R.dimen.small_spacing),
                                    end = dimensionResource(id = R.dimen.small_spacing),
                                    top = dimensionResource(id = R.dimen.very_small_spacing),
                                    bottom = dimensionResource(id = R.dimen.extra_small_spacing),
                                ),
                                color = Color.Unspecified,
                                style = ThemeTypographyProvider.resolveTypography().tag)
                        }
                    }
                }

            }
        }

        // A blank title removes the text entirely; a long title is cut to two lines.
        if (state.title.isNotBlank()) {
            Text(
                text = state.title,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.spacing),
                        top = dimensionResource(id = R.dimen.spacing),
                        end = dimensionResource(id = R.dimen.spacing),
                    )
                    .fillMaxWidth(),
                color = colorResource(id = R.color.header_one_title_text_color),
                maxLines = 2,
                style = ThemeTypographyProvider.resolveTypography().h3SemiBold,
            )
        }


        // The shown text is the formatter's combination of the raw description and the cast
        // details, built with the current Context on each recomposition.
        val description = MediaDetailsFormatter.formatDescription(context = LocalContext.current, state.description, state.castDetailsDto)

        // When the formatted text is blank the description component is not emitted, so the
        // eventListener gets no clicks from this header.
        if (description.isNotBlank()) {
            QubDescriptionText(
                text = description,
                onClickListener = eventListener,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.spacing)),
            )
        }

        // The information row is always emitted last, even when none of its items are shown, in
        // which case only its padding, and in EPG mode its fixed height, remain.
        headerGeneralInformation(state, isEpg)
    }
}

/**
 * Lays out the bottom row of channel logo, rating icon, release year, duration and library button
 * with label, each shown only when its model field allows, in that left-to-right order; spacing,
 * arrangement, height and label style come from the config picked by isEpg.
 */
@Composable
private fun headerGeneralInformation(model: IxteViaModel, isEpg: Boolean) {
    // EPG mode uses a start-aligned row with a fixed height from a dimension resource, small and
    // medium spacing values and the button2 label style.
    val uiConfig = if (isEpg) {
        GeneralInformationUiConfig(
            Arrangement.Start,
            dimensionResource(id = R.dimen.video_details_general_information_section_height),
            dimensionResource(R.dimen.small_spacing),
            dimensionResource(R.dimen.medium_spacing),
            ThemeTypographyProvider.resolveTypography().button2,
        )
    } else {
        // Outside EPG the row is centred, Dp.Unspecified leaves its height to the content, and the
        // two 0.dp values remove the remaining top padding and the gap before the library button.
        GeneralInformationUiConfig(
            Arrangement.Center,
            Dp.Unspecified,
            0.dp,
            0.dp,
            ThemeTypographyProvider.resolveTypography().headerIxteViaAddToLibraryText,
        )
    }
    // with brings the config's properties (rowHorizontalArrangement, rowPaddingTop, rowHeight,
    // libraryButtonPaddingStart, libraryButtonLabelStyle) into scope by their bare names.
    with(uiConfig) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = rowHorizontalArrangement,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.spacing),
                    top = rowPaddingTop,
                    end = dimensionResource(id = R.dimen.spacing),
                    bottom = 0.dp
                ).height(rowHeight)
        ) {
            // The logo appears only for a non-null, non-blank URL, and the model's placeholder
            // image is passed along with it.
            if (model.channelLogoUrl.isNullOrBlank().not()) {
                QubChannelLogo(
                    imageUrl = model.channelLogoUrl,
                    placeholderImageResId = model.placeholderImage,
                    sizeResId = R.dimen.more_menu_icon_size
                )
            }

            // A rating that getObdeTroIcon maps to null shows nothing. There is no text
            // fallback.
            model.obdeTro?.let {
                val obdeTroIconRes = getObdeTroIcon(it)
                if (obdeTroIconRes != null) {
                    // The icon is tinted with a single colour and sized to the information section
                    // height, the same dimension used for the EPG row height; it has no content
                    // description.
                    Image(painter = painterResource(id = obdeTroIconRes),
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(id = R.dimen.spacing),
                                end = 0.dp,
                                top = 0.dp,
                                bottom = 0.dp,
                            )
                            .height(dimensionResource(R.dimen.video_details_general_information_section_height)),
                        colorFilter = ColorFilter.tint(colorResource(id = R.color.video_details_icon_color)),
                        contentDescription = null)
                }
            }

            // The year gets a start gap of the standard spacing before it; a null or blank year
            // removes both the text and that gap.
            if (model.releaseYear.isNullOrBlank().not()) {
                Text(
                    text = model.releaseYear,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.spacing),
                            end = 0.dp,
                            top = 0.dp,
                            bottom = 0.dp,
                        ),
                    color = colorResource(id = R.color.video_details_duration_text_color),
                    style = ThemeTypographyProvider.resolveTypography().caption1,
                )
            }

            // The duration has no padding of its own, so it sits directly after the year or the
            // previous item.
            if (model.formatDuration.isNullOrBlank().not()) {
                Text(
                    text = model.formatDuration,
                    color = colorResource(id = R.color.video_details_duration_text_color),
                    style = ThemeTypographyProvider.resolveTypography().caption1,
                )
            }

            // The button and its text label are shown or hidden together by libraryButtonVisible;
            // the button receives the whole model as its state.
            if (model.libraryButtonVisible) {
                QubLibraryButton(
                    state = model,
                    R.dimen.header_one_loading_button_size,
                    R.color.add_to_library_label_color,
                    modifier = Modifier.padding(libraryButtonPaddingStart, 0.dp, 0.dp, 0.dp),
                )
                // The label style comes from the config: button2 in EPG mode, the header's
                // add-to-library text otherwise.
                Text(
                    text = stringResource(id = R.string.title_library),
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.small_spacing),
                            end = 0.dp,
                            top = 0.dp,
                            bottom = 0.dp,
                        ),
                    color = colorResource(id = R.color.add_to_library_label_color),
                    style = libraryButtonLabelStyle,
                )
            }
        }
    }
}
