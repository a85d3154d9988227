package player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.messaging.z_2;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;
import com.nurun.tva_sports.R;

import callbacks.CueListener;
import callbacks.PlayerListener;
import callbacks.PlayerStateListener;
import captions.ChapterData;
import app.webbridge.PlaybackStateTracker;
import ads.ima.DispatchRunnable;
import drm.ExtraData;
import eventsources.AdBreakSource;
import bus.EventHub;
import events.ControlBarVisibilityEvent;
import events.PlayStateEvent;
import ads.json.JsonMapper;
import listeners.AdEventListeners;
import listeners.PlayerEventListeners;
import media.CueListData;
import media.MediaItemData;
import playback.DefaultPlayerEventHandler;
import playback.PlayerEventHandler;
import app.player.api.LoadSettings;
import video.surface.DummySurfaceVideoView;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Manages the media player used for playback.
 */

public final class PlayerController implements PlayerControllerApi, AudioCapabilitiesReceiver.Listener,
        AdEventListeners.AdPlayListener, PlayerEventListeners.ControlBarVisibilityListener, CueListener,
        PlayerStateListener {

    /**
     * Shared by every controller and installed as the process-wide default cookie handler in the
     * constructor, so HTTP requests made through HttpURLConnection in this process share one
     * cookie store.
     */
    public static final CookieManager cookieManager = new CookieManager();
    static {
        // Cookies are accepted only from the server that sets them; third-party cookies are
        // rejected.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    public final Context context;
    public final JWPlayerView playerView;
    public final Handler handler;
    public final PlaybackStateTracker config;
    public final LoadSettings settings;
    public final EventHub eventBus;
    public final VideoSurfaceListener controller;
    public final CopyOnWriteArraySet<PlayerListener> listeners = new CopyOnWriteArraySet<>();
    public final PlayerEventHandler eventListener;
    public final AudioCapabilitiesReceiver audioCapabilitiesReceiver;
    public final int controlBarHeight, marginLarge;
    public PlayerRef activePlayer;
    public SubtitleView subtitleView;
    public String currentUrl;
    public Map requestHeaders;
    public List externalSubtitles;
    public boolean opening;
    public AnalyticsListener analyticsListener;
    /**
     * Static, so the flag is shared by all controllers; resume() returns early while it is true.
     */
    public static boolean released = false;
    public boolean audioReceiverRegistered;

    public PlayerController(final Context context, Lifecycle lifecycle, final JWPlayerView playerView, Handler handler, final PlaybackStateTracker config, ExoPlayerSettingImpl settings, AdBreakSource adBreakSource, EventHub eventBus, DummySurfaceVideoView controller, DefaultPlayerEventHandler eventListener) {
        this.context = context;
        this.playerView = playerView;
        this.handler = handler;
        this.config = config;
        this.settings = settings;
        this.eventBus = eventBus;
        this.controller = controller;
        this.eventListener = eventListener;
        audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(context, this);
        setAudioCapabilitiesListening(true);
        // Skips the call when this manager is already the default handler.
        CookieHandler currentHandler = CookieHandler.getDefault();
        if (currentHandler != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        adBreakSource.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_PLAY, this);
        handler.post(new DispatchRunnable(16, this, lifecycle));
        // Read once here; onControlBarVisibility uses both to move the subtitles above the
        // control bar.
        controlBarHeight = context.getResources().getDimensionPixelOffset(R.dimen.controlbar_height);
        marginLarge = context.getResources().getDimensionPixelOffset(R.dimen.margin_large);
    }

    @Override
    public void addListener(PlayerListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(PlayerListener listener) {
        listeners.remove(listener);
    }

    @Override
    public PlaybackControl getPlayer() {
        return activePlayer;
    }

    @Override
    public String getCurrentUrl() {
        return currentUrl;
    }

    @Override
    public void resume() {
        if (released) return;
        controller.attachDummySurface();
    }

    @Override
    public void pause() {
        controller.detachDummySurface();
    }

    @Override
    public void stop() {
        controller.showSurface();
    }

    @Override
    public void release(boolean keepSurface) {
        released = false;
        currentUrl = null;
        if (activePlayer != null) {
            activePlayer.release();
            activePlayer = null;
            controller.setPlayer(null);
        }
        eventBus.removeListener(com.longtailvideo.jwplayer.core.a.b.f_2.CONTROLBAR_VISIBILITY, this);
        controller.onRelease(keepSurface);
    }

    @Override
    public void removeAnalyticsListener(AnalyticsListener listener) {
        if (activePlayer != null && analyticsListener != null) {
            activePlayer.player.removeAnalyticsListener(analyticsListener);
        }
        analyticsListener = null;
    }

    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        // When the audio output capabilities change, the player is torn down and rebuilt on the
        // same URL, keeping play state, position, headers and subtitles. Volume goes back to 1 and
        // the content type is inferred again (-1).
        if (activePlayer == null) {
            return;
        }
        // Captured before release(), which clears activePlayer and currentUrl.
        boolean playWhenReady = activePlayer.player.getPlayWhenReady();
        long playbackPosition = activePlayer.player.getCurrentPosition();
        String url = currentUrl;
        release(false);
        loadMedia(url, playWhenReady, playbackPosition, true, -1, requestHeaders, 1f, externalSubtitles, false);
    }

    @Override
    public void onVideoSizeChanged(int width, float pixelWidthHeightRatio, int height, int unappliedRotationDegrees) {
        controller.applyAspectRatio(width, height);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState, boolean playWhenReady) {
        // Only a state of ready while playWhenReady is set triggers this; buffering or paused
        // states do not.
        if (playWhenReady && playbackState == Player.STATE_READY)
            controller.postSeek(4);
    }

    @Override
    public void onPlayerError(Exception playerError) {

    }

    @Override
    public void onVideoReady() {

    }

    /**
     * Precondition: no active player, or this throws; call release() first. While opening is true,
     * the current player is returned unchanged. A contentType of -1 infers the type from the URL.
     */
    @Override
    public PlaybackControl loadMedia(String mediaUrl, boolean keepAlive, long startPosition, boolean resetTracks, int contentType, Map headers, float volume, List externalSubtitles, boolean isVrMode) {
        if (opening) return activePlayer;
        if (activePlayer != null) {
            throw new IllegalStateException("There is still an active player for this MediaPlayerController!");
        }
        currentUrl = mediaUrl;
        requestHeaders = headers;
        this.externalSubtitles = externalSubtitles;
        controller.createSurface(isVrMode);
        // Posted to the handler, so it runs after this call returns; skipped once a subtitle view
        // exists.
        if (subtitleView == null) {
            handler.post(new androidx.activity.d_2(this, 27));
        }
        String licensePath = null;
        // Finds the first media item whose URL, or one of whose cue file names, equals mediaUrl
        // ignoring case. That item supplies the DRM key provider. With no match, drmCallback stays
        // null.
        List<MediaItemData> mediaItems = config.playerSettings.playlist;
        DrmLicenseCallback drmCallback = null;
        if (mediaItems != null) {
            mediaItemsLoop:
            for (MediaItemData mediaItem : mediaItems) {
                licensePath = mediaItem.file;
                ExtraData keyProvider = mediaItem.extra;
                List<CueListData> cueList;
                if (licensePath != null && licensePath.equalsIgnoreCase(mediaUrl)) {
                    drmCallback = new DrmLicenseCallback(keyProvider, new com.google.android.exoplayer2.upstream.cache.a_2(14));
                    break;
                }
                cueList = mediaItem.cues;
                if (cueList == null) {
                    // A missing cue list is treated as empty.
                    cueList = new ArrayList<>();
                }
                for (CueListData cue : cueList) {
                    if (mediaUrl.equalsIgnoreCase(cue.fileName)) {
                        drmCallback = new DrmLicenseCallback(keyProvider, new com.google.android.exoplayer2.upstream.cache.a_2(15));
                        break mediaItemsLoop;
                    }
                }
            }
        }
        DefaultDrmSessionManager data = null;
        // Catches Throwable, so an error as well as an exception leaves data null, and the sources
        // get no DRM session manager.
        try {
            data = new DefaultDrmSessionManager.Builder().build(drmCallback);
        } catch (Throwable e) {
            // Playback goes on without a DRM session manager if it can't be built.
        }
        Boolean cacheEnabled = config.playerSettings.cacheEnabled;
        // A null setting means caching is off.
        boolean cacheable = cacheEnabled != null ? cacheEnabled : false;
        final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        final DefaultTrackSelector trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory());
        final ContainerUiStateFactory playerListener = new ContainerUiStateFactory(trackSelector, eventListener);
        Uri uri = Uri.parse(mediaUrl);
        final boolean isChunkLessPreparationEnabled = settings.isChunkLessPreparationEnabled();
        // Own type numbering: 0 = SmoothStreaming, 1 = DASH, 2 = HLS, 3 = progressive.
        int type = contentType;
        // -1 asks Util.inferContentType to decide from the URL. For example, a ".m3u8" URL gives
        // C.TYPE_HLS, which maps to 2. Anything it does not recognise is treated as progressive
        // (3).
        if (type == -1) {
            switch (Util.inferContentType(uri)) {
                case C.TYPE_DASH:
                    type = 1;
                    break;
                case C.TYPE_SS:
                    type = 0;
                    break;
                case C.TYPE_HLS:
                    type = 2;
                    break;
                default:
                    type = 3;
                    break;
            }
        }
        boolean isAsset = uri.toString().startsWith("asset:///");
        Context context = this.context;
        DataSource.Factory dataSourceFact = isAsset ? new AssetDataSourceFactory(context) : DataSourceFactories.create(context, headers, bandwidthMeter, cacheable);
        MediaSource mediaSource;
        switch (type) {
            case 0:
                DefaultSsChunkSource.Factory ssFactory = new DefaultSsChunkSource.Factory(dataSourceFact);
                // The manifest factory gets no bandwidth meter, so only chunk downloads through
                // dataSourceFact feed the bandwidth estimate.
                mediaSource = new SsMediaSource.Factory(ssFactory, DataSourceFactories.create(context, headers, null, cacheable)).setDrmSessionManager(data).createMediaSource(uri);
                break;
            case 1:
                DefaultDashChunkSource.Factory dashFactory = new DefaultDashChunkSource.Factory(dataSourceFact);
                mediaSource = new DashMediaSource.Factory(dashFactory, DataSourceFactories.create(context, headers, null, cacheable)).setDrmSessionManager(data).createMediaSource(uri);
                break;
            case 2:
                // HLS uses one factory for both playlists and segments. Chunkless preparation
                // follows the settings.
                mediaSource = new HlsMediaSource.Factory(dataSourceFact).setDrmSessionManager(data).setAllowChunklessPreparation(isChunkLessPreparationEnabled).createMediaSource(uri);
                break;
            case 3:
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory()
                        .setConstantBitrateSeekingEnabled(true);
                mediaSource = new ProgressiveMediaSource.Factory(dataSourceFact).setDrmSessionManager(data).setExtractorsFactory(extractorsFactory).createMediaSource(uri);
                break;
            // Reached only when the caller passes a contentType outside -1..3.
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
        // Media source events are delivered on the handler's thread.
        mediaSource.addEventListener(handler, playerListener);
        // Each sideloaded subtitle with a non-empty URL becomes a single-sample source. These are
        // merged with the main source; entries with a null or empty URL are skipped.
        if (externalSubtitles != null && !externalSubtitles.isEmpty()) {
            ArrayList<MediaSource> sources = new ArrayList<>();
            sources.add(mediaSource);
            for (int i = 0; i < externalSubtitles.size(); i++) {
                ChapterData chapter = (ChapterData) externalSubtitles.get(i);
                String captionUrl = chapter.file;
                if (captionUrl != null && !captionUrl.isEmpty()) {
                    DataSource.Factory factory;
                    String url = chapter.file;
                    // URLs starting with "http" use a plain HTTP factory. Anything else uses
                    // DefaultDataSourceFactory, which also handles file, asset and content URIs.
                    if (url.startsWith("http")) {
                        factory = new DefaultHttpDataSourceFactory(io.branch.referral.r_2.o(context));
                    } else {
                        factory = new DefaultDataSourceFactory(context, io.branch.referral.r_2.o(context));
                    }
                    boolean islocal = false;
                    if (url.startsWith("/") || url.contains("//")) {
                        islocal = true;
                    }
                    if (!islocal) {
                        z_2 builder = new z_2(chapter);
                        builder.b = "asset:///" + url;
                        chapter = new ChapterData(builder);
                    }
                    // The track id is "SIDELOADED" followed by the chapter serialized as JSON.
                    String name = "SIDELOADED" + JsonMapper.toJson(chapter);
                    String format = "";
                    String url2 = chapter.file;
                    if (url2 != null && !url2.isEmpty()) {
                        // The MIME type comes from substring checks on the URL, taken in this
                        // order. ".vtt" gives WebVTT; ".srt" or ".txt" give SubRip; ".xml" or
                        // ".dfxp" give TTML. Anything else leaves the format empty. A name
                        // containing both ".vtt" and ".srt" is treated as WebVTT.
                        if (url2.contains(".vtt")) {
                            format = MimeTypes.TEXT_VTT;
                        } else if (!url2.contains(".srt") && !url2.contains(".txt")) {
                            if (url2.contains(".xml") || url2.contains(".dfxp")) {
                                format = MimeTypes.APPLICATION_TTML;
                            }
                        } else {
                            format = MimeTypes.APPLICATION_SUBRIP;
                        }
                    }
                    Boolean forced = chapter.isDefault;
                    // A null forced flag counts as false.
                    boolean isDefault = forced != null && forced;
                    Format trackFormat = Format.createTextSampleFormat(name, format, isDefault ? C.SELECTION_FLAG_DEFAULT : C.SELECTION_FLAG_AUTOSELECT, null);
                    // Duration is unset, so the length comes from the loaded file.
                    MediaSource captionSource = new SingleSampleMediaSource.Factory(factory).createMediaSource(Uri.parse(url2), trackFormat, C.TIME_UNSET);
                    sources.add(captionSource);
                }
            }
            // The main source stays first in the merged array, so its timeline is the one exposed.
            mediaSource = new MergingMediaSource((MediaSource[]) sources.toArray(new MediaSource[0]));
        }
        LoadControl loadControl = settings.getLoadControl();
        SimpleExoPlayer exoPlayer = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        exoPlayer.prepare(mediaSource);
        PlayerEventForwarder forwarder = new PlayerEventForwarder(exoPlayer, playerListener);
        // From here on activePlayer is non-null, so later loadMedia calls throw until release().
        activePlayer = new PlayerRef(exoPlayer, forwarder, trackSelector);
        controller.setPlayer(activePlayer);
        controller.markReady();
        activePlayer.setVolume(volume);
        activePlayer.setPlayWhenReady(keepAlive);
        activePlayer.forwarder.addStateListener(this);
        activePlayer.forwarder.addCueListener(this);
        if (analyticsListener != null) {
            activePlayer.forwarder.attachAnalyticsListener(analyticsListener);
        }
        // Only a positive start position seeks; zero or a negative value calls play() instead.
        if (startPosition > 0) {
            activePlayer.seekTo(startPosition);
        } else {
            activePlayer.play();
        }
        controller.releaseSurface();
        activePlayer.start();
        // Added on every load and removed in release(), so it is registered only while a player
        // exists.
        eventBus.addListener(com.longtailvideo.jwplayer.core.a.b.f_2.CONTROLBAR_VISIBILITY, this);
        handler.post(new DispatchRunnable(17, this, null));
        // Listeners learn of the new player only when resetTracks is true. Audio-capability
        // rebuilds pass true.
        for (PlayerListener listener : listeners) {
            if (resetTracks) {
                listener.onPlayerCreated(activePlayer);
            }
        }
        return activePlayer;
    }

    /**
     * The flag keeps the receiver from being registered or unregistered twice, so repeated calls
     * with the same value do nothing.
     */
    public void setAudioCapabilitiesListening(boolean listening) {
        if (listening && !audioReceiverRegistered) {
            audioCapabilitiesReceiver.register();
            audioReceiverRegistered = true;
        } else if (!listening && audioReceiverRegistered) {
            audioCapabilitiesReceiver.unregister();
            audioReceiverRegistered = false;
        }
    }

    @Override
    public void updateSubtitles(final List subtitles) {
        // Subtitles are passed on only when the player reports them ready; otherwise null is
        // posted.
        if (activePlayer != null && activePlayer.subtitlesReady) {
            handler.post(new DispatchRunnable(17, this, subtitles));
        } else {
            handler.post(new DispatchRunnable(17, this, null));
        }
    }

    @Override
    public void onAdPlayEvent(PlayStateEvent event) {

    }

    @Override
    public void onControlBarVisibility(ControlBarVisibilityEvent event) {

        // A visible bar lifts the subtitles by the bar height minus the large margin. For example,
        // a 48 px bar and a 16 px margin give -32 px. A hidden bar resets the offset to 0.
        float translationY = event.visible ? -this.controlBarHeight + this.marginLarge : 0f;
        if (this.subtitleView != null) {
            this.subtitleView.setTranslationY(translationY);
        }
    }
}
