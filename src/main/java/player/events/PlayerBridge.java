/*
 * Implements Player2 as a bridge over injected collaborators. Event subscriptions are routed by
 * EventType ordinal to per-category sources. Queries read the PlaybackStateTracker or the
 * AdPlayerController. Commands go to the controller, the UI registries and the tracker. The
 * constructor posts lifecycle work on the handler, records weak references in the shared
 * PartnerContext, starts that context's FileCopyTask once and initializes the listener set.
 * setFullscreenHandler and configureFlags share the target kept on the VisibilityRelay.
 * setSession, getSession, setMuted and setAutoplay share state on the tracker.
 */
package player.events;

import android.content.Context;
import android.os.Handler;

import androidx.appcompat.app.z0_2;
import androidx.lifecycle.Lifecycle;

import app.controls.DispatchHelper;
import app.controls.UiGroupRegistry;
import app.player.api.LoadSettings;
import app.player.api.PlaylistSource;
import app.player.api.Player2;
import app.setup.FileCopyTask;
import app.setup.PartnerContext;
import app.webbridge.AdPlayerController;
import app.webbridge.PlaybackStateTracker;

import ads.ima.DispatchRunnable;

import playback.AdPlaybackHelper;

import config.AdProperties;

import dispatch.PosterDispatcher;
import content.Initializable;

import fullscreen.FullscreenTarget;

import events.EventListener2;

import registries.CueSet;
import registries.MediaSet;
import registries.MetricsSet;

import listeners.AdEventTypes;

import eventhandler.PlaybackEventHandler;

import player.ControlBarController;

import com.player.visibility.VisibilityRelay;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.EventType;
import com.longtailvideo.jwplayer.core.a.b.i_2;
import com.longtailvideo.jwplayer.core.a.b.m_2;
import com.longtailvideo.jwplayer.core.a.b.n_2;
import com.longtailvideo.jwplayer.core.a.b.q_2;
import com.longtailvideo.jwplayer.core.a.b.r_2;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import eventsources.AdBreakSource;
import bus.AdBreakTracker;
import bus.AdSchedule;
import eventsource.AdSource;
import eventsource.AudioEventSource;
import eventsource.BufferEventSource;
import dispatch.CaptionEventSource;
import eventsource.RelatedEventSource;
import eventsource.SharingEventSource;
import bus.EventHub;
import bus.FullscreenBus;
import eventsources.LevelEventSource;
import eventsource.MetadataEventSource;
import eventsource.PipEventSource;
import eventsources.TimeEventSource;
import bus.SetupBus;
import bus.VolumeBus;
import eventsource.ViewabilityEventSource;

/**
 * Holds its collaborators in public fields, so other code can reach the trackers directly as well
 * as through the Player2 methods.
 */
public final class PlayerBridge implements Player2 {
    /**
     * Its listeners collection is edited directly for event ordinal 13, without going through an
     * event source.
     */
    public final CueSet cueSet;
    public final AdPlaybackHelper sessionTimer;
    public final VisibilityRelay stateHolder;
    public PlaylistSource adController;
    public final Handler handler;
    public final PartnerContext session;
    public final AdPlayerController playback;
    public LoadSettings adListener;
    public final ControlBarController controlBarController;
    public final PlaybackStateTracker playerState;
    public final UiGroupRegistry castSession;
    public final DispatchHelper castController;
    public final AdSource castTracker;
    public final ViewabilityEventSource viewableTracker;
    public final RelatedEventSource controlBarTracker;
    public final FullscreenBus fullscreenTracker;
    public final SetupBus readyTracker;
    /**
     * Serves the twenty ordinals 24 to 43, more than any other field in the subscription switches.
     */
    public final AdBreakSource adTracker;
    /**
     * For ordinal 15 the add and remove methods edit a collection on this object directly, as with
     * cueSet and mediaSet.
     */
    public final com.longtailvideo.jwplayer.b_2 mediaRegistry;
    /**
     * Its listeners collection is edited directly for event ordinal 14.
     */
    public final MediaSet mediaSet;
    public final MetadataEventSource metaTracker;
    /**
     * Has the same type as viewableTracker, but ordinal 12 is routed to viewableTracker, not to
     * this field.
     */
    public final ViewabilityEventSource cuesDispatcher;
    public final AudioEventSource audioTracker;
    public final VolumeBus volumeTracker;
    public final EventHub controlsTracker;
    public final AdSchedule playlistTracker;
    public final BufferEventSource bufferTracker;
    public final SharingEventSource displayTracker;
    public final TimeEventSource seekTracker;
    public final PosterDispatcher contentListener;
    public final LevelEventSource levelTracker;
    /**
     * Serves nine ordinals: 7, 9, 11 and 49 to 54.
     */
    public final AdBreakTracker tracker;
    public final PlaybackEventHandler viewability;
    public final CaptionEventSource captionTracker;
    public final PipEventSource muteTracker;
    public final MetricsSet metricsSet;
    /**
     * Iterated in the constructor with each element taken as an Initializable, so anything placed
     * here must implement that interface or the loop throws ClassCastException.
     */
    public final CopyOnWriteArraySet listeners;

