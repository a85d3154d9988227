package app.ads;

import android.content.Context;

import com.android.volley.f_2;
import com.android.volley.s_2;
import com.android.volley.x_2;
import com.google.android.exoplayer2.upstream.cache.a_2;

import lifecycle.AdStateListener;
import lifecycle.ListenerRegistry;
import lifecycle.StateConfig;

import network.StringPostRequest;

import requests.RequestQueueProvider;

/**
 * Reports numeric error codes to ad error URLs through a request queue it gets from
 * RequestQueueProvider.
 */
public final class ErrorReporter implements AdStateListener {

	public final x_2 requestQueue;

	public ErrorReporter(Context context, ListenerRegistry listeners) {
		requestQueue = RequestQueueProvider.get(context);

		// Adds itself to the listener registry only when this config entry equals 6.
		if (StateConfig.states[5] == 6) {
			listeners.listeners.add(this);
		}
	}

	@Override
	public final void release() {
		requestQueue.e();
	}

	// Fills the [REASON] macro of the error URL with the error code and sends it uncached.
	public final void sendError(int errorCode, String url) {
		x_2 queue = this.requestQueue;
		((f_2) queue.f).clear();
		// Every [REASON] is replaced with the code, e.g. "...?r=[REASON]" with code 3 becomes
		// "...?r=3"; URLs without the macro are sent unchanged.
		s_2 request = new StringPostRequest(
				url.replace("[REASON]", String.valueOf(errorCode)),
				new a_2(16),
				new a_2(17));
		request.i = false;
		queue.a(request);
	}
}
