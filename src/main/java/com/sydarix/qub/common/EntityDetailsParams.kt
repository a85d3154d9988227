package com.sydarix.qub.common

/**
 * What identifies the entity asked of the content service: its slug, or a raw query parameter
 * taken from a deep link. bypassEmbargo asks for the entity even before its activation date.
 */
data class EntityDetailsParams(
    val slug: String? = null,
    val bypassEmbargo: Boolean = false,
    val queryParam: String? = null
)