    /**
     * Every field is assigned before the runnable that receives this bridge is posted, and before
     * the setup task and the init calls start.
     */
    public PlayerBridge(Lifecycle lifecycle, Handler handler, AdPlayerController playback, PartnerContext session, PlaybackStateTracker playerState, VisibilityRelay stateHolder, com.longtailvideo.jwplayer.b_2 mediaRegistry, CueSet cueSet, MediaSet mediaSet, ExoPlayerSettingImpl impl, com.airbnb.lottie.animation.content.c_2 animationContent, PosterDispatcher contentListener, ControlBarController controlBarController, PlaybackEventHandler viewability, ViewabilityEventSource cuesDispatcher, AdBreakTracker tracker, AdBreakSource adTracker, AudioEventSource audioTracker, BufferEventSource bufferTracker, CaptionEventSource captionTracker, EventHub controlsTracker, MetadataEventSource metaTracker, AdSchedule playlistTracker, LevelEventSource levelTracker, RelatedEventSource controlBarTracker, SharingEventSource displayTracker, PipEventSource muteTracker, TimeEventSource seekTracker, ViewabilityEventSource viewableTracker, VolumeBus volumeTracker, SetupBus readyTracker, FullscreenBus fullscreenTracker, AdSource castTracker, UiGroupRegistry castSession, DispatchHelper castController, AdPlaybackHelper sessionTimer, MetricsSet metricsSet) {
        CopyOnWriteArraySet set;
        // Created before the other fields are assigned; it is the only final field not taken from
        // a parameter.
        this.listeners = new CopyOnWriteArraySet<Object>();
        this.cueSet = cueSet;
        this.handler = handler;
        this.sessionTimer = sessionTimer;
        this.metricsSet = metricsSet;
        this.playback = playback;
        this.session = session;
        this.playerState = playerState;
        this.stateHolder = stateHolder;
        this.mediaRegistry = mediaRegistry;
        this.mediaSet = mediaSet;
        this.contentListener = contentListener;
        this.controlBarController = controlBarController;
        this.viewability = viewability;
        this.cuesDispatcher = cuesDispatcher;
        this.tracker = tracker;
        this.adTracker = adTracker;
        this.audioTracker = audioTracker;
        this.bufferTracker = bufferTracker;
        this.captionTracker = captionTracker;
        this.controlsTracker = controlsTracker;
        this.metaTracker = metaTracker;
        this.playlistTracker = playlistTracker;
        this.levelTracker = levelTracker;
        this.controlBarTracker = controlBarTracker;
        this.displayTracker = displayTracker;
        this.muteTracker = muteTracker;
        this.seekTracker = seekTracker;
        this.viewableTracker = viewableTracker;
        this.volumeTracker = volumeTracker;
        this.readyTracker = readyTracker;
        this.fullscreenTracker = fullscreenTracker;
        this.castTracker = castTracker;
        this.castSession = castSession;
        this.castController = castController;
        // The lifecycle is handed to a posted runnable rather than used here. When the constructor
        // runs on the handler's looper thread, that runnable cannot start until the constructor
        // has returned.
        handler.post(new z0_2(26, this, lifecycle));
        ((List) session.playerReferences).add(new WeakReference<Object>(playback));
        ((List) session.viewabilityReferences).add(new WeakReference<Object>(viewability));
        ((List) session.contentReferences).add(new WeakReference<Object>(contentListener));
        // The setup task is started only once per session.
        if (session.task == null) {
            // The context and both paths come from the shared PartnerContext, so the copy depends
            // only on that context and not on this bridge.
            FileCopyTask fileCopyTask = new FileCopyTask((Context) session.context, (String) session.sourcePath, (String) session.targetPath, session);
            // Assigned before execute, so the null check above sees a task when another bridge is
            // built on this session later, even while the first copy is still running.
            session.task = fileCopyTask;
            // Started with an empty argument array; the paths and session reach the task through
            // its constructor.
            fileCopyTask.execute(new Void[0]);
        }
        // The set was created empty above and nothing else adds to it first, so after this add it
        // holds contentListener alone.
        set = this.listeners;
        set.add(contentListener);
        // Exactly one init call runs here, on contentListener. CopyOnWriteArraySet iterates over a
        // snapshot, so a listener that init adds to this set is not visited by this loop.
        for (Initializable each : (CopyOnWriteArraySet<Initializable>) set) {
            each.init();
        }
    }

