package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

/**
 * The app review section of the remote configuration, as received; absent values are null.
 */
@Keep
data class AppReviewConfig(
    val maxViewedCount: Int? = null,
    val minAppOpenedCount: Int? = null,
    val feedbackUrl: String? = null
)
