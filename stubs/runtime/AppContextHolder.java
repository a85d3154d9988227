// Stand-in for the IAB OM SDK's holder of the application context (not served here); only what the
// app calls.
package runtime;

import android.content.Context;

public final class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();

    public Context context;
}