    /**
     * Returns whatever setSession last stored on the tracker, or the tracker's own value before
     * any setSession call.
     */
    @Override
    public final AdProperties getSession() {
        return this.playerState.playerSettings;
    }

    // Unregisters the listener from the source that serves the event type.
    @Override
    public final boolean removeEventListener(EventType eventType, EventListener2 eventListener2) {
        // The switch keys on EventType.ordinal(), so adding, removing or reordering constants in
        // EventType silently sends every case to a different source. This table and the one in
        // addEventListener must change together. An ordinal with no case, such as 44, removes nothing
        // and returns false.
        switch (eventType.ordinal()) {

            // Ordinals 45 and 46 both go to readyTracker, keyed by READY and SETUP_ERROR.
            case 45:
                return this.readyTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.g_2.READY, eventListener2);
            case 46:
                return this.readyTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.g_2.SETUP_ERROR, eventListener2);

            case 49:
                return this.tracker.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAY, eventListener2);
            case 50:
                return this.tracker.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.PAUSE, eventListener2);
            case 51:
                return this.tracker.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.BUFFER, eventListener2);
            case 52:
                return this.tracker.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.IDLE, eventListener2);
            case 53:
                return this.tracker.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.WARNING, eventListener2);
            case 54:
                return this.tracker.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.ERROR, eventListener2);

            // Ordinals 9, 11 and 7 are listed apart from 49 to 54 but reach the same tracker.
            // Label order inside a switch has no effect; only the ordinal-to-source mapping
            // matters.
            case 9:
                return this.tracker.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.FIRST_FRAME, eventListener2);
            case 11:
                return this.tracker.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAYBACK_RATE_CHANGED, eventListener2);
            case 7:
                return this.tracker.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.COMPLETE, eventListener2);

            // playlistTracker also takes ordinal 6 further down, so three ordinals reach it.
            case 47:
                return this.playlistTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST, eventListener2);
            case 48:
                return this.playlistTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, eventListener2);

            case 57:
                return this.fullscreenTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.o_2.FULLSCREEN, eventListener2);

            case 10:
                return this.seekTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.p_2.SEEKED, eventListener2);
            case 55:
                return this.seekTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.p_2.SEEK, eventListener2);
            case 56:
                return this.seekTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.p_2.TIME, eventListener2);

            case 6:
                return this.playlistTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_COMPLETE, eventListener2);

            // Ordinals 19 and 20 reach muteTracker, while 63 and 64 reach volumeTracker, a
            // separate field of a different type.
            case 19:
                return this.muteTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.j_2.OPEN, eventListener2);
            case 20:
                return this.muteTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.j_2.CLOSE, eventListener2);
            case 63:
                return this.volumeTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.s_2.MUTE, eventListener2);
            case 64:
                return this.volumeTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.s_2.VOLUME, eventListener2);

            case 0:
                return this.captionTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.d_2.CAPTIONS_LIST, eventListener2);
            case 1:
                return this.captionTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.d_2.CAPTIONS_CHANGED, eventListener2);

            // metaTracker serves ordinal 2 here and ordinal 66, the highest handled ordinal, just
            // below.
            case 2:
                return this.metaTracker.removeListener(i_2.META, eventListener2);

            case 66:
                return this.metaTracker.removeListener(i_2.METADATA_CUE_PARSED, eventListener2);

            case 62:
                return this.audioTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.b_2.AUDIO_TRACKS, eventListener2);
            case 65:
                return this.audioTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.b_2.AUDIO_TRACK_CHANGED, eventListener2);

            case 4:
                return this.controlsTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.f_2.CONTROLS, eventListener2);
            case 5:
                return this.controlsTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.f_2.CONTROLBAR_VISIBILITY, eventListener2);
            case 8:
                return this.controlsTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.f_2.DISPLAY_CLICK, eventListener2);

            // Routed to viewableTracker rather than to cuesDispatcher, although both fields have
            // the same type.
            case 12:
                return this.viewableTracker.removeListener(r_2.VIEWABLE, eventListener2);

            case 59:
                return this.levelTracker.removeListener(m_2.LEVELS, eventListener2);
            case 60:
                return this.levelTracker.removeListener(m_2.LEVELS_CHANGED, eventListener2);
            case 61:
                return this.levelTracker.removeListener(m_2.VISUAL_QUALITY, eventListener2);

            case 3:
                return this.bufferTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.c_2.BUFFER_CHANGE, eventListener2);

            case 21:
                return this.controlBarTracker.removeListener(n_2.PLAY, eventListener2);
            case 22:
                return this.controlBarTracker.removeListener(n_2.OPEN, eventListener2);
            case 23:
                return this.controlBarTracker.removeListener(n_2.CLOSE, eventListener2);

            // The labels run 16, 18, 17. Only the mapping of each ordinal to its source and key
            // has to match addEventListener, not the order.
            case 16:
                return this.displayTracker.removeListener(q_2.CLICK, eventListener2);
            case 18:
                return this.displayTracker.removeListener(q_2.CLOSE, eventListener2);
            case 17:
                return this.displayTracker.removeListener(q_2.OPEN, eventListener2);

            case 24:
                return this.adTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.BEFORE_COMPLETE, eventListener2);
            case 25:
                return this.adTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.BEFORE_PLAY, eventListener2);
            case 26:
                return this.adTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_BREAK_START, eventListener2);
            case 27:
                return this.adTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_BREAK_END, eventListener2);
            case 28:
                return this.adTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_BREAK_IGNORED, eventListener2);
            case 29:
                return this.adTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_CLICK, eventListener2);
            case 30:
                return this.adTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_COMPANIONS, eventListener2);
            case 31:
                return this.adTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_COMPLETE, eventListener2);
            case 32:
                return this.adTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_ERROR, eventListener2);
            case 34:
                return this.adTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_WARNING, eventListener2);
            case 33:
                return this.adTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_IMPRESSION, eventListener2);
            case 35:
                return this.adTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_META, eventListener2);
            case 36:
                return this.adTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_PAUSE, eventListener2);
            case 37:
                return this.adTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_PLAY, eventListener2);
            case 38:
                return this.adTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_REQUEST, eventListener2);
            case 39:
                return this.adTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_SCHEDULE, eventListener2);
            case 40:
                return this.adTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_SKIPPED, eventListener2);
            case 41:
                return this.adTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_STARTED, eventListener2);
            case 42:
                return this.adTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_TIME, eventListener2);
            case 43:
                return this.adTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_VIEWABLE_IMPRESSION, eventListener2);

            case 58:
                return this.castTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.e_2.CAST, eventListener2);

            // Ordinals 13 to 15 bypass the event sources. The listener is cast to the matching
            // AdEventTypes interface and removed from a collection directly, so a listener that
            // does not implement that interface throws ClassCastException instead of returning
            // false. The result is the collection's own remove result.
            case 13:
                return this.cueSet.listeners.remove(((AdEventTypes.Cue) eventListener2));

            case 14:
                return this.mediaSet.listeners.remove(((AdEventTypes.Media) eventListener2));

            case 15:
                return this.mediaRegistry.i.remove(((AdEventTypes.Registration) eventListener2));
        }
        // Reached only for ordinals that have no case: 44 or anything above 66.
        return false;
    }

    // Registers the listener with the source that serves the event type.
    @Override
    public final boolean addEventListener(EventType eventType, EventListener2 eventListener2) {
        // Uses the same ordinal-to-source table as removeEventListener, and every ordinal from 0
        // to 66 is served except 44. A null eventType throws NullPointerException from ordinal()
        // in both methods. Example: ordinal 56 registers the listener on seekTracker under TIME,
        // and removeEventListener with ordinal 56 takes it off that same source under the same
        // key.
        switch (eventType.ordinal()) {

            case 45:
                return this.readyTracker.addListener(com.longtailvideo.jwplayer.core.a.b.g_2.READY, eventListener2);
            case 46:
                return this.readyTracker.addListener(com.longtailvideo.jwplayer.core.a.b.g_2.SETUP_ERROR, eventListener2);

            // These six ordinals, 49 to 54, go to tracker, as in the removal table.
            case 49:
                return this.tracker.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAY, eventListener2);
            case 50:
                return this.tracker.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.PAUSE, eventListener2);
            case 51:
                return this.tracker.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.BUFFER, eventListener2);
            case 52:
                return this.tracker.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.IDLE, eventListener2);
            case 53:
                return this.tracker.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.WARNING, eventListener2);
            case 54:
                return this.tracker.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.ERROR, eventListener2);

            case 9:
                return this.tracker.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.FIRST_FRAME, eventListener2);
            case 11:
                return this.tracker.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAYBACK_RATE_CHANGED, eventListener2);
            case 7:
                return this.tracker.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.COMPLETE, eventListener2);

            case 47:
                return this.playlistTracker.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST, eventListener2);
            case 48:
                return this.playlistTracker.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, eventListener2);

            case 57:
                return this.fullscreenTracker.addListener(com.longtailvideo.jwplayer.core.a.b.o_2.FULLSCREEN, eventListener2);

            case 10:
                return this.seekTracker.addListener(com.longtailvideo.jwplayer.core.a.b.p_2.SEEKED, eventListener2);
            case 55:
                return this.seekTracker.addListener(com.longtailvideo.jwplayer.core.a.b.p_2.SEEK, eventListener2);
            case 56:
                return this.seekTracker.addListener(com.longtailvideo.jwplayer.core.a.b.p_2.TIME, eventListener2);

            case 6:
                return this.playlistTracker.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_COMPLETE, eventListener2);

            case 19:
                return this.muteTracker.addListener(com.longtailvideo.jwplayer.core.a.b.j_2.OPEN, eventListener2);
            case 20:
                return this.muteTracker.addListener(com.longtailvideo.jwplayer.core.a.b.j_2.CLOSE, eventListener2);
            case 63:
                return this.volumeTracker.addListener(com.longtailvideo.jwplayer.core.a.b.s_2.MUTE, eventListener2);
            case 64:
                return this.volumeTracker.addListener(com.longtailvideo.jwplayer.core.a.b.s_2.VOLUME, eventListener2);

            case 0:
                return this.captionTracker.addListener(com.longtailvideo.jwplayer.core.a.b.d_2.CAPTIONS_LIST, eventListener2);
            case 1:
                return this.captionTracker.addListener(com.longtailvideo.jwplayer.core.a.b.d_2.CAPTIONS_CHANGED, eventListener2);

            case 2:
                return this.metaTracker.addListener(i_2.META, eventListener2);

            case 66:
                return this.metaTracker.addListener(i_2.METADATA_CUE_PARSED, eventListener2);

            case 62:
                return this.audioTracker.addListener(com.longtailvideo.jwplayer.core.a.b.b_2.AUDIO_TRACKS, eventListener2);
            case 65:
                return this.audioTracker.addListener(com.longtailvideo.jwplayer.core.a.b.b_2.AUDIO_TRACK_CHANGED, eventListener2);

            case 4:
                return this.controlsTracker.addListener(com.longtailvideo.jwplayer.core.a.b.f_2.CONTROLS, eventListener2);
            case 5:
                return this.controlsTracker.addListener(com.longtailvideo.jwplayer.core.a.b.f_2.CONTROLBAR_VISIBILITY, eventListener2);
            case 8:
                return this.controlsTracker.addListener(com.longtailvideo.jwplayer.core.a.b.f_2.DISPLAY_CLICK, eventListener2);

            case 12:
                return this.viewableTracker.addListener(r_2.VIEWABLE, eventListener2);

            // Ordinals 59 to 61 all go to levelTracker, each under its own key.
            case 59:
                return this.levelTracker.addListener(m_2.LEVELS, eventListener2);
            case 60:
                return this.levelTracker.addListener(m_2.LEVELS_CHANGED, eventListener2);
            case 61:
                return this.levelTracker.addListener(m_2.VISUAL_QUALITY, eventListener2);

            case 3:
                return this.bufferTracker.addListener(com.longtailvideo.jwplayer.core.a.b.c_2.BUFFER_CHANGE, eventListener2);

            case 21:
                return this.controlBarTracker.addListener(n_2.PLAY, eventListener2);
            case 22:
                return this.controlBarTracker.addListener(n_2.OPEN, eventListener2);
            case 23:
                return this.controlBarTracker.addListener(n_2.CLOSE, eventListener2);

            case 16:
                return this.displayTracker.addListener(q_2.CLICK, eventListener2);
            case 18:
                return this.displayTracker.addListener(q_2.CLOSE, eventListener2);
            case 17:
                return this.displayTracker.addListener(q_2.OPEN, eventListener2);

            // This run covers ordinals 24 to 43 without a gap. Each label passes a different key
            // to adTracker.
            case 24:
                return this.adTracker.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.BEFORE_COMPLETE, eventListener2);
            case 25:
                return this.adTracker.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.BEFORE_PLAY, eventListener2);
            case 26:
                return this.adTracker.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_BREAK_START, eventListener2);
            case 27:
                return this.adTracker.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_BREAK_END, eventListener2);
            case 28:
                return this.adTracker.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_BREAK_IGNORED, eventListener2);
            case 29:
                return this.adTracker.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_CLICK, eventListener2);
            case 30:
                return this.adTracker.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_COMPANIONS, eventListener2);
            case 31:
                return this.adTracker.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_COMPLETE, eventListener2);
            case 32:
                return this.adTracker.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_ERROR, eventListener2);
            case 34:
                return this.adTracker.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_WARNING, eventListener2);
            case 33:
                return this.adTracker.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_IMPRESSION, eventListener2);
            case 35:
                return this.adTracker.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_META, eventListener2);
            case 36:
                return this.adTracker.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_PAUSE, eventListener2);
            case 37:
                return this.adTracker.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_PLAY, eventListener2);
            case 38:
                return this.adTracker.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_REQUEST, eventListener2);
            case 39:
                return this.adTracker.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_SCHEDULE, eventListener2);
            case 40:
                return this.adTracker.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_SKIPPED, eventListener2);
            case 41:
                return this.adTracker.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_STARTED, eventListener2);
            case 42:
                return this.adTracker.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_TIME, eventListener2);
            case 43:
                return this.adTracker.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_VIEWABLE_IMPRESSION, eventListener2);

            case 58:
                return this.castTracker.addListener(com.longtailvideo.jwplayer.core.a.b.e_2.CAST, eventListener2);

            // The same casts as in removal apply here. The value returned is the collection's add
            // result, so for a collection that rejects duplicates, a second add of the same
            // listener returns false.
            case 13:
                return this.cueSet.listeners.add(((AdEventTypes.Cue) eventListener2));

            case 14:
                return this.mediaSet.listeners.add(((AdEventTypes.Media) eventListener2));

            case 15:
                return this.mediaRegistry.i.add(((AdEventTypes.Registration) eventListener2));
        }
        // Returned for unmatched ordinals, and nothing is registered anywhere in that case.
        return false;
    }

    @Override
    public final void setFullscreenHandler(FullscreenTarget fullscreenTarget) {
        // The target is stored before its layout params are applied, so configureFlags can reach it from
        // then on. fullscreenTarget must be non-null, since it is dereferenced on the next line.
        this.stateHolder.target = fullscreenTarget;
        // The layout params come from the VisibilityRelay, so the new target is laid out with
        // whatever params the relay holds at this moment.
        fullscreenTarget.applyLayoutParams(this.stateHolder.layoutParams);
    }

    @Override
    public final void setPosition(int i) {
        this.playback.setSubtitleTrack(i);
    }

    @Override
    public final void configureFlags(boolean z, boolean z2) {
        // This stays null until setFullscreenHandler has supplied a target. In that case only the
        // visibility flag below is applied.
        FullscreenTarget target = (FullscreenTarget) this.stateHolder.target;
        // z2 goes only to the target's sensor setting. z always goes to the controller's
        // visibility, whether or not a target exists.
        if (target != null) {
            target.setSensorEnabled(z2);
        }
        this.playback.setVisible(z);
    }

    @Override
    public final void setMuted(boolean muted) {
        // Kept on the state tracker.
        this.playerState.muted = muted;
    }

    @Override
    public final boolean isReady() {
        // Readiness comes from the controller, not from the tracker state that isPlaying and
        // getState read.
        return this.playback.isReady();
    }

    @Override
    public final boolean isPlaying() {
        // Only PLAYING returns true. Any other state, such as IDLE, returns false.
        return this.playerState.state == PlayerState.PLAYING;
    }

    @Override
    public final double getAdPosition() {
        // Reads the tracker's ad position as last written by other code. stop zeroes the
        // adPosition on the controller's playerModel.
        return this.playerState.adPosition;
    }

    @Override
    public final PlayerState getState() {
        return this.playerState.state;
    }

    @Override
    public final void setSession(AdProperties adProperties) {
        // Stored first, so getSession returns the new settings while the later steps run.
        this.playerState.playerSettings = adProperties;
        DispatchHelper dispatchHelper = this.castController;
        UiGroupRegistry registry = (UiGroupRegistry) dispatchHelper.registry;
        // The registry's ad-playing flag is cleared synchronously, before the posted runnable
        // below can run.
        registry.controls.adPlaying = false;
        // Posted rather than run here, so the registry's handler applies it later on its looper.
        // When both run on the same thread, this method's remaining steps, including setupPlayer,
        // finish first.
        registry.handler.post(new DispatchRunnable(6, registry, adProperties));
        ((com.facebook.i_2) dispatchHelper.reporter).b = adProperties.uiConfig.build();
        // Runs only after the built UI config has been stored on the reporter. adProperties and
        // its uiConfig must be non-null, since both are dereferenced on the line above.
        dispatchHelper.refresh();
        // Player setup comes last, after the tracker, the registry and the dispatch helper have
        // all been given the new settings.
        this.playback.setupPlayer(adProperties);
    }

    @Override
    public final void setAutoplay(boolean z) {
        // The same flag goes to the UI group registry and to the tracker's controls visibility, so
        // the two are updated together.
        this.castSession.updateControls(z);
        this.playerState.setControlsVisible(z);
    }

    @Override
    public final void pause() {
        this.playback.reset();
    }

    @Override
    public final void play() {
        this.playback.clear();
    }

    @Override
    public final void stop() {
        AdPlayerController playbackController = this.playback;
        // onStop runs before the model fields are reset, so during that call the model still holds
        // the state and positions from before the stop.
        playbackController.jsLogger.controller.onStop();
        PlayerState state = PlayerState.IDLE;
        PlaybackStateTracker model = playbackController.playerModel;
        // After these assignments, the model reads IDLE with position, adPosition and duration all
        // 0.0. For example, a stop at position 42.5 of a 120.0 duration leaves both at 0.0.
        model.state = state;
        model.position = 0.0d;
        model.adPosition = 0.0d;
        model.duration = 0.0d;
    }
}
