/*
 * Holds the given SessionSource and a fresh, empty HashMap per instance.
 */
package app.session;

import android.content.Context;

import java.util.HashMap;

import app.source.SessionSource;

public final class SessionHolder {

    public final SessionSource source;
    public final HashMap map = new HashMap<>();

    public SessionHolder(Context context, SessionSource sessionSource) {
        this.source = sessionSource;
    }
}
