/*
 * Sends verification error pings through a Volley request queue obtained from
 * RequestQueueProvider. Each ping is built by putting the error code into the [REASON] macro of a
 * URL. The constructor joins the listener registry only when StateConfig.states[5] equals 6, so
 * only then can the registry reach release(), which stops the queue.
 */
package app.ads;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.exoplayer2.upstream.cache.a_2;

import lifecycle.AdStateListener;
import lifecycle.ListenerRegistry;
import lifecycle.StateConfig;

import network.StringPostRequest;

import network.RequestQueueProvider;

public final class ErrorReporter implements AdStateListener {

	public final RequestQueue requestQueue;

	public ErrorReporter(Context context, ListenerRegistry listeners) {
		requestQueue = RequestQueueProvider.getRequestQueue(context);

		// The same states[5] == 6 rule decides registration in OmSdkAdTracker as well.
		if (StateConfig.states[5] == 6) {
			listeners.listeners.add(this);
		}
	}

	@Override
	public final void release() {
		requestQueue.stop();
	}

	// Fills the [REASON] macro of the error URL with the error code and sends it uncached.
	public final void sendError(int errorCode, String url) {
		RequestQueue queue = this.requestQueue;
		((Cache) queue.getCache()).clear();
		Request request = new StringPostRequest(
				url.replace("[REASON]", String.valueOf(errorCode)),
				new a_2(16),
				new a_2(17));
		request.setShouldCache(false);
		queue.add(request);
	}
}
