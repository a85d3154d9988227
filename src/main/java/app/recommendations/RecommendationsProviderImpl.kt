/*
 * Declares a RecommendationsProvider holding a RecommendationsDataSource, adding no members of its
 * own.
 */
package app.recommendations

import recommendations.RecommendationsDataSource
import recommendations.RecommendationsProvider

class RecommendationsProviderImpl(private val recommendationsProvider: RecommendationsDataSource) :
    RecommendationsProvider
