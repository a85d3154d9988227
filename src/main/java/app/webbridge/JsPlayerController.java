/*
 * Turns player callbacks into JavaScript statements and hands each one to webPlayer.a for the web
 * player to run. Most methods build a call on the player object and route it through exec, which
 * prefixes "playerInstance."; the rest send a complete statement straight to webPlayer.a. Numbers
 * and booleans are formatted with %s, and String arguments are pasted in unquoted, so callers must
 * pass them already written as JavaScript literals.
 */
package app.webbridge;

import java.util.ArrayList;

import util.Failures;
import ads.json.JsonMapper;

public final class JsPlayerController implements PlayerCallbacks {
    /**
     * The only output channel: each method ends by passing one JavaScript string to its a method.
     */
    public final com.longtailvideo.jwplayer.core.g_2 webPlayer;

    public JsPlayerController(com.longtailvideo.jwplayer.core.g_2 webPlayer) {

        this.webPlayer = webPlayer;
    }

    @Override
    public final void onList(ArrayList arrayList) {

        JsonMapper jsonMapper = new JsonMapper(5);
        // The list is serialized by JsonMapper into a JSON array literal, which is also valid
        // JavaScript, so it can be handed to setCues as the argument.
        String jsonArray = jsonMapper.toJsonArray(arrayList).toString();
        String js = "setCues(" + jsonArray + ");";
        exec(js);
    }



    @Override
    public final void onReady() {
        String js = "play(true);";
        exec(js);
    }

    @Override
    public final void onPause() {
        String js = "pause(true);";
        exec(js);
    }

    @Override
    public final void onStop() {
        String js = "stop();";
        exec(js);
    }

    @Override
    public final void onIndex(int i) {

        // For i = 3 this gives "playlistItem(3);", which exec turns into
        // "playerInstance.playlistItem(3);".
        String js = String.format("playlistItem(%s);", Integer.valueOf(i));
        exec(js);
    }

    @Override
    public final void onActiveChanged(boolean fullscreen) {

        // Sent without exec because the statement already names playerInstance; true yields
        // "playerInstance.set('fullscreen', true);".
        String js = String.format("playerInstance.set('%s', %s);", "fullscreen", Boolean.valueOf(fullscreen));
        webPlayer.a(js);
    }



    @Override
    public final void onKeyValue(String event, String payload) {
        // Both values go in unquoted, so a string event name must arrive with its own quotes, for
        // example "'ready'" rather than "ready".
        String js = String.format("trigger(%s, %s);", event, payload);
        exec(js);
    }

    @Override
    public final void onName(String source) {

        String js = "load(" + source + ")";
        exec(js);
    }

    @Override
    public final void onEnd() {
        String js = "skipAd();";
        exec(js);
    }

    @Override
    public final void onTagged(String event, String payload) {

        // Unlike onKeyValue, the event is wrapped in single quotes here, while payload still goes
        // in raw; event "x" with payload "{}" gives
        // "playerInstance.plugins.related.trigger('x',{});".
        String js = Failures.concatFive("playerInstance.plugins.related.trigger('", event, "',", payload, ");");
        webPlayer.a(js);
    }

    @Override
    public final void onPlay() {

        webPlayer.a("playerInstance.trigger('relatedReady', {});");
    }

    @Override
    public final void onVolumeLevel(float f) {

        // %s uses Float.toString, so 1.5f becomes "setPlaybackRate(1.5);".
        String js = String.format("setPlaybackRate(%s);", Float.valueOf(f));
        exec(js);
    }

    @Override
    public final void onSelect(int i) {

        String js = String.format("setCurrentQuality(%s);", Integer.valueOf(i));
        exec(js);
    }

    @Override
    public final void onToggle(boolean paused) {

        String js = String.format("pauseAd(%s);", Boolean.valueOf(paused));
        exec(js);
    }

    @Override
    public final void onClose() {

        // Sent without the playerInstance prefix, so resolvePromise is called at global scope.
        String js = String.format("resolvePromise()");
        webPlayer.a(js);
    }

    @Override
    public final void onPosition(double v) {
        String js = String.format("seek(%s);", Double.valueOf(v));
        exec(js);
    }

    @Override
    public final void onCount(int i) {

        String js = String.format("setCurrentAudioTrack(%s);", Integer.valueOf(i));
        exec(js);
    }

    @Override
    public final void onFlag(boolean viewable) {

        // Also bypasses exec, so setViewable is called as a global function, e.g.
        // "setViewable(true);".
        String js = Failures.concatThree("setViewable(", Boolean.toString(viewable), ");");
        webPlayer.a(js);
    }

    @Override
    public final void setVolume(float volume) {
        String js = String.format("setVolume(%s);", Float.valueOf(volume));
        exec(js);
    }

    // Runs the given call on the JS player instance.
    public final void exec(String str) {

        // str must begin with a member of playerInstance; "stop();" becomes
        // "playerInstance.stop();".
        String format =  String.format("playerInstance.%s", str);
        webPlayer.a(format);
    }


}
