/*
 * Fetches content details by id. When a non-null result carries no data and is not a cancellation
 * error, it emits that id on a shared flow, then returns the result unchanged.
 */
package app.content4

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.ContentDto
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import usecase.GetCdsEntityDetailsUseCase

/**
 * Resolves the content of a reference id and publishes the ids whose content could not be resolved.
 */
class ReferenceEntitiesService(
    private val getCdsEntityDetailsUseCase: GetCdsEntityDetailsUseCase
) {

    /**
     * With no replay or buffer, emit suspends until current subscribers take the id; with no
     * subscribers the id is dropped.
     */
    private val referenceRequests = MutableSharedFlow<String>()

    fun observeReferenceRequests(): SharedFlow<String> = referenceRequests.asSharedFlow()

    suspend fun resolveReferenceDto(referenceDtoId: String): CommonResult<out ContentDto>? {
        val contentResult = getCdsEntityDetailsUseCase.getCdsEntityDetails(id = referenceDtoId)
        val contentDto: ContentDto? = contentResult?.data

        // Null results and cancellation errors are not reported as unresolved.
        if(contentDto != null || contentResult == null || isCancelledResult(contentResult)) {
            return contentResult
        }

        referenceRequests.emit(referenceDtoId)
        return contentResult
    }

    /**
     * On the JVM, coroutine cancellation exceptions are this java.util.concurrent type, so
     * cancelled lookups match here.
     */
    private fun isCancelledResult(result: CommonResult<out ContentDto>?): Boolean {
        return result?.status == Status.ERROR && result.exception is CancellationException
    }
}
