package app.player2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

/**
 * Audio focus and "becoming noisy" handling shared by the app's players. A subclass requests focus
 * and registers the noisy receiver when playback starts; focus changes come back through the four
 * onFocus callbacks, and unplugged headphones through the BecomingNoisyListener.
 */
public abstract class AudioFocusController {
    private final Context context;
    /** Null until the first requestAudioFocus. */
    protected AudioFocusRequest focusRequest;
    /** Set when a request is granted, or by a subclass when a transient loss paused playback that should resume on gain. */
    protected boolean audioFocusHeld;
    private BecomingNoisyListener becomingNoisyListener;
    private boolean noisyReceiverRegistered;

    private final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction()) && becomingNoisyListener != null) {
                becomingNoisyListener.onBecomingNoisy();
            }
        }
    };

    private final AudioManager.OnAudioFocusChangeListener focusChangeListener = focusChange -> {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                onFocusGained();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                onFocusLost();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                onFocusTransientLoss();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                onFocusDuck();
                break;
            default:
                break;
        }
    };

    public AudioFocusController(Context context) {
        this.context = context;
    }

    /** Null without a context. */
    public AudioManager getAudioManager() {
        return context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public boolean isAudioFocusHeld() {
        return audioFocusHeld;
    }

    public void setAudioFocusHeld(boolean audioFocusHeld) {
        this.audioFocusHeld = audioFocusHeld;
    }

    public void setBecomingNoisyListener(BecomingNoisyListener listener) {
        this.becomingNoisyListener = listener;
    }

    /**
     * Asks for focus for media playback. A granted request marks focus held and goes through
     * onFocusGained at once (the platform calls the listener only for later changes).
     */
    public void requestAudioFocus() {
        AudioManager audioManager = getAudioManager();
        if (audioManager == null) {
            return;
        }
        if (focusRequest == null) {
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build())
                    .setOnAudioFocusChangeListener(focusChangeListener)
                    .build();
        }
        if (audioManager.requestAudioFocus(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            audioFocusHeld = true;
            onFocusGained();
        }
    }

    /** Registers once; a second call while registered does nothing. */
    public void registerNoisyReceiver() {
        if (context == null || noisyReceiverRegistered) {
            return;
        }
        context.registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        noisyReceiverRegistered = true;
    }

    public void unregisterNoisyReceiver() {
        if (context == null || !noisyReceiverRegistered) {
            return;
        }
        context.unregisterReceiver(noisyReceiver);
        noisyReceiverRegistered = false;
    }

    public abstract void onFocusGained();

    public abstract void onFocusLost();

    public abstract void onFocusDuck();

    public abstract void onFocusTransientLoss();

    /** Told when audio is about to come out of the speaker, e.g. headphones were unplugged. */
    public interface BecomingNoisyListener {
        void onBecomingNoisy();
    }
}
