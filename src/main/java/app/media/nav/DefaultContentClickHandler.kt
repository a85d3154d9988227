/*
 * Partial ContentClickHandler that ignores poster clicks and leaves the other methods to
 * subclasses.
 */
package app.media.nav

import com.sydarix.qub.common.media.dto.PosterDto

abstract class DefaultContentClickHandler : ContentClickHandler {

    override fun onPosterClicked(posterDto: PosterDto) {
    }
}
