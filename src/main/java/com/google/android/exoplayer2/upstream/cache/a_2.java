package com.google.android.exoplayer2.upstream.cache;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Callback group chosen by the tag a: kinds 11 and 12 end a remote-config task chain with an
 * empty result, kind 16 takes the reply to an error report and kind 17 its failure.
 */
public final class a_2 implements SuccessContinuation, Response.Listener, Response.ErrorListener {
    public final int a;

    public a_2(int a) {
        this.a = a;
    }

    @Override
    public final Task then(Object result) {
        return Tasks.forResult(null);
    }

    /**
     * An error report is fire-and-forget: its reply carries nothing the sender reads.
     */
    @Override
    public final void onResponse(Object response) {
    }

    /**
     * A report that fails is dropped; nothing retries it.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
