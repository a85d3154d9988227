/*
 * Implements ServiceBackedSource with an empty body and holds a ContentApi it never reads.
 */
package app.provider

import app.content.api.ContentApi
import app.recommendations.ServiceBackedSource

class ServiceBackedProvider(
    @Suppress("unused") private val qubService: ContentApi
) : ServiceBackedSource
