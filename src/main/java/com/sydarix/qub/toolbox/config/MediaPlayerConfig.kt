/*
 * Groups optional player keys, an account id, ad base URLs, a cast receiver app id and a delay in
 * milliseconds, all defaulting to null.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

@Keep
data class MediaPlayerConfig(
    val brightcoveAccountId: String? = null,
    val brightcoveKey: String? = null,
    val jwpKey: String? = null,
    val adsBaseUrl: String? = null,
    val castReceiverAppId: String? = null,
    val pauseAdsBaseUrl: String? = null,
    val shouldContinueDelayMs: Long? = null,
)
