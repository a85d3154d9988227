package com.google.android.exoplayer2.upstream.cache;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.ads3.AdRequestCallback;

import player.DrmRequestHook;

/**
 * Callback group chosen by the tag a: kinds 11 and 12 end a remote-config task chain with an
 * empty result, kind 16 takes the reply to an error report and kind 17 its failure; kinds 14 and 15
 * log the DRM requests answered for a media item matched by its URL (14) or by a cue file (15);
 * kind 13 logs that an IMA DAI stream request was answered.
 */
public final class a_2<T> implements SuccessContinuation<T, Void>, Response.Listener, Response.ErrorListener, DrmRequestHook, AdRequestCallback {
    public final int a;

    public a_2(int a) {
        this.a = a;
    }

    @Override
    public final Task<Void> then(T result) {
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

    @Override
    public final void onRequest() {
        Log.d("DrmLicenseCallback", this.a == 15 ? "DRM request answered for a cue file" : "DRM request answered for a media item");
    }

    @Override
    public final void onRequestFinished() {
        Log.d("DaiStreamRequest", "Stream request answered");
    }
}
