/*
 * JavaScript bridge that receives cue data as a JSON string and posts it to handler inside a
 * DispatchRunnable, moving the work from the bridge thread onto the handler's thread.
 */
package app.webbridge2;

import ads.ima.DispatchRunnable;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import java.util.HashSet;

public final class CueBridge
{
    public HashSet seenCues;
    public Handler handler;


    @JavascriptInterface
    public final void getCues(String cuesJson)
    {
        this.handler.post(new DispatchRunnable(9, this, cuesJson));
    }
}
