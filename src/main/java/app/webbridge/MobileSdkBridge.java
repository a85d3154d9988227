/*
 * Forwards events to jwplayer.mobileSdk.trigger in the web player, with an overload for each arity
 * from two to five arguments. Every argument, including the event name, is pasted in unquoted, so
 * callers pass JavaScript literals such as "'controls'".
 */
package app.webbridge;

public final class MobileSdkBridge implements PairEventSink {
    /**
     * Holds the JsPlayerController given at construction; this class only hands it out through
     * getController and never calls it.
     */
    public final PlayerCallbacks controller;
    public final com.longtailvideo.jwplayer.core.g_2 webPlayer;


    public MobileSdkBridge(com.longtailvideo.jwplayer.core.g_2 webPlayer, JsPlayerController jsPlayerController) {
        controller = jsPlayerController;
        this.webPlayer = webPlayer;
    }



    @Override
    public final void sendTripleEvent(String event, String first, String second) {

        String js = String.format("jwplayer.mobileSdk.trigger(%s, %s, %s);", event, first, second);

        webPlayer.a(js);
    }

    @Override
    public final void sendPairEvent(String event, String first) {

        String js = String.format("jwplayer.mobileSdk.trigger(%s, %s);", event, first);

        webPlayer.a(js);
    }

    @Override
    public final void sendQuintEvent(String event, String first, String second, String third, String fourth) {

        String js = String.format("jwplayer.mobileSdk.trigger(%s, %s, %s, %s, %s);", event, first, second, third, fourth);

        webPlayer.a(js);
    }

    @Override
    public final void sendQuadEvent(String event, String first, String second, String third) {

        String js = String.format("jwplayer.mobileSdk.trigger(%s, %s, %s, %s);", event, first, second, third);

        webPlayer.a(js);
    }



    /** Tells the web player whether its control bar is shown. */
    public final void onControlsChanged(boolean visible) {
        // For false this sends "jwplayer.mobileSdk.trigger('controls', {controls: false});"; the
        // event name carries its own quotes because sendPairEvent adds none.
        sendPairEvent("'controls'", String.format("{controls: %s}", visible));
    }

    public final PlayerCallbacks getController() {
        return controller;
    }

}
