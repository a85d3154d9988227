// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.internal.ConfigFetchHandler (not served
// here), under the shrunk name the app uses. There is no server: the fetched configs (f) hold only what was put
// in them, and a fetch (see e_2) answers with that. c is the executor the fetch steps run on, h the settings, j
// the minimum fetch interval when none was set (twelve hours, as the app sets it).
package jd;

import java.util.concurrent.Executor;

public final class i_2 {
    public static final long j = 12 * 3600L;

    public final Executor c;
    public final ConfigCache f;
    public final ConfigMetadata h;

    public i_2(Executor executor, ConfigCache fetched, ConfigMetadata metadata) {
        this.c = executor;
        this.f = fetched;
        this.h = metadata;
    }
}
