/*
 * Connects player ad events to an Open Measurement ad session. The constructor registers with the
 * ad, volume, fullscreen and setup buses, loads the OM script from a raw resource, activates the
 * SDK once per process and builds the Partner. A setup event (Q) resets everything and picks up
 * the VAST ad settings. onAdBreakStart builds verification scripts from the ad data, creates and
 * starts the AdSession, publishes the loaded event and then replays the actions that were queued
 * earlier. The other handlers first check isReady. While sessionReady is false they queue a
 * DispatchRunnable, and once it is true they publish events; onAdTime turns progress into start
 * and quartile events, and complete or skip end the session.
 */
package app.ads;

import ads.ima.DispatchRunnable;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import viewability.ViewabilityHandler;

import adsession.AdSession;
import adsession.AdSessionConfiguration;
import adsession.Partner;
import adsession.VerificationScript;

import runtime.ActivityLifecycleTracker;
import runtime.AppContextHolder;
import runtime.JsScriptRunner;
import runtime.ViewabilityManager;

import config.AdProperties;

import com.a.a.a.a.b.i_2;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdPosition;
import com.longtailvideo.jwplayer.core.a.b.a_2;
import com.longtailvideo.jwplayer.core.a.b.g_2;
import com.longtailvideo.jwplayer.core.a.b.o_2;
import com.longtailvideo.jwplayer.core.a.b.s_2;
import com.nurun.tva_sports.R;

import setup.SetupEvent;

import adconfig.AdSettings;
import advertising.AdTagConfig;
import advertising.VastAdConfig;

import verification.AdVerification;

import utils.DisplayUtils;

import publisher.ScriptEventsHolder;

import app.util.FlvBytes;

import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.AdClickEvent;
import events.AdCompleteEvent;
import events.AdPauseEvent;
import events.AdSkipEvent;
import events.AdTimeEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import events.MuteEvent;
import events.PlayStateEvent;
import events.VolumeEvent;

import listeners.AdEventListeners.AdBreakStartListener;
import listeners.AdEventListeners.AdClickListener;
import listeners.AdEventListeners.AdCompleteListener;
import listeners.AdEventListeners.AdPauseListener;
import listeners.AdEventListeners.AdSkipListener;
import listeners.AdEventListeners.AdTimeListener;
import listeners.AdEventListeners.PlayStateListener;
import listeners.AdEventTypes.FullscreenListener;
import listeners.AdEventTypes.MuteListener;
import listeners.AdEventTypes.VolumeListener;

import lifecycle.AdStateListener;
import lifecycle.ListenerRegistry;
import lifecycle.StateConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import state.ActivationLock;

import validation.Checks;

import eventsources.AdBreakSource;
import bus.FullscreenBus;
import bus.SetupBus;
import bus.VolumeBus;

import org.json.JSONException;
import org.json.JSONObject;

import activation.OmSdkActivator;

import sessions.AdSessionContext;

/**
 * Adds Open Measurement compatibility to apps.
 */
