package com.sydarix.qub.toolbox

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * An event content Channel that accepts an Unit event and notifies its consumers.
 */
class UnitEventChannel : ContentSource {
    /**
     * Default rendezvous channel: `refreshContent` suspends until a collector receives the Unit.
     */
    private val channel = Channel<Unit>()
    /**
     * `receiveAsFlow` hands each Unit to exactly one collector, not to every collector.
     */
    private val flow = channel.receiveAsFlow()

    override fun observeContent(): Flow<Unit> {
        return flow
    }

    override suspend fun refreshContent() {
        channel.send(Unit)
    }
}
