/*
 * Passes reads straight through to two injected services. Page slugs are the app config's
 * hideSources list, the primary value is the analytics config's baseUrl, and card styles come from
 * ContentStyleService, which gets the page slug, source and first-card flag unchanged.
 */
package com.sydarix.qub.toolbox

import com.sydarix.qub.common.media.dto.StyleDto
import app.config3.RemoteConfigSource
import contentstyle.ContentStyleService

abstract class ConfigStyleProvider(
    private val configService: RemoteConfigSource,
    private val contentStyleService: ContentStyleService
) {
    fun getPageSlugs(): List<String> {
        return configService.appConfig.hideSources
    }

    fun getPrimaryConfigValue(): String {
        return configService.analyticsConfig.baseUrl
    }

    fun getContentStyle(
        pageSlug: String?,
        source: String?,
        isFirstCard: Boolean
    ): StyleDto? {
        return contentStyleService.getContentStyle(pageSlug, source, isFirstCard)
    }
}
