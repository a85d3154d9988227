package app.ads3;

import android.os.CountDownTimer;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;
import com.longtailvideo.jwplayer.core.providers.BaseProvider;
import com.longtailvideo.jwplayer.core.providers.o_2;

import app.webbridge.AdPlayerController;
import app.webbridge.PlayerControls;

import providers.ProviderSource;

import java.util.List;

/**
 * The stream player an IMA DAI session works with: the content provider the player has active.
 * IMA asks it for the content's progress (the provider's position and duration); once an ad plays
 * on after a pause, its progress timer keeps the last reading fresh every quarter second. It
 * follows the provider source (eventSource) until the session is torn down.
 */
public final class BaseUiStateFactory implements VideoStreamPlayer, ProviderSource.ProviderListener {
    public final List listeners;
    public final AdRequestCallback requestCallback;
    public final ProviderSource eventSource;
    public final com.longtailvideo.jwplayer.core.a.a.h_2 playlistEvents;
    public final com.longtailvideo.jwplayer.core.a.a.h_2 firstFrameEvents;
    public final AdPlayerController playerController;
    public final CountDownTimer progressTimer;
    public o_2 provider;
    public VideoProgressUpdate progress = VideoProgressUpdate.VIDEO_TIME_NOT_READY;

    public BaseUiStateFactory(List listeners, AdRequestCallback requestCallback, ProviderSource eventSource,
            com.longtailvideo.jwplayer.core.a.a.h_2 playlistEvents, com.longtailvideo.jwplayer.core.a.a.h_2 firstFrameEvents,
            PlayerControls playerController) {
        this.listeners = listeners;
        this.requestCallback = requestCallback;
        this.eventSource = eventSource;
        this.playlistEvents = playlistEvents;
        this.firstFrameEvents = firstFrameEvents;
        this.playerController = (AdPlayerController) playerController;
        this.provider = eventSource.getProvider();
        eventSource.addListener(this);
        this.progressTimer = new CountDownTimer(Long.MAX_VALUE, 250L) {
            @Override
            public void onTick(long millisUntilFinished) {
                progress = readProgress();
            }

            @Override
            public void onFinish() {
            }
        };
    }

    /** Not ready while the active provider is not a native one (a cast provider keeps no clock here). */
    public final VideoProgressUpdate readProgress() {
        if (!(this.provider instanceof BaseProvider)) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        BaseProvider content = (BaseProvider) this.provider;
        return new VideoProgressUpdate(content.getPosition(), content.getDuration());
    }

    @Override
    public final VideoProgressUpdate getContentProgress() {
        this.progress = readProgress();
        return this.progress;
    }

    @Override
    public final void onProviderChanged(o_2 provider) {
        this.provider = provider;
    }
}
