// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler (not
// served here), under the shrunk name the app uses: a holds the listeners told of each activated value read, b
// is the executor they are called on, c the activated configs and d the defaults. a(cache) reads a cache's
// container (null when it holds none).
package jd;

import com.google.android.gms.common.util.BiConsumer;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class j_2 {
    public final Set<BiConsumer<String, d_2>> a = new HashSet<>();
    public final Executor b;
    public final ConfigCache c;
    public final ConfigCache d;

    public j_2(Executor executor, ConfigCache activated, ConfigCache defaults) {
        this.b = executor;
        this.c = activated;
        this.d = defaults;
    }

    public static d_2 a(ConfigCache cache) {
        return cache.peek();
    }
}
