package app.ixtevia

import app.prefs.SettingsStore
import app.player.brightcove.AdPlaybackPolicy
import com.brightcove.player.edge.Catalog

class TrailerVideoPlayerViewModel(
    propertiesService: SettingsStore,
    catalog: Catalog,
) : AdPlaybackPolicy(catalog) {

    private val properties = propertiesService

    /**
     * Defaults to false, so trailers start muted until sound is turned on.
     */
    fun isTrailerSoundOn(): Boolean {
        return properties.getBoolean("TRAILER_SOUND_ON", false)
    }

    /**
     * The argument is stored negated; the view passes its mute flag here.
     */
    fun setTrailerSoundOn(soundOn: Boolean) {
        properties.putBoolean("TRAILER_SOUND_ON", !soundOn)
    }
}
