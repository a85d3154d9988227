/*
 * Keeps the trailer sound preference under TRAILER_SOUND_ON on top of the ad playback policy.
 * Sound stays off until a value is stored.
 */
package app.ixtevia

import app.prefs.SettingsStore
import app.player.brightcove.AdPlaybackPolicy
import com.brightcove.player.edge.Catalog

class TrailerVideoPlayerViewModel(
    propertiesService: SettingsStore,
    catalog: Catalog,
) : AdPlaybackPolicy(catalog) {

    private val properties = propertiesService

    fun isTrailerSoundOn(): Boolean {
        return properties.getBoolean("TRAILER_SOUND_ON", false)
    }

    /**
     * Stores sound on as the negation of [muted].
     */
    fun setTrailerMuted(muted: Boolean) {
        properties.putBoolean("TRAILER_SOUND_ON", !muted)
    }
}
