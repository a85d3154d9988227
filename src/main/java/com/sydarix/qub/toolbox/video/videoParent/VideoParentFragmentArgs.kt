package com.sydarix.qub.toolbox.video.videoParent

import android.os.Bundle
import androidx.navigation.NavArgs
import com.sydarix.qub.common.media.dto.AnalyticsDto

/**
 * Arguments of the video parent screen, as VideoParentDirections puts them in the bundle. The slug
 * and analyticsDto are required; a missing title reads as empty.
 */
data class VideoParentFragmentArgs(
    val slug: String,
    val videoParentTitle: String,
    val analyticsDto: AnalyticsDto
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoParentFragmentArgs {
            // The stored AnalyticsDto is unmarshalled with this app's classes.
            bundle.setClassLoader(VideoParentFragmentArgs::class.java.classLoader)
            val slug = bundle.getString("slug")
                ?: throw IllegalArgumentException("Required argument \"slug\" is missing or null")
            val analyticsDto = bundle.get("analyticsDto") as AnalyticsDto?
                ?: throw IllegalArgumentException("Required argument \"analyticsDto\" is missing or null")
            return VideoParentFragmentArgs(slug, bundle.getString("videoParentTitle").orEmpty(), analyticsDto)
        }
    }
}
