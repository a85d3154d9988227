// Stand-in for the IAB OM SDK's device volume observer (not served here); only what the app calls:
// made with a handler, a context and the manager, it gives the manager the device's media volume
// (0 to 1) and keeps it up to date as the system settings change.
package viewability;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import runtime.ViewabilityManager;

public final class ViewabilityHandler extends ContentObserver {
    public final Handler handler;
    public final Context context;
    public final ViewabilityManager manager;

    public ViewabilityHandler(Handler handler, Context context, ViewabilityManager manager) {
        super(handler);
        this.handler = handler;
        this.context = context;
        this.manager = manager;
        manager.deviceVolume = mediaVolume();
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    @Override
    public void onChange(boolean selfChange) {
        manager.deviceVolume = mediaVolume();
    }

    private float mediaVolume() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max <= 0 ? 0f : (float) audio.getStreamVolume(AudioManager.STREAM_MUSIC) / max;
    }
}
