/*
 * Turns reference ids into content and pushes each result to a shared flow that observers collect.
 * Results come from an in-memory cache while younger than a lifetime set in remote config;
 * otherwise they are fetched from the reference service. Fetched content is cached under both its
 * own id and the requested reference id.
 */
package media.reference

import app.config3.RemoteConfigSource
import app.content4.ReferenceEntitiesService
import time.Clock2
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ReferenceEntitiesDataSource(
    private val referenceEntitiesService: ReferenceEntitiesService,
    configService: RemoteConfigSource,
    private val clock: Clock2
) {

    private val cacheTtlMillis: Long = configService.appConfig.contentRefDurationMs
    private val contentFlow = MutableSharedFlow<ContentDto>()
    private var cache = HashMap<String, ResolvedContent>()

    private suspend fun getRemoteContentDto(referenceDtoId: String): ContentDto? {
        val remote = referenceEntitiesService.resolveReferenceDto(referenceDtoId)?.data
        remote?.let { resolved ->
            cacheContent(resolved)
            cache[referenceDtoId] = ResolvedContent(resolved, clock.currentTimeMillis())
            resolved.extraData = resolved.extraData
        }
        return remote
    }

    fun getCachedContent(referenceDtoId: String): ContentDto? {
        val cached = cache[referenceDtoId]
        val now = clock.currentTimeMillis()
        // A missing entry gives age zero but still yields null. With a 60000 ms lifetime, content
        // resolved at 1000 is returned up to 61000 inclusive.
        val lastResolved = cached?.resolveDate ?: now
        val age = now - lastResolved
        return if (age <= cacheTtlMillis) cached?.contentDto else null
    }

    fun observeContent(): SharedFlow<ContentDto> = contentFlow.asSharedFlow()

    suspend fun resolveReferenceDtoIds(referenceDtoIds: List<String>) {
        referenceDtoIds.forEach { id ->
            val content = getCachedContent(id) ?: getRemoteContentDto(id)
            // With no replay or buffer, emit waits for every current collector and drops the item
            // when none are collecting.
            content?.let { contentFlow.emit(it) }
        }
    }

    fun cacheContent(contentDto: ContentDto) {
        val now = clock.currentTimeMillis()
        cache[contentDto.id] = ResolvedContent(contentDto, now)
    }

}
