/*
 * Receives license details and web player readiness from page script and applies them to the
 * owning AdPlayerController. storeKeyInformation checks the edition and expiry, logs problems,
 * stores the ConfigHolder and releases one deferred event subscription. onReady, registered for
 * the SetupBus READY event in the constructor, marks the script host loaded, shows the controls
 * and registers the pending subscriptions. It then sends orientation and network type to
 * webChannel. playerState must be assigned before either path runs.
 */
package app.webbridge2;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.longtailvideo.jwplayer.f.a.a_2;
import com.longtailvideo.jwplayer.f.a.c_2;
import com.nurun.tva_sports.R;

import com.jwplayer.pub.api.events.ReadyEvent;

import listeners.AdEventTypes;

import app.webbridge.AdPlayerController;
import app.webbridge.EventSubscription;
import app.webbridge.PlayerScriptHost;

import app.controls.DispatchHelper;

import config.ConfigHolder;

import connection.ConnectionOptions;

import app.util.FlvBytes;

import orientation.RotationManager;

import dispatch.PosterDispatcher;

import licensing.EditionRequirements;

import bus.SetupBus;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class LicenseBridge implements AdEventTypes.ReadyListener {
    public final Context context;
    public AdPlayerController playerState;


    ////////////////////////////////////////////////
    public LicenseBridge(Context context, SetupBus playerInit)
    ////////////////////////////////////////////////
    {
        super();

        this.context = context;
        // Registration happens in the constructor, so onReady can fire as soon as the bus reports
        // READY, and playerState has to be set by then.
        playerInit.addListener(com.longtailvideo.jwplayer.core.a.b.g_2.READY, this);

    }


    @JavascriptInterface
    public final void storeKeyInformation(String editionStr, String licenseKey, long expiresMillis)
    {
        // Locale.US keeps the upper-casing independent of the device language, so "trial" becomes
        // "TRIAL" on any device.
        Locale usLocale = Locale.US;
        String upperEdition = editionStr.toUpperCase(usLocale);
        // The short name ADS is mapped to LEGACY_ADS before the lookup.
        if (upperEdition.equals("ADS")){
            upperEdition = "LEGACY_ADS";
        }

        // valueOf throws IllegalArgumentException for a name with no matching constant, so an
        // unknown edition string stops the method here.
        a_2 edition = a_2.valueOf(upperEdition);
        ConfigHolder configHolder = new ConfigHolder(edition);

        // An edition outside the set listed for c_2.SETUP is logged but still stored, and nothing
        // here rejects it.
        if(!Arrays.asList((a_2[]) EditionRequirements.featureEditions.get(c_2.SETUP)).contains(edition))
        {
            Log.e("LICENSE ERROR", this.context.getString(R.string.license_edition_not_valid_for_player, edition));
        }

        // An INVALID edition with a positive expiry is reported as expired. Any other edition
        // except TRIAL and DEVELOPER is reported when it carries an expiry at all. A zero or
        // negative expiresMillis skips both messages.
        if (edition == a_2.INVALID && expiresMillis > 0)
        {
            Log.e("LICENSE ERROR", this.context.getString(R.string.license_has_expired));
        }
        else if (edition != a_2.TRIAL && edition != a_2.DEVELOPER && expiresMillis > 0)
        {
            Log.e("LICENSE ERROR", this.context.getString(R.string.license_contains_expiration));
        }

        AdPlayerController adPlayerController = this.playerState;
        PlayerScriptHost playerScriptHost = adPlayerController.scriptRunner;
        playerScriptHost.licenseHolder = configHolder;
        DispatchHelper dispatchHelper = playerScriptHost.requestQueue;
        // A subscription parked in deferred is registered once with the third argument false and
        // then cleared, so a second call does not register it again.
        EventSubscription subscription = (EventSubscription) dispatchHelper.deferred;
        if(subscription != null )
        {
            ((com.longtailvideo.jwplayer.core.g_2) dispatchHelper.dispatcher).b(subscription.name, subscription.sticky, false, subscription.listeners);
            dispatchHelper.deferred = null;
        }
        if(Arrays.asList("FREE", "PLATINUM", "PREMIUM").contains(edition.name()))
        {
            Log.e("Important", adPlayerController.context.getResources().getString(R.string.eos_console_message));
        }
        Log.e("Important", adPlayerController.context.getResources().getString(R.string.amazon_sdk_notice));

    }
    @JavascriptInterface
    public final void storeWebplayerVersion(String remoteVersion)
    {
    }

    @Override
    public final void onReady(ReadyEvent event)
    {
        AdPlayerController l_playerState = this.playerState;
        PlayerScriptHost scriptRunner = l_playerState.scriptRunner;
        scriptRunner.isLoaded = true;
        l_playerState.controlsView.setVisibility(View.VISIBLE);
        DispatchHelper eventDispatchHelper = scriptRunner.requestQueue;

        // Each pending subscription is registered with the third argument true, and the list is
        // then cleared so a later ready event does not register them twice.
        for(EventSubscription subscription : (List<EventSubscription>) eventDispatchHelper.pending)
            ((com.longtailvideo.jwplayer.core.g_2) eventDispatchHelper.dispatcher).b(subscription.name, subscription.sticky, true, subscription.listeners);

        ((List) eventDispatchHelper.pending).clear();

        Context l_context = l_playerState.context;
        if (l_context instanceof Activity)
        {
            Activity activity = (Activity) l_context;
            l_playerState.webChannel.setOrientation(FlvBytes.toOrientation(FlvBytes.readRotation(activity)));
        }
        // The RotationManager is created only on the first ready event and kept in playerConfig.
        if( l_playerState.playerConfig == null )
        {
            RotationManager playcfgManager = new RotationManager(l_context, l_playerState.lifecycle, l_playerState.mainHandler, l_playerState.webChannel);
            l_playerState.playerConfig = playcfgManager;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) l_context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        // 0: no network, 1: other network, 2: cellular, 3: wifi
        int netStatus = 0;
        if(info != null)
        {
            // The active network is classified by getType: WIFI gives 3, the three mobile types
            // give 2 and any other type gives 1.
            switch(info.getType())
            {
                case ConnectivityManager.TYPE_WIFI:
                    netStatus = 3;
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_MOBILE_DUN:
                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                    netStatus = 2;
                    break;
                default:
                    netStatus = 1;
                    break;
            }
        }

        ConnectionOptions connOpt = l_playerState.webChannel;
        // The status is remapped before it is sent: none becomes 1, other becomes 0, cellular
        // becomes 3 and wifi becomes 2. For example, a mobile connection gives netStatus 2 and
        // setNetworkType(3).
        switch (netStatus)
        {
            case 1:
                connOpt.setNetworkType(0);
                break;
            case 2:
                connOpt.setNetworkType(3);
                break;
            case 3:
                connOpt.setNetworkType(2);
                break;
            default:
                connOpt.setNetworkType(1);
                break;
        }
        PosterDispatcher advertisingController = l_playerState.adSettings;
        // The tracker call is skipped when no ad settings are attached.
        if( advertisingController != null )
        {
            advertisingController.tracker.send("se");
        }
    }
}
