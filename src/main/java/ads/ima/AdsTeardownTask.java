/*
 * Acts on the host's ads controller: action 0 skips the current ad, and any other action tears
 * down the controller and the host's ad video player. Teardown destroys the manager, detaches the
 * ad web view, releases the loader and clears host.requestSender, so later skip tasks find no
 * controller and return.
 */
package ads.ima;

import android.webkit.WebView;

import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.BaseManager;

import adplayer.AdVideoPlayer;

public final class AdsTeardownTask implements Runnable {
    public final int action;
    public final ImaAdBridge host;

    public AdsTeardownTask(ImaAdBridge host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void run() {
        int action = this.action;
        ImaAdBridge host = this.host;
        switch (action) {
            case 0:
                {
                    // The skip branch, like the teardown branch, ignores a missing
                    // requestSender.
                    AdsController controller = host.requestSender;
                    if (controller == null) {
                        return;
                    }
                    AdsManager manager = controller.adsManager;
                    // The skip is sent only once a manager is set, which happens in
                    // onAdsManagerLoaded.
                    if (manager != null) {
                        manager.skip();
                    }
                    return;
                }
            default:
                {
                    AdsController controller = host.requestSender;
                    if (controller != null) {
                        BaseManager manager = controller.adsManager;
                        if (manager != null) {
                            // The manager is destroyed and cleared before controller.release()
                            // releases the loader.
                            manager.destroy();
                            controller.adsManager = null;
                        }
                        WebViewChildWatcher holder = controller.webViewHolder;
                        if (holder != null) {
                            WebView webView = holder.webView;
                            if (webView != null) {
                                holder.group.removeView(webView);
                            }
                        }
                        controller.release();
                        host.requestSender = null;
                    }
                    // The host's ad video player is released even when no controller was present.
                    AdVideoPlayer adsRuntime = host.adsManager;
                    if (adsRuntime != null) {
                        adsRuntime.release();
                        host.adsManager = null;
                    }
                    return;
                }
        }
    }
}
