package com.sydarix.qub.common

/**
 * What identifies the entity asked of the content service: its slug, or a raw query parameter
 * taken from a deep link. bypassEmbargo asks for the entity even before its activation date.
 * count and offset page through the entity's contents; null leaves the service's default.
 */
data class EntityDetailsParams(
    val slug: String? = null,
    val bypassEmbargo: String? = null,
    val queryParam: String? = null,
    val count: Int? = null,
    val offset: Int? = null
)
