package com.sydarix.qub.api.slug.model

import androidx.annotation.Keep

/**
 * The slug service's answer for an address: its id and the names of the apps that can open it.
 */
@Keep
data class SlugAppSchemeSupported(
    val id: String = "",
    val supportedAppNames: List<String> = listOf()
)
