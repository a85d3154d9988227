// Stand-in for the activate step of Firebase Remote Config's fetchAndActivate (not served here), a success
// continuation under the shrunk name the app uses: the fetched configs become the activated ones when they are
// newer than those. Its result tells whether anything was activated.
package id;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import jd.d_2;
import jd.j_2;

public final class a_2 implements SuccessContinuation<Void, Boolean> {
    final b_2 remoteConfig;

    public a_2(b_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        d_2 fetched = j_2.a(remoteConfig.g.f);
        d_2 activated = j_2.a(remoteConfig.h.c);
        if (fetched == null || (activated != null && !fetched.fetchTime.after(activated.fetchTime))) {
            return Tasks.forResult(false);
        }
        remoteConfig.h.c.c(fetched);
        return Tasks.forResult(true);
    }
}
