/*
 * Holds a name, a sticky flag and a listener array, all final and set once; the varargs array is
 * kept as passed.
 */
package app.webbridge;

public final class EventSubscription {
    public final com.longtailvideo.jwplayer.f.a.c_2[] listeners;
    public final String name;
    public final boolean sticky;

    public EventSubscription(String name, boolean sticky, com.longtailvideo.jwplayer.f.a.c_2... listeners) {
        this.name = name;
        this.listeners = listeners;
        this.sticky = sticky;
    }
}
