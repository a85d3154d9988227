/*
 * Contract pairing a Flow of Unit signals with a suspending refresh.
 */
package com.sydarix.qub.toolbox

import kotlinx.coroutines.flow.Flow

interface ContentSource {
    fun observeContent(): Flow<Unit>
    suspend fun refreshContent()
}
