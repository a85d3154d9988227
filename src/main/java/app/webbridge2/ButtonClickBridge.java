/*
 * JavaScript bridge that looks up the callback for a button instance id sent from page script and
 * runs it. An id with no entry in callbacks is ignored.
 */
package app.webbridge2;

import android.webkit.JavascriptInterface;

import listeners.AdEventTypes;

import java.util.HashMap;

public final class ButtonClickBridge
{
    public HashMap callbacks;


    @JavascriptInterface
    public final void onButtonClick(String instanceId)
    {
        AdEventTypes.ButtonCallback callbackEntry = (AdEventTypes.ButtonCallback)this.callbacks.get(instanceId);
        if(callbackEntry != null)
           callbackEntry.onClick();

    }
}
