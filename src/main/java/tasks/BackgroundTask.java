package tasks;

import android.os.AsyncTask;

import ads.ima.EnabledListener;
import ads.json.JsonMapper;

/**
 * Work taken off the main thread, chosen by kind; the answer goes back to owner on the main thread.
 * <ul>
 * <li>1: works out whether ads are enabled for an ads session (owner): they are when the session
 * has an app key to ask for them with. The session then tells its listeners.</li>
 * </ul>
 */
public final class BackgroundTask extends AsyncTask<Void, Void, Boolean> {
    public final JsonMapper helper;
    public final int kind;
    public final Object owner;
    public final String key;

    public BackgroundTask(JsonMapper helper, int kind, Object owner, String key) {
        this.helper = helper;
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        switch (this.kind) {
            case 1:
                return this.key != null && !this.key.trim().isEmpty();
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }

    @Override
    protected final void onPostExecute(Boolean enabled) {
        ((EnabledListener) this.owner).onEnabledChanged(enabled.booleanValue());
    }
}
