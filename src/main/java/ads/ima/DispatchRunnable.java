package ads.ima;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import com.google.android.exoplayer2.ui.SubtitleView;
import com.jwplayer.pub.api.UiGroup;
import com.nurun.tva_sports.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import ads.json.JsonMapper;

import listeners.PlaylistItemListener;
import adplayback.PlaybackLifecycleObserver;

import app.webbridge.AdPlayerController;
import app.webbridge.JsPlaylistBridge;
import app.webbridge.PlayerLifecycleObserver;

import eventhandler.EventHandler;

import config.AdProperties;

import app.webbridge2.CueBridge;
import app.webbridge2.CuesCallback;

import app.ads3.AdsJavascriptBridge;

import app.description.DescriptionDialogFragment;

import com.jwplayer.pub.api.events.AdClickEvent;
import events.AdCompleteEvent;
import events.AdPauseEvent;
import events.AdSkipEvent;
import events.AdTimeEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import events.MuteEvent;
import events.PlayStateEvent;
import events.VolumeEvent;

import observers.WrapperLifecycleObserver;

import player.ControlBarController;
import player.ControlBarLifecycleObserver;
import player.PlayerController;
import player.PlayerCookieObserver;

import kotlinx.coroutines.CoroutineScope;

import app.speaker2.SpeakerItemService;

import app.ads.OmSdkAdTracker;

import app.fullscreen.AutoRotateObserver;
import app.fullscreen.SystemUiHider;

import app.controls.AdEventListener;
import app.controls.DispatchHelper;
import app.controls.UiGroupRegistry;

import app.player.ControlsStateHolder;
import app.player.ObserverDispatcher;
import app.player.PlayerControlsViewModel;
import app.player.PlayerPresenter;

import wrapper.PlayerWrapper;

import java.net.CookieManager;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Runs one of many small actions, chosen by kind. The types of target and arg depend on kind, and
 * a mismatched pair fails with ClassCastException only when run() executes. Any kind outside 0 to
 * 28 falls to the default case, which closes the description dialog.
 */
public final class DispatchRunnable implements Runnable 
{
	public final Object arg;
	public final Object target;
	public final int kind;

	/**
	 * The parameter order is kind, target, arg, so the third parameter (mgr) is stored as arg.
	 */
	public DispatchRunnable(final int v, final Object ptr, final Object mgr) {
		this.kind = v;
		this.target = ptr;
		this.arg = mgr;
		
	}
	
