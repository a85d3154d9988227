package app.setup;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The one player setup shared by every player view: the core-file copy (started once, by the first
 * player bridge) and weak references to the players, viewability checkers and content listeners
 * that wait on it. Its result goes to each of them that is still alive and is a SetupCallback.
 * LifecycleCleanup drops the shared instance when the lifecycle it was made for is destroyed.
 */
public final class PartnerContext implements SetupListener {
    public static PartnerContext instance;

    public final Context context;
    /** The directory the core files are copied under. */
    public final String sourcePath;
    /** The core version the copy is made for. */
    public final String targetPath;
    public final List playerReferences = new ArrayList();
    public final List viewabilityReferences = new ArrayList();
    public final List contentReferences = new ArrayList();
    public FileCopyTask task;

    public PartnerContext(Context context, Lifecycle lifecycle, String identifier) {
        this.context = context.getApplicationContext();
        this.sourcePath = this.context.getFilesDir().getAbsolutePath();
        this.targetPath = identifier;
        lifecycle.addObserver(new LifecycleCleanup());
    }

    @Override
    public void onResult(SetupResult result) {
        for (SetupCallback callback : liveCallbacks()) {
            callback.onResult(result);
        }
    }

    @Override
    public void onError(byte flags) {
        for (SetupCallback callback : liveCallbacks()) {
            callback.onError(flags);
        }
    }

    private List<SetupCallback> liveCallbacks() {
        List<SetupCallback> callbacks = new ArrayList<>();
        for (List references : new List[] {playerReferences, viewabilityReferences, contentReferences}) {
            for (Object reference : references) {
                Object referent = ((WeakReference) reference).get();
                if (referent instanceof SetupCallback) {
                    callbacks.add((SetupCallback) referent);
                }
            }
        }
        return callbacks;
    }
}
