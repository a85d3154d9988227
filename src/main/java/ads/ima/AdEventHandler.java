/*
 * Routes each ad event from an ads manager to the controller's active reporter and player bridge,
 * then into the controller's playback flow. A first switch, keyed on the event type's enum
 * ordinal, sends JSON payloads built by the reporter to PlayerControls and updates the pod
 * tracker. A second switch, keyed on the type itself, handles loading, content blocking, resume
 * and completion. Both switches run for every event.
 */
package ads.ima;

import android.util.Log;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.jwplayer.pub.api.media.ads.AdPosition;

import app.webbridge.PlayerControls;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import adplayer.AdEventReporter;
import tracking.AdPodTracker;

public final class AdEventHandler implements AdEvent.AdEventListener {
    public final AdsController controller;
    public final AdsManager adsManager;

    public AdEventHandler(AdsController controller, AdsManager adsManager) {
        this.controller = controller;
        this.adsManager = adsManager;
    }

    @Override
    public final void onAdEvent(AdEvent event) {
        if (event.getType() != AdEvent.AdEventType.AD_PROGRESS) {
            Log.e("IMADBG", "Event: " + event.getType());
        }
        AdsController ads = this.controller;
        AdEventReporter tag = ads.activeAd;
        AdPosition position = ads.currentPosition;
        // The group's offset is read for every event, so currentAdGroup must be non-null for as
        // long as this listener receives events.
        String offset = ads.currentAdGroup.getOffset();
        tag.getClass();
        AdEvent.AdEventType type = event.getType();
        event.getAd();
        int eventId = type.ordinal();
        AdPodTracker podTracker = tag.podTracker;
        PlayerControls controls = tag.listener;
        // Cases match AdEventType ordinals, so which branch runs depends on the declaration order
        // of that enum in the SDK.
        switch (eventId) {
            case 8:
                {
                    Objects.toString(event.getAdData());
                    break;
                }
            case 20:
                {
                    HashMap map = new HashMap<>();
                    String positionText = position.toString();
                    // Locale.US keeps the lowercasing independent of the device locale; for
                    // example UNKNOWN, the controller's default position, becomes unknown.
                    Locale locale = Locale.US;
                    map.put("adposition", positionText.toLowerCase(locale));
                    map.put("offset", offset.toLowerCase(locale));
                    controls.setMessage(tag.toJson(null, map));
                    break;
                }
            case 3:
                // Clearing currentAd stops the ordinal-6 branch from resending a label for an ad
                // that has finished.
                tag.currentAd = null;
                controls.setLabel(tag.toJson(event.getAd(), null));
                podTracker.onAdEnded(event.getAd());
                break;
            case 2:
                controls.setError(tag.toJson(event.getAd(), null));
                break;
            case 14:
                tag.currentAd = null;
                controls.setHeading(tag.toJson(event.getAd(), null));
                podTracker.onAdEnded(event.getAd());
                break;
            case 15:
                {
                    Ad ad1 = event.getAd();
                    // For the first ad of a pod only: if the tracker still counts a single ad and
                    // the ad has pod info, the count becomes the pod's total, and the reporter
                    // then sends the ad as text.
                    if (podTracker.adIndex == 0) {
                        if (podTracker.totalAds == 1) {
                            AdPodInfo adPodInfo = ad1.getAdPodInfo();
                            if (adPodInfo != null) {
                                podTracker.totalAds = adPodInfo.getTotalAds();
                            }
                        }
                        AdEventReporter tagState = (AdEventReporter) podTracker.reporter;
                        String payload = tagState.toJson(ad1, null);
                        tagState.listener.setText(payload);
                    }
                    // Every ad in this branch is recorded as current and passed to both tracking
                    // calls, not just the first one.
                    tag.currentAd = event.getAd();
                    tag.trackCurrentAd(event.getAd());
                    tag.trackAd(event.getAd());
                    break;
                }
            case 11:
                {
                    Ad ad1 = event.getAd();
                    HashMap map = new HashMap<>();
                    // The pause is reported as a fixed PLAYING to PAUSED transition together with
                    // the ad's JSON.
                    map.put("oldstate", "PLAYING");
                    map.put("newstate", "PAUSED");
                    controls.setTag(tag.toJson(ad1, map));
                    break;
                }
            case 12:
                tag.trackAd(event.getAd());
                break;
            case 6:
                {
                    Ad currentAd = tag.currentAd;
                    // The label is resent only while an ad is recorded as current.
                    if (currentAd != null) {
                        controls.setLabel(tag.toJson(currentAd, null));
                    }
                    break;
                }
            default:
                break;
        }
        switch (event.getType()) {
            case LOADED:
                ads.adsLoaded = true;
                // The manager given to this handler is started on LOADED only when autoPlay was
                // requested; otherwise setAdGroups starts it later if adsLoaded is set.
                if (ads.autoPlay) {
                    adsManager.start();
                }
                break;
            case CONTENT_PAUSE_REQUESTED:
                // Blocking is done by JavaScript run through the host's player core.
                ads.host.playerCore.a("playerInstance.plugins.imaPluginSdk.blockContent();");
                return;
            case CONTENT_RESUME_REQUESTED:
                {
                    // Content is unblocked only if no groups are pending; otherwise it stays
                    // blocked for the next group.
                    ads.tryUnblockContent();
                    return;
                }
            case RESUMED:
                ads.adsRegistry.onResumed();
                return;
            case ALL_ADS_COMPLETED:
                // The group is cleared and its loader released before playNextAdGroup either takes
                // the next group or unblocks content.
                ads.currentAdGroup = null;
                ads.release();
                ads.playNextAdGroup();
                break;
            default:
                break;
        }
    }
}
