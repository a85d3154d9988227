/*
 * Contract for counting incentive opportunities, recording later presses and delivering incentive
 * content.
 */
package app.incentive

import kotlinx.coroutines.flow.Flow

interface IncentiveService {

    fun recordLaterPress()

    suspend fun emitIfEligible()

    fun getConfigurations() : Flow<IncentiveConfiguration>
}
