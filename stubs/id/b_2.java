// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfig (not served here),
// under the shrunk name the app uses: one instance for the default Firebase app, which keeps the defaults (f),
// the fetched configs and the fetch handler (g), and the activated configs with the handler that reads values
// (h). a is the app's context, c the executor the config work runs on. Nothing is fetched from outside.
package id;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import org.koin.java.KoinJavaComponent;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import jd.ConfigCache;
import jd.ConfigMetadata;
import jd.i_2;
import jd.j_2;

public final class b_2 {
    private static b_2 instance;

    public final Context a;
    public final Executor c;
    public final ConfigCache f;
    public final i_2 g;
    public final j_2 h;

    private b_2(Context context) {
        this.a = context;
        this.c = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "remote-config");
            thread.setDaemon(true);
            return thread;
        });
        this.f = new ConfigCache();
        this.g = new i_2(c, new ConfigCache(),
                new ConfigMetadata(context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE)));
        this.h = new j_2(c, new ConfigCache(), f);
    }

    /**
     * One instance for the default Firebase app. This build sets up no default Firebase app (it has no
     * google-services values), so without one the application context comes from the app's Koin.
     */
    public static synchronized b_2 getInstance() {
        if (instance == null) {
            Context context;
            try {
                context = FirebaseApp.getInstance().getApplicationContext();
            } catch (IllegalStateException noDefaultApp) {
                context = KoinJavaComponent.get(Context.class);
            }
            instance = new b_2(context);
        }
        return instance;
    }
}
