// Stand-in for the fetch step of Firebase Remote Config's ConfigFetchHandler (not served here), a continuation
// under the shrunk name the app uses: given the fetched configs, it answers with them. Nothing is asked of any
// server, so the minimum interval between fetches has nothing to hold back and is only kept.
package jd;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class e_2 implements Continuation<d_2, Task<d_2>> {
    final i_2 handler;
    final long minimumFetchIntervalSeconds;

    public e_2(i_2 handler, long minimumFetchIntervalSeconds) {
        this.handler = handler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    @Override
    public Task<d_2> then(Task<d_2> fetched) {
        if (!fetched.isSuccessful()) {
            return Tasks.forException(fetched.getException());
        }
        return Tasks.forResult(fetched.getResult());
    }
}
