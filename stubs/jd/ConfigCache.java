// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.internal.ConfigCacheClient (not served
// here; the app never spells its shrunk name): holds one config container in memory. b() gets it, c() puts one.
package jd;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCache {
    private d_2 container;

    /** The held container, or a null result when nothing was put. */
    public synchronized Task<d_2> b() {
        return Tasks.forResult(container);
    }

    public synchronized Task<d_2> c(d_2 container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    synchronized d_2 peek() {
        return container;
    }
}
