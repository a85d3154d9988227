package com.sydarix.qub.toolbox.audio.show

import android.os.Bundle
import androidx.navigation.NavArgs
import com.sydarix.qub.common.media.dto.AnalyticsDto

/**
 * Arguments of the audio show screen, as TelraFenDirections puts them in the bundle. The slug
 * and analyticsDto are required; a missing title reads as empty.
 */
data class TelraFenFragmentArgs(
    val slug: String,
    val telraFenTitle: String,
    val analyticsDto: AnalyticsDto
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TelraFenFragmentArgs {
            // The stored AnalyticsDto is unmarshalled with this app's classes.
            bundle.setClassLoader(TelraFenFragmentArgs::class.java.classLoader)
            val slug = bundle.getString("slug")
                ?: throw IllegalArgumentException("Required argument \"slug\" is missing or null")
            val analyticsDto = bundle.get("analyticsDto") as AnalyticsDto?
                ?: throw IllegalArgumentException("Required argument \"analyticsDto\" is missing or null")
            return TelraFenFragmentArgs(slug, bundle.getString("telraFenTitle").orEmpty(), analyticsDto)
        }
    }
}
