package app.webbridge;

/**
 * A player script held back until it can run (the player has loaded, the license is known): the
 * script, whether its result is returned as a callback, and the features it requires.
 */
public final class Continuation {
    public final String script;
    public final boolean returnAsCallback;
    public final com.longtailvideo.jwplayer.f.a.c_2[] caps;

    public Continuation(String script, boolean returnAsCallback, com.longtailvideo.jwplayer.f.a.c_2[] caps) {
        this.script = script;
        this.returnAsCallback = returnAsCallback;
        this.caps = caps;
    }
}
