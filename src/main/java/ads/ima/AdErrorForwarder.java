/*
 * Logs each IMA ad error, forwards the event to the bridge's adErrorHandler if one is set, then
 * passes playerCore a script line that calls the IMA plugin's unblockContent.
 */
package ads.ima;

import android.util.Log;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

public final class AdErrorForwarder implements AdErrorEvent.AdErrorListener {
    public final ImaAdBridge bridge;
    public AdErrorForwarder(ImaAdBridge bridge) {
        this.bridge = bridge;
    }
    
    @Override
    public final void onAdError(AdErrorEvent event) {
        Log.e("IMADBG", "Ad Error: " + event.getError().getMessage ());
        {
	        
            // Forward to Handler
            ImaAdBridge br = this.bridge;
            // The unblock step below runs whether or not a handler is set.
            if (br.adErrorHandler != null) {
	            br.adErrorHandler.onAdError(event);
            }
            
            // Unblock content
            br.playerCore.a("playerInstance.plugins.imaPluginSdk.unblockContent();");
        }
    }
}
