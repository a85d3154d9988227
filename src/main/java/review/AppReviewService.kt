package review

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Decides when to ask the user for an in-app review and signals the screen that shows the prompt.
 */
interface AppReviewService {
    /** A review prompt is due (the user has not answered and the app was opened often enough). */
    val isLoaded: Boolean

    /** Emits each time the review prompt is to be shown. */
    val appReviewSignal: Flow<Unit>

    /** Counts this opening of the app; signals are emitted in scope. */
    fun init(scope: CoroutineScope)

    /** Asks for the prompt now, whatever the counters say. */
    fun requestReview()
}
