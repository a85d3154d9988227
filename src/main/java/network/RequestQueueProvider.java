package network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The player's one Volley request queue, made on first use from the application context and
 * shared by every later caller.
 */
public final class RequestQueueProvider {
    private static RequestQueue requestQueue;
    /** Whether Google Play services are usable on this device; null until first checked. */
    public static Boolean playServicesAvailable;

    private RequestQueueProvider() {
    }

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /** Whether the Cast framework is part of the app, as loaded by the context's class loader. */
    public static boolean canUseCast(Context context) {
        try {
            Class.forName("com.google.android.gms.cast.framework.CastContext", false, context.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
