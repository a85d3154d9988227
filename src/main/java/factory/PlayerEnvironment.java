package factory;

import java.util.concurrent.atomic.AtomicInteger;

import app.webbridge.Identifiable;

/**
 * The environment of one player: an identifier of its own, numbered in the order players are
 * made, until it is released.
 */
public final class PlayerEnvironment implements Identifiable {
    private static final AtomicInteger COUNT = new AtomicInteger();

    public final String identifier = "player-" + COUNT.incrementAndGet();
    public boolean released;

    @Override
    public final String getIdentifier() {
        return this.identifier;
    }

    @Override
    public final void release() {
        this.released = true;
    }
}
