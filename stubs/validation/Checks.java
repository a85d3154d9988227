// Stand-in for the IAB OM SDK's argument and state checks (not served here); only what the app
// calls.
package validation;

import android.util.Log;

import adsession.AdSession;

public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotFinished(AdSession session) {
        if (session.finished) {
            throw new IllegalStateException("AdSession is finished");
        }
    }

    /** Started and not finished. */
    public static void checkActive(AdSession session) {
        if (!session.started) {
            throw new IllegalStateException("AdSession is not started");
        }
        checkNotFinished(session);
    }

    public static void logError(String message, Exception e) {
        Log.e("OMSDK", message, e);
    }
}