	@Override
	public final void run() {
		switch (kind) {
			// Kind 0 is posted by ImaAdBridge.playAd; the ads load with the flag set to false.
			case 0:
			{
				((ImaAdBridge)target).loadAds((String[])(this.arg), false);
				break;
			}
			case 1:
			{
				((AutoRotateObserver)target).getClass();
				((Lifecycle)arg).addObserver((AutoRotateObserver)target);
				break;
			}
			case 2:
			{
				((SystemUiHider)target).getClass();
				
				// Get UiHider
				SystemUiHider uiHider = (SystemUiHider)(target);
				
				// Get Lifecycle
				Lifecycle lc = (Lifecycle)arg;
				
				// Register
				lc.addObserver(uiHider);
				
				break;
			}
			case 3:
			{
				String str = (String)(target);
				
				// Get Target
				ImageView view = ((ImageView)arg);
				
				// A null path is handled like an empty one: the view gets the placeholder drawable
				// and is hidden.
				if (str == null) {
					str = "";
				}
				
				if (str.isEmpty()) {
					Picasso instance = Picasso.get ();
					
					RequestCreator builder = instance.load (R.drawable.black_screen);
					
					builder.into (view);
					
					// Update
					view.setVisibility (View.GONE);
				} else {
					// Bare names are resolved against the app's assets
					if (!(str.startsWith("/"))) {
						if (!(str.contains("//"))) {
							str = "file:///android_asset/" + str;
						}
					}
					
					// The view is made visible before the load starts, so the placeholder shows
					// while the image loads.
					view.setVisibility (View.VISIBLE);
					
					// Get
					Picasso picasso = Picasso.get ();
					
					// Get Builder
					{
						RequestCreator builder = null;
						if (str == null) {
							builder = picasso.load ((Uri) null);
						} else {
							if (str.trim().length () == 0) {
								throw new IllegalArgumentException ("Path must not be empty.");
							}
							
							// Get URI
							Uri uri = Uri.parse (str);
							
							builder = picasso.load (uri);
						}
						
						builder.placeholder (R.drawable.black_screen);
						
						// The creator's fade and fit flags stay off, as a new creator has them.
						
						// Build
						builder.into (view);
					}
				}
			}
			break;
			case 4:
			{
				// Get Helper
				DispatchHelper helper = (DispatchHelper)(target);
				
				// Iterate Uis
				UiGroup[] uiItems = UiGroup.values();
				
				// Process
				int size = uiItems.length;
				// Every UiGroup value needs an entry in the listener map; a missing entry throws
				// NullPointerException.
				for (int i = 0; i < size; ++i) {
					// Get U_I
					UiGroup ui = uiItems[i];
					
					// Get Manager
					com.facebook.i_2 uiMgr = ((com.facebook.i_2)helper.groupState);
					
					boolean visible = ((Set)uiMgr.b).contains (ui);
					
					// Get Listener
					AdEventListener listener = ((AdEventListener)((Map)uiMgr.d).get (ui));
					
					// A group in the set is shown only if it is not already shown. Every group
					// outside the set is hidden, even if it is already hidden.
					if (visible && !listener.isShown()) {
						listener.show (uiMgr);
					} else if (!visible) { 
						listener.hide();
					}
				}
			}
			break;
			case 5:
			{
				// Get Presenter
				PlayerPresenter presenter = (PlayerPresenter)(target);
				
				// Get View Model
				PlayerControlsViewModel model = (PlayerControlsViewModel)arg;
				
				// Monitor Events: when the settings menu closes, the presenter switches settings off
				model.enabled.observeForever(new ObserverDispatcher(presenter, 0));
			}
			break;
			case 6:
			{
				// Get Registry
				UiGroupRegistry registry = (UiGroupRegistry)(target);
				
				// Get Ad Properties
				AdProperties props = (AdProperties)arg;
				
				// Get Supported
				HashSet controls = props.uiConfig.getDisplayedGroups();
				
				// Iterate Groups
				UiGroup[] groups = UiGroup.values();
				
				// Process
				int size = groups.length;
				
				// Every UiGroup value needs a holder in registry.menus; a missing holder throws
				// NullPointerException.
				for (int i = 0; i < size; ++i) {
					// Get Group
					UiGroup group = groups[i];
					
					// Get Holder
					ControlsStateHolder holder = ((ControlsStateHolder)registry.menus.get (group));
					
					// Groups that are not displayed are hidden, so a group dropped from the config
					// disappears on the next run: it stops listening for CONTROLS until set up again.
					if (controls.contains (group)) {
						holder.setup(props);
					} else {
						if (holder.registered) {
							holder.unregisterControls();
						}
						holder.setVisible(false);
					}
				}
			}
			break;
			case 7:
			{
				((PlayerWrapper)target).getClass();
				
				// Get Wrapper
				PlayerWrapper wrapper = (PlayerWrapper)(target);
				
				// Get Lifecycle
				Lifecycle lc = ((Lifecycle)arg);
				
				// Create Proxy
				WrapperLifecycleObserver proxy = new WrapperLifecycleObserver ();
				
				proxy.owner = wrapper;
				
				// Register
				lc.addObserver (proxy);
				
				// Update Wrapper
				wrapper.lifecycleObserver = proxy;
			}
			break;
			// The bridge is exposed to page scripts under the name it carries in name.
			case 8:
			{
				((EventHandler)target).getClass();
				
				// Get Bridge
				EventHandler bridge = ((EventHandler)(target));
				
				// Get View
				WebView view = ((WebView)(arg));
				
				// Add
				view.addJavascriptInterface (bridge, bridge.name);
			}
			break;
			case 9:
			{
				// Get Text
				String json = ((String)arg);
				
				// Get Bridge
				CueBridge bridge = ((CueBridge)target);
				
				// Get Mapper
				JsonMapper mapper = new JsonMapper (5);
				
				// Notify each listener with a freshly parsed value
				for (CuesCallback listener : (HashSet<CuesCallback>) bridge.seenCues) {
					// Each listener gets its own parsed value, so one listener changing it cannot
					// affect another. With no listeners, the JSON is never parsed.
					listener.onCuesAvailable (mapper.parse (json));
				}
			}
			break;
			// Page scripts reach this bridge under the name "SDKPlaylistItemCallbackController",
			// so renaming it breaks those calls.
			case 10:
			{
				// Get Bridge
				JsPlaylistBridge bridge = (JsPlaylistBridge)(target);
				
				// Get Target
				WebView view = ((WebView)(arg));
				
				// Add Interface
				view.addJavascriptInterface (bridge, "SDKPlaylistItemCallbackController");
			}
			break;
			case 11:
			{
				com.longtailvideo.jwplayer.core.providers.k_2 holder = ((com.longtailvideo.jwplayer.core.providers.k_2)target);
				
				// Update
				holder.b.setProviderId ((String)arg);
			}
			break;
			case 12:
			{
				com.longtailvideo.jwplayer.core.providers.ExoPlayerProvider provider = ((com.longtailvideo.jwplayer.core.providers.ExoPlayerProvider)target);
				
				// Get Lifecycle
				Lifecycle lc = (Lifecycle)arg;
				
				// Create Observer
				com.longtailvideo.jwplayer.core.providers.a_2 observer = new com.longtailvideo.jwplayer.core.providers.a_2 ();
				
				observer.a = provider;
				
				// Register
				lc.addObserver (observer);
			}
			break;
			case 13:
			{
				// Create Observer
				PlayerLifecycleObserver observer = new PlayerLifecycleObserver ();
				
				observer.player = ((AdPlayerController)(target));
				
				// Register
				((Lifecycle)arg).addObserver (observer);
			}
			break;
			case 14:
			{
				// Get Controller
				PlaylistItemListener controller = (PlaylistItemListener)(target);
				
				// Create Observer
				PlaybackLifecycleObserver observer = new PlaybackLifecycleObserver ();
				
				observer.owner = controller;
				
				// Register
				((Lifecycle)arg).addObserver (observer);
			}
			break;
			// Page scripts reach this bridge under the name "DaiNativePlugin", so renaming it
			// breaks those calls.
			case 15:
			{
				// Add Interface
				((WebView)arg).addJavascriptInterface (((AdsJavascriptBridge)(target)), "DaiNativePlugin");
			}
			break;
			case 16:
			{
				PlayerController controller = ((PlayerController)target);
				
				// Get Lifecycle
				Lifecycle lc = ((Lifecycle)arg);
				
				CookieManager cookieManager = PlayerController.cookieManager;
				
				// Create Observer
				PlayerCookieObserver observer = new PlayerCookieObserver ();
				
				observer.owner = controller;
				
				// Register
				lc.addObserver (observer);
			}
			break;
			case 17:
			{
				PlayerController controller = ((PlayerController)target);
				
				// Get List
				List cues = ((List)(arg));
				
				 // Get Subtitle View
				SubtitleView subtitle = controller.subtitleView;
				
				// When no subtitle view is attached, the cues are dropped.
				if (subtitle != null) {
					// Update
					subtitle.setCues (cues);
				}
			}
			break;
			case 18:
			{
				// Get Lifecycle
				Lifecycle lc = (Lifecycle)arg;
				
				// Create Observer
				ControlBarLifecycleObserver observer = new ControlBarLifecycleObserver ();
				
				observer.owner = ((ControlBarController)(target));
				
				// Register
				lc.addObserver (observer);
			}
			break;
			// Kinds 19 to 27 each forward one ad event type to the OM SDK tracker.
			case 19:
			{
				((OmSdkAdTracker)target).onAdPause((AdPauseEvent)arg);
			}
			break;
			case 20:
			{
				// Get Tracker
				OmSdkAdTracker tracker = (OmSdkAdTracker)(target);
				
				// Get Ad Time
				tracker.onAdTime((AdTimeEvent)arg);
			}
			break;
			case 21:
			{
				((OmSdkAdTracker)target).onFullscreenChanged((FullscreenEvent)arg);
			}
			break;
			case 22:
			{
				((OmSdkAdTracker)target).onAdComplete((AdCompleteEvent)arg);
			}
			break;
			case 23:
			{
				((OmSdkAdTracker)target).onAdMuteChanged(((MuteEvent)(arg)));
			}
			break;
			case 24:
			{
				((OmSdkAdTracker)target).onAdClick(((AdClickEvent)arg));
			}
			break;
			case 25:
			{
				((OmSdkAdTracker)target).onAdSkipped(((AdSkipEvent)arg));
			}
			break;
			case 26:
			{
				((OmSdkAdTracker)target).onVolumeChanged(((VolumeEvent)arg));
			}
			break;
			case 27:
			{
				((OmSdkAdTracker)target).onPlayStateChanged(((PlayStateEvent)(arg)));
			}
			break;
			case 28:
			{
				// Get Service
				SpeakerItemService service = ((SpeakerItemService)(target));
				
				// Get Scope
				CoroutineScope scope = (CoroutineScope)(arg);
				
				service.start(scope);
			}
			break;
			default:
			{
				DescriptionDialogFragment.Companion.onCloseClick((DescriptionDialogFragment)target, (View)(arg));
			}
			break;
		}
	}
}