public final class OmSdkAdTracker
		implements
		com.jwplayer.b.a.a.a_2.b_2,
		AdClickListener,
		AdCompleteListener,
		AdBreakStartListener,
		AdPauseListener,
		PlayStateListener,
		AdSkipListener,
		AdTimeListener,
		VolumeListener,
		MuteListener,
		FullscreenListener,
		AdStateListener {

	/**
	 * Tolerance for the progress comparisons in onAdTime: a boundary counts as passed once
	 * progress is within 1e-6 of it, so progress 0.2499995 already counts as past 25%.
	 */
	private static final double QUARTILE_DELTA = 1e-6;

	/**
	 * Player volume as a fraction from 0 to 1, taken from the VolumeEvent percentage; the start
	 * event throws if this value is outside that range.
	 */
	public float volume;
	public boolean muted;
	/**
	 * Read from the setup's autoStart flag in Q and passed into the properties of the loaded
	 * event.
	 */
	public boolean skippable;
	/**
	 * True while an ad plays, from break start or time updates until complete or skip; mute,
	 * volume and fullscreen events are dropped while it is false.
	 */
	public boolean started;
	/**
	 * Becomes true only after the loaded event is published; until then every handler queues its
	 * event in pendingActions instead of publishing it.
	 */
	public boolean sessionReady;
	public AdSettings adSettings;
	/**
	 * Set at each ad break start; when the break has no ads, isReady stays false for the whole
	 * break.
	 */
	public boolean hasAdData;
	/**
	 * Code sent to error URLs when tracking cannot start for a break: 1 by default, 3 when the OM
	 * script failed to load or is empty.
	 */
	public int errorCode;
	/**
	 * Content of the OM JS resource; a null or empty value makes isReady false and sends each
	 * later break to the error-ping fallback.
	 */
	public String omSdkScript;
	/**
	 * Last progress step that was reported, on the same 1 to 5 scale as reached in onAdTime; it
	 * starts at 1 and returns to 1 on reset.
	 */
	public int quartile;
	public final Partner partner;

	public View adView;
	public Context context;
	public AdSession adSession;

	/**
	 * Created once per session in onAdBreakStart, and its field a refers to that session; it is
	 * nulled in resetSession.
	 */
	public com.a.a.a.a.b.a.b_2 mediaEvents;
	// Ad Events
	public com.a.a.a.a.b.a.b_2 adEvents;
	/**
	 * Runnables queued by the handlers before the session is ready; they are replayed in arrival
	 * order after the loaded event, and cleared by resetSession.
	 */
	public final ArrayList pendingActions;
	public AdBreakSource adEventBus;
	public FullscreenBus fullscreenBus;
	public VolumeBus volumeBus;
	public SetupBus setupBus;
	public ErrorReporter errorReporter;

	public OmSdkAdTracker(
			View videoView,
			String sdkVersion,
			Context context,
			AdBreakSource adBreakSource,
			VolumeBus volumeBus,
			FullscreenBus fullscreenBus,
			SetupBus setupBus,
			ErrorReporter errorReporter,
			ListenerRegistry listeners) {
		this.quartile = 1;
		this.volume = 1.0F;
		this.muted = false;
		this.hasAdData = false;
		this.errorCode = 1;
		this.skippable = false;
		this.started = false;
		this.sessionReady = false;

		this.adView = videoView;
		this.context = context;
		this.adEventBus = adBreakSource;
		this.adEventBus.register(a_2.AD_PLAY, this);
		this.adEventBus.register(a_2.AD_PAUSE, this);
		this.adEventBus.register(a_2.AD_CLICK, this);
		this.adEventBus.register(a_2.AD_IMPRESSION, this);
		this.adEventBus.register(a_2.AD_TIME, this);
		this.adEventBus.register(a_2.AD_COMPLETE, this);
		this.volumeBus = volumeBus;
		this.volumeBus.register(s_2.VOLUME, this);
		this.volumeBus.register(s_2.MUTE, this);
		this.fullscreenBus = fullscreenBus;
		this.fullscreenBus.register(o_2.FULLSCREEN, this);
		this.setupBus = setupBus;
		this.setupBus.register(g_2.SETUP, this);
		this.errorReporter = errorReporter;
		// Joins the listener registry under the same states[5] == 6 rule that ErrorReporter uses.
		if (StateConfig.states[5] == 6) {
			listeners.listeners.add(this);
		}

		this.pendingActions = new ArrayList();
		// context is assigned above, so the resource can be read now; if reading fails,
		// omSdkScript stays null and errorCode becomes 3, and Q tries the load again on the next
		// setup.
		this.loadOmScript();

		// Activate the OM SDK once per process
		Context currentContext = this.context;
		ActivationLock activation = OmSdkActivator.activation;
		Context applicationContext = currentContext.getApplicationContext();
		Checks.checkNotNull(applicationContext, "Application Context cannot be null");
		// The flag lives in a shared ActivationLock and is set before the setup work, so only the
		// first tracker in the process runs this block; onAdBreakStart refuses to build a session
		// unless the flag is true.
		if (!activation.activated) {
			activation.activated = true;
			ViewabilityManager manager = ViewabilityManager.getInstance();
			Handler handler = new Handler();
			manager.viewabilityHandler = new ViewabilityHandler(handler, applicationContext, manager);
			ActivityLifecycleTracker lifecycleTracker = ActivityLifecycleTracker.instance;
			// Activity lifecycle callbacks can be registered only on an Application; any other
			// application context skips this step.
			if (applicationContext instanceof Application) {
				((Application) applicationContext).registerActivityLifecycleCallbacks(lifecycleTracker);
			}
			WindowManager currentWindowManager = DisplayUtils.windowManager;
			DisplayUtils.density = applicationContext.getResources().getDisplayMetrics().density;
			DisplayUtils.windowManager = (WindowManager) applicationContext.getSystemService("window");
			AppContextHolder.instance.context = applicationContext.getApplicationContext();
		}

		// String.valueOf turns a null sdkVersion into "null", so the version here is at least
		// "android-" plus text and is never empty when the check below sees it.
		sdkVersion = "android-".concat(String.valueOf(sdkVersion));
		if (TextUtils.isEmpty("Jwplayer")) {
			throw new IllegalArgumentException("Name is null or empty");
		} else if (TextUtils.isEmpty(sdkVersion)) {
			throw new IllegalArgumentException("Version is null or empty");
		} else {
			partner = new Partner();
			partner.name = "Jwplayer";
			partner.version = sdkVersion;
		}
	}

	/**
	 * When tracking is disabled or the script is missing, no session is built, and each error URL
	 * of each ad is pinged with errorCode instead.
	 */
	@Override
	public final void onAdBreakStart(AdBreakStartEvent event) {
		started = true;
		List ads = event.ads;
		// With no ads there is nothing to verify, and hasAdData stays false, so isReady rejects
		// every later event in this break.
		hasAdData = ads != null && !ads.isEmpty();
		if (!hasAdData) {
			return;
		}

		AdSettings settings = adSettings;
		if (settings != null && settings.enabled) {
			if (omSdkScript != null && !omSdkScript.isEmpty()) {
				ArrayList scripts = new ArrayList();
				List vendorKeys = adSettings.vendorKeys;

				// Ads are walked from last to first, so the scripts are collected in the reverse
				// of the list order.
				for (int i = ads.size() - 1; i >= 0; --i) {
					AdVerification adVer = (AdVerification) ads.get(i);
					// When the vendor allow-list is set and not empty, an ad from any other vendor
					// is not verified and each of its error URLs gets code 1; a null or empty list
					// accepts every vendor.
					if (vendorKeys != null && !vendorKeys.isEmpty() && !vendorKeys.contains(adVer.vendorKey)) {
						for (String errorUrl : (List<String>) adVer.errorUrls) {
							errorReporter.sendError(1, errorUrl);
						}
					} else {
						URL url;

						// An unparseable verification URL drops only that ad, and its error URLs
						// are pinged with code 3.
						try {
							url = new URL(adVer.url);
						} catch (MalformedURLException e) {
							for (String errorUrl : (List<String>) adVer.errorUrls) {
								errorReporter.sendError(3, errorUrl);
							}
							continue;
						}

						String param = adVer.parameters;
						// With parameters the script is tied to a vendor and needs a vendor key,
						// and a missing key throws out of the whole break; without parameters the
						// script is added with no vendor and no parameters.
						if (param != null && !param.isEmpty()) {
							String vendorKey = adVer.vendorKey;
							if (TextUtils.isEmpty(vendorKey)) {
								throw new IllegalArgumentException("VendorKey is null or empty");
							}
							if (TextUtils.isEmpty(param)) {
								throw new IllegalArgumentException("VerificationParameters is null or empty");
							}
							scripts.add(new VerificationScript(vendorKey, url, param));
						} else {
							scripts.add(new VerificationScript(null, url, null));
						}
					}
				}

				// These fixed values (video creative, viewable impression, native owner for both
				// impressions and media events) cannot trip the owner and type checks that follow.
				com.a.a.a.a.b.f_2 creativeType = com.a.a.a.a.b.f_2.VIDEO;
				com.a.a.a.a.b.h_2 impressionType = com.a.a.a.a.b.h_2.VIEWABLE;
				i_2 owner = i_2.NATIVE;
				Checks.checkNotNull(creativeType, "CreativeType is null");
				Checks.checkNotNull(impressionType, "ImpressionType is null");
				Checks.checkNotNull(owner, "Impression owner is null");
				if (owner == i_2.NONE) {
					throw new IllegalArgumentException("Impression owner is none");
				}
				if (creativeType == com.a.a.a.a.b.f_2.DEFINED_BY_JAVASCRIPT) {
					throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
				}
				if (impressionType == com.a.a.a.a.b.h_2.DEFINED_BY_JAVASCRIPT) {
					throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
				}
				AdSessionConfiguration configuration = new AdSessionConfiguration();
				configuration.creativeType = creativeType;
				configuration.impressionType = impressionType;
				configuration.impressionOwner = owner;
				configuration.mediaEventsOwner = owner;
				configuration.isolateVerificationScripts = false;

				String script = omSdkScript;
				String customReferenceData = adSettings.customReferenceData;
				Partner sessionPartner = this.partner;
				Checks.checkNotNull(sessionPartner, "Partner is null");
				Checks.checkNotNull(script, "OM SDK JS script content is null");
				// customReferenceData longer than 256 characters makes session creation throw; a
				// null value is allowed.
				if (customReferenceData != null && customReferenceData.length() > 256) {
					throw new IllegalArgumentException("CustomReferenceData is greater than 256 characters");
				}
				com.a.a.a.a.b.e_2 contextType = com.a.a.a.a.b.e_2.NATIVE;
				AdSessionContext current = new AdSessionContext();
				current.verificationScripts = new ArrayList<>();
				current.injectedResources = new HashMap<>();
				current.partner = sessionPartner;
				current.webView = null;
				current.scriptContent = script;
				current.contextType = contextType;
				((List) current.verificationScripts).addAll(scripts);
				// Each script is also stored in injectedResources under a fresh random UUID key.
				for (VerificationScript verificationScript : (ArrayList<VerificationScript>) scripts) {
					String resourceId = UUID.randomUUID().toString();
					((Map) current.injectedResources).put(resourceId, verificationScript);
				}
				current.contentUrl = null;
				current.customReferenceData = customReferenceData;

				// A session can be built only after the activation done in the constructor.
				if (!OmSdkActivator.activation.activated) {
					throw new IllegalStateException("Method called before OM SDK activation");
				}
				AdSession session = new AdSession(configuration, current);
				adSession = session;
				i_2 nativeOwner = i_2.NATIVE;
				if (nativeOwner != (i_2) session.configuration.mediaEventsOwner) {
					throw new IllegalStateException("Cannot create MediaEvents for JavaScript AdSession");
				}
				if (session.started) {
					throw new IllegalStateException("AdSession is started");
				}
				Checks.checkNotFinished(session);
				ScriptEventsHolder holder = session.holder;
				// A session holds at most one MediaEvents and one AdEvents, and creating either a
				// second time throws.
				if (holder.mediaEvents != null) {
					throw new IllegalStateException("MediaEvents already exists for AdSession");
				}
				mediaEvents = holder.mediaEvents = new com.a.a.a.a.b.a.b_2(session);

				AdSession ads2 = adSession;
				Checks.checkNotNull(ads2, "AdSession is null");
				if (ads2.holder.adEvents != null) {
					throw new IllegalStateException("AdEvents already exists for AdSession");
				}
				Checks.checkNotFinished(ads2);
				com.a.a.a.a.b.a.b_2 createdAdEvents = new com.a.a.a.a.b.a.b_2(ads2);
				ads2.holder.adEvents = createdAdEvents;
				this.adEvents = createdAdEvents;
				// Order matters: register the view, start the session, then publish the loaded
				// event below, whose checkActive call needs the session to be running.
				adSession.registerAdView(adView);
				adSession.startSession();

				AdPosition adPosition = event.position;
				Integer skipOffset = event.skipOffset;
				com.a.a.a.a.b.a.e_2 ep;
				// A skip offset that is present is passed as a Float, so 5 becomes 5.0F; with no
				// offset the first argument is false and the offset is null.
				if (skipOffset != null) {
					float f = skipOffset.intValue();
					boolean skippable = this.skippable;
					// FlvBytes.toPosition maps the player's ad position, and a null result throws.
					com.a.a.a.a.b.a.d_2 position = FlvBytes.toPosition(adPosition);
					Checks.checkNotNull(position, "Position is null");
					Float offset = f;
					ep = new com.a.a.a.a.b.a.e_2(true, offset, skippable, position);
				} else {
					boolean bsr = this.skippable;
					com.a.a.a.a.b.a.d_2 d2 = FlvBytes.toPosition(adPosition);
					Checks.checkNotNull(d2, "Position is null");
					ep = new com.a.a.a.a.b.a.e_2(false, null, bsr, d2);
				}

				com.a.a.a.a.b.a.b_2 ae = this.adEvents;
				Checks.checkActive(ae.a);
				AdSession loadedSession = ae.a;
				if (nativeOwner != (i_2) loadedSession.configuration.impressionOwner) {
					throw new IllegalStateException("Impression event is not expected from the Native AdSession");
				}
				boolean skippableAd = ep.a;
				// The JSON carries skippable, skipOffset only when skippable is true, autoPlay and
				// position; a JSON error is only logged, and the partly filled object is still
				// published.
				JSONObject object = new JSONObject();
				try {
					object.put("skippable", skippableAd);
					if (skippableAd) {
						object.put("skipOffset", (Float) ep.c);
					}
					object.put("autoPlay", ep.b);
					object.put("position", (com.a.a.a.a.b.a.d_2) ep.d);
				} catch (JSONException e) {
					Checks.logError("VastProperties: JSON error", e);
				}
				// The loaded event can be sent once per session; loadedSent is set right after
				// publishing.
				if (loadedSession.loadedSent) {
					throw new IllegalStateException("Loaded event can only be sent once");
				}
				ScriptEventsHolder loadedHolder = loadedSession.holder;
				JsScriptRunner.instance.invoke(loadedHolder.getWebView(), "publishLoadedEvent", object);
				loadedSession.loadedSent = true;

				// The queue is copied and cleared before sessionReady becomes true, so the
				// handlers replayed here take the ready path and publish directly.
				ArrayList actions = new ArrayList(this.pendingActions);
				this.pendingActions.clear();
				sessionReady = true;
				for (Runnable runnable : (ArrayList<Runnable>) actions) {
					runnable.run();
				}
				return;
			}
		}

		// Fallback for a disabled or script-less setup: each error URL of each ad gets errorCode,
		// which is 1 normally or 3 when the script could not be loaded.
		Iterator iterator = ads.iterator();
		while (iterator.hasNext()) {
			for (String errorUrl : (List<String>) ((AdVerification) iterator.next()).errorUrls) {
				errorReporter.sendError(errorCode, errorUrl);
			}
		}
	}

	/**
	 * Ignored unless isReady is true and queued until the session is ready; after that a click is
	 * published as adUserInteraction with interactionType CLICK.
	 */
	@Override
	public final void onAdClick(AdClickEvent event) {
		if (!isReady()) {
			return;
		}
		if (!sessionReady) {
			pendingActions.add(new DispatchRunnable(24, this, event));
		} else {
			com.a.a.a.a.b.a.b_2 events = mediaEvents;

			com.a.a.a.a.b.a.a_2 iType = com.a.a.a.a.b.a.a_2.CLICK;
			Checks.checkNotNull(iType, "InteractionType is null");
			Checks.checkActive(events.a);
			Object[] args = new Object[2];
			args[0] = "adUserInteraction";
			JSONObject object = new JSONObject();
			args[1] = object;
			DisplayUtils.putJson(object, "interactionType", iType);
			ScriptEventsHolder holder = events.a.holder;
			JsScriptRunner.instance.invoke(holder.getWebView(), "publishMediaEvent", args);
		}
	}

	/**
	 * started is cleared even when tracking is off; otherwise the handler records complete, ends
	 * the session and resets progress so the next break starts from quartile 1.
	 */
	@Override
	public final void onAdComplete(AdCompleteEvent event) {
		started = false;
		if (!isReady()) {
			return;
		}
		if (!sessionReady) {
			pendingActions.add(new DispatchRunnable(22, this, event));
			return;
		}

		com.a.a.a.a.b.a.b_2 events = mediaEvents;
		Checks.checkActive(events.a);
		events.a.holder.recordEvent("complete");
		adSession.endSession();
		adSession = null;
		resetState();
	}

	@Override
	public final void onAdMuteChanged(MuteEvent muteEvent) {
		if (!isReady() || !started) {
			return;
		}
		if (!sessionReady) {
			pendingActions.add(new DispatchRunnable(23, this, muteEvent));
		} else {
			muted = muteEvent.mute;
			com.a.a.a.a.b.a.b_2 events = mediaEvents;
			// The value passed on is 0 while muted and the last player volume otherwise; with
			// volume 0.4, muting passes 0.0 and unmuting passes 0.4.
			float vol = !muted ? this.volume : 0.0F;
			events.a(vol);
		}
	}

	@Override
	public final void onVolumeChanged(VolumeEvent volumeEvent) {
		if (!isReady() || !started) {
			return;
		}
		if (!sessionReady) {
			pendingActions.add(new DispatchRunnable(26, this, volumeEvent));
		} else {
			// The event volume is a percentage, so 75 becomes 0.75; while muted the new level is
			// stored but 0 is passed on.
			volume = ((float) (volumeEvent.volume)) / 100.0F;
			com.a.a.a.a.b.a.b_2 events = mediaEvents;
			float vol = !muted ? volume : 0.0F;
			events.a(vol);
		}
	}

	@Override
	public final void onFullscreenChanged(FullscreenEvent fullscreenEvent) {
		if (!isReady() || !started) {
			return;
		}
		if (!sessionReady) {
			pendingActions.add(new DispatchRunnable(21, this, fullscreenEvent));
		} else {
			com.a.a.a.a.b.a.b_2 events = mediaEvents;
			com.a.a.a.a.b.a.c_2 playerState;
			// Published as playerStateChange: FULLSCREEN when entering fullscreen and NORMAL when
			// leaving it.
			if (fullscreenEvent.fullscreen) {
				playerState = com.a.a.a.a.b.a.c_2.FULLSCREEN;
			} else {
				playerState = com.a.a.a.a.b.a.c_2.NORMAL;
			}

			Checks.checkNotNull(playerState, "PlayerState is null");
			Checks.checkActive(events.a);
			Object[] args = new Object[2];
			args[0] = "playerStateChange";
			JSONObject object = new JSONObject();
			args[1] = object;
			DisplayUtils.putJson(object, "state", playerState);
			ScriptEventsHolder holder = events.a.holder;
			JsScriptRunner.instance.invoke(holder.getWebView(), "publishMediaEvent", args);
		}
	}

	@Override
	public final void onPlayStateChanged(PlayStateEvent playStateEvent) {
		if (!isReady()) {
			return;
		}
		if (!sessionReady) {
			pendingActions.add(new DispatchRunnable(27, this, playStateEvent));
		} else if (playStateEvent.state == PlayerState.PAUSED) {
			com.a.a.a.a.b.a.b_2 events = mediaEvents;
			Checks.checkActive(events.a);
			events.a.holder.recordEvent("resume");
		}
	}

	@Override
	public final void onAdPause(AdPauseEvent adPauseEvent) {
		if (!isReady()) {
			return;
		}
		if (!sessionReady) {
			pendingActions.add(new DispatchRunnable(19, this, adPauseEvent));
		} else {
			com.a.a.a.a.b.a.b_2 events = mediaEvents;
			Checks.checkActive(events.a);
			events.a.holder.recordEvent("pause");
		}
	}

	/**
	 * Same teardown as completion, except that the event recorded is skipped.
	 */
	@Override
	public final void onAdSkipped(AdSkipEvent adSkipEvent) {
		started = false;
		if (!isReady()) {
			return;
		}
		if (!sessionReady) {
			pendingActions.add(new DispatchRunnable(25, this, adSkipEvent));
		} else {
			AdSession session = mediaEvents.a;
			Checks.checkActive(session);
			session.holder.recordEvent("skipped");
			adSession.endSession();
			adSession = null;
			resetState();
		}
	}

	@Override
	public final void onAdTime(AdTimeEvent adTimeEvent) {
		started = true;
		if (!isReady()) {
			return;
		}
		double duration = adTimeEvent.duration;
		// A zero duration gives no progress ratio, so the update is ignored.
		if (duration == 0.0D) {
			return;
		}
		// Position 12 of duration 30 gives 0.4: that is not below 0.25 but is below 0.5, so
		// reached is 3.
		double time = adTimeEvent.position / duration;
		// Quartile reached so far: 1 = not started, 2..4 = past 0%, 25%, 50%, 5 = past 75%
		int reached;
		if (0.0D - time > QUARTILE_DELTA) {
			reached = 1;
		} else if (0.25D - time > QUARTILE_DELTA) {
			reached = 2;
		} else if (0.5D - time > QUARTILE_DELTA) {
			reached = 3;
		} else if (0.75D - time > QUARTILE_DELTA) {
			reached = 4;
		} else {
			reached = 5;
		}

		// Only forward progress is acted on, and a seek back leaves quartile unchanged. A jump
		// over several steps runs only the case of the step reached, so going from 1 to 4 runs
		// only the midpoint case.
		if (reached != quartile) {
			if (reached - 1 > quartile - 1) {
				com.a.a.a.a.b.a.b_2 client, ads;
				if (!sessionReady) {
					// quartile is not advanced before this return, so the replayed event sees the
					// same jump.
					pendingActions.add(new DispatchRunnable(20, this, adTimeEvent));
					return;
				}

				// The index is reached - 1: reached 2 gives case 1 (impression and start), 3 gives
				// firstQuartile, 4 gives midpoint and 5 gives thirdQuartile.
				switch (EnumOrdinalMap.ordinalMap[reached - 1]) {
					case 1:
						ads = adEvents;
						Checks.checkNotFinished(ads.a);
						AdSession session = ads.a;
						AdSessionConfiguration configuration = session.configuration;
						if (i_2.NATIVE != (i_2) configuration.impressionOwner) {
							throw new IllegalStateException("Impression event is not expected from the Native AdSession");
						}
						// An inactive session gets one attempt to start, with any failure
						// swallowed; the impression is published only if the session is then
						// active, and at most once.
						if (!session.isActive()) {
							try {
								session.startSession();
							} catch (Exception e) {
							}
						}
						boolean active = session.isActive();
						JsScriptRunner runner = JsScriptRunner.instance;
						if (active) {
							if (session.impressionSent) {
								throw new IllegalStateException("Impression event can only be sent once");
							}
							runner.invoke(session.holder.getWebView(), "publishImpressionEvent");
							session.impressionSent = true;
						}

						client = mediaEvents;
						float aduration = (float) (duration);
						float vol = volume;
						// start needs a duration above 0 and a volume from 0 to 1, or it throws;
						// with duration 30 and volume 0.5 it publishes those two values plus the
						// device volume.
						if (aduration <= 0.0F) {
							throw new IllegalArgumentException("Invalid Media duration");
						}

						if (vol < 0.0F || vol > 1.0F) {
							throw new IllegalArgumentException("Invalid Media volume");
						}
						Checks.checkActive(client.a);
						Object[] args = new Object[2];
						args[0] = "start";
						JSONObject object = new JSONObject();
						args[1] = object;
						DisplayUtils.putJson(object, "duration", aduration);
						DisplayUtils.putJson(object, "mediaPlayerVolume", vol);
						DisplayUtils.putJson(object, "deviceVolume", ViewabilityManager.getInstance().deviceVolume);
						runner.invoke(client.a.holder.getWebView(), "publishMediaEvent", args);
						break;

					case 2:
						client = mediaEvents;
						Checks.checkActive(client.a);
						client.a.holder.recordEvent("firstQuartile");
						break;

					case 3:
						client = mediaEvents;
						Checks.checkActive(client.a);
						client.a.holder.recordEvent("midpoint");
						break;

					case 4:
						client = mediaEvents;
						Checks.checkActive(client.a);
						client.a.holder.recordEvent("thirdQuartile");
						break;

					default:
						break;
				}

				// quartile advances only after the case has run, so an exception thrown in a case
				// leaves it unchanged.
				quartile = reached;
			}
		}
	}

	/**
	 * Reads the whole raw resource into a UTF-8 string, using a buffer sized by available(); an
	 * IOException leaves omSdkScript unchanged and sets errorCode to 3.
	 */
	public final void loadOmScript() {
		Resources resources = context.getResources();
		try (InputStream stream = resources.openRawResource(R.raw.omsdk_v1)) {
			byte[] bytes = new byte[stream.available()];
			int size = stream.read(bytes);
			omSdkScript = new String(bytes, 0, size, StandardCharsets.UTF_8);
		} catch (IOException e) {
			errorCode = 3;
		}
	}

	/**
	 * Handles the setup event. It reloads the script if it is missing, ends any running session,
	 * then reads the mute and autoStart flags; ad settings are taken only when the ad client is
	 * VAST, and any other client leaves adSettings null, which disables tracking.
	 */
	@Override
	public final void Q(SetupEvent adConfigEvent) {
		AdProperties properties = adConfigEvent.config;
		if (omSdkScript == null || (omSdkScript.isEmpty())) {
			loadOmScript();
		}

		// This must run before the flags are read, because it clears muted, skippable and
		// adSettings.
		resetSession();
		Boolean muted = properties.mute;
		this.muted = muted != null ? muted : false;
		Boolean skippable = properties.autoStart;
		this.skippable = skippable != null ? skippable : false;
		AdTagConfig tagConfig = properties.advertising;
		if (tagConfig != null) {
			AdClient client = AdClient.VAST;
			if (tagConfig.adClient == client) {
				adSettings = ((VastAdConfig) tagConfig).adSettings;
			}
		}
	}

	/**
	 * Reset all the internal states.
	 */
	public final void resetSession() {
		// A live session is recorded as skipped and ended before its references are dropped.
		if (adSession != null) {
			AdSession session = mediaEvents.a;
			Checks.checkActive(session);
			session.holder.recordEvent("skipped");
			adSession.endSession();
			adSession = null;
			mediaEvents = null;
			adEvents = null;
		}

		resetState();
		volume = 1.0F;
		muted = false;
		adSettings = null;
		// errorCode shows whether the script can be used: 1 when it is loaded and not empty, 3
		// otherwise.
		errorCode = omSdkScript != null && !omSdkScript.isEmpty() ? 1 : 3;
		skippable = false;
		pendingActions.clear();
	}

	/**
	 * Ends any session, then drops each bus registration made in the constructor and nulls the
	 * buses, the view, the context and the error reporter.
	 */
	@Override
	public final void release() {
		resetSession();
		adView = null;
		context = null;
		adEventBus.unregister(a_2.AD_PLAY, this);
		adEventBus.unregister(a_2.AD_PAUSE, this);
		adEventBus.unregister(a_2.AD_CLICK, this);
		adEventBus.unregister(a_2.AD_IMPRESSION, this);
		adEventBus.unregister(a_2.AD_TIME, this);
		adEventBus.unregister(a_2.AD_COMPLETE, this);
		adEventBus = null;
		volumeBus.unregister(s_2.VOLUME, this);
		volumeBus.unregister(s_2.MUTE, this);
		volumeBus = null;
		fullscreenBus.unregister(o_2.FULLSCREEN, this);
		fullscreenBus = null;
		setupBus.unregister(g_2.SETUP, this);
		setupBus = null;
		errorReporter = null;
	}

	/**
	 * True only when the current break has ads, the script is not empty and the settings exist and
	 * are enabled; every event handler checks this first.
	 */
	public final boolean isReady() {
		return hasAdData && (omSdkScript != null && !omSdkScript.isEmpty()) && adSettings != null && (adSettings.enabled);
	}

	/**
	 * Clears only per-ad progress; the session references, volume and settings are left for
	 * resetSession to clear.
	 */
	public final void resetState() {
		quartile = 1;
		started = false;
		sessionReady = false;
	}

}
