package io.branch.referral;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.android.exoplayer2.util.Util;
import com.jwplayer.pub.api.media.ads.AdPosition;
import com.jwplayer.api.b.a.s_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

import adbreak.AdBreakData;
import advertising.VastAdConfig;
import app.controls.RefreshListener;
import bus.EventSource;
import config.AdProperties;
import config.LinkBuilder;
import eventhandler.EventHandler;
import eventmapping.EventMapper;
import presentation.ScreenInfo;
import web.PlayerWebView;

/**
 * Static helpers that R8 merged into one class in Branch's package; each member serves its own
 * callers, whatever library it came from.
 */
public final class r_2 {

    /**
     * Copies the bundled asset at assetPath into destDir, below relativePath: a folder is copied
     * entry by entry (so "a" holding "b/c.js" becomes destDir/b/c.js with relativePath ""), a
     * file byte for byte. Folders are made as needed; any read or write error is thrown.
     */
    public static void q(Context context, String assetPath, String relativePath, String destDir) throws IOException {
        AssetManager assets = context.getAssets();
        String[] entries = assets.list(assetPath);
        if (entries == null || entries.length == 0) {
            File target = new File(destDir + relativePath);
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            InputStream in = assets.open(assetPath);
            try {
                OutputStream out = new FileOutputStream(target);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return;
        }
        new File(destDir + relativePath).mkdirs();
        for (String entry : entries) {
            q(context, assetPath + "/" + entry, relativePath + "/" + entry, destDir);
        }
    }

    /** The parser of the player's playlist items. */
    public static s_2 c0() {
        return new s_2();
    }

    /**
     * The handler of one family of the web player's events (typeClass), named name: it maps each
     * event on a handler of the calling thread and hands it to every source in sources.
     */
    public static EventHandler p(Handler mainHandler, PlayerWebView webView, String name, EventMapper mapper,
            Class<? extends Enum> typeClass, EventSource[] sources) {
        return new EventHandler(new Handler(), mainHandler, webView, name, typeClass, mapper, sources);
    }

    /** The screen the player is set up on. */
    public static ScreenInfo m(Context context) {
        return new ScreenInfo(context);
    }

    /** The player's analytics provider: it keeps what it is given. */
    public static com.facebook.i_2 b0() {
        return new com.facebook.i_2(14);
    }

    /**
     * The configuration the web player is set up with when IMA plays the ads natively: the same,
     * without an advertising block the web player would schedule itself (only VAST stays).
     */
    public static AdProperties i(AdProperties config) {
        if (config.advertising == null || config.advertising instanceof VastAdConfig) {
            return config;
        }
        LinkBuilder builder = new LinkBuilder(config);
        builder.advertising = null;
        return builder.build();
    }

    /**
     * The native player's content type for a source's MIME type or format name: 0 SmoothStreaming,
     * 1 DASH, 2 HLS, 3 a progressive file; -1 when it is not known, so the player infers it from the
     * URL.
     */
    public static int h(String mimeType) {
        if (mimeType == null) {
            return -1;
        }
        String type = mimeType.toLowerCase(Locale.ROOT);
        if (type.contains("mpegurl") || type.equals("hls") || type.equals("m3u8")) {
            return 2;
        }
        if (type.contains("dash") || type.equals("mpd")) {
            return 1;
        }
        if (type.contains("ms-sstr") || type.equals("ss") || type.equals("ism")) {
            return 0;
        }
        if (type.startsWith("video/") || type.startsWith("audio/") || type.equals("mp4") || type.equals("m4a")
                || type.equals("aac") || type.equals("mp3") || type.equals("webm")) {
            return 3;
        }
        return -1;
    }

    /** The user agent the native player's HTTP requests go out with: the app's, and the player's. */
    public static String o(Context context) {
        return Util.getUserAgent(context, context.getPackageName());
    }

    /**
     * Holds back (true) or releases (false) every control of a touch group, the controls that a
     * menu opened over them must not answer meanwhile.
     */
    public static void r(List controls, boolean suppressed) {
        for (Object control : controls) {
            ((RefreshListener) control).setSuppressed(suppressed);
        }
    }

    /**
     * Where an ad break plays: "pre" before the content, "post" after it, a time or percentage in
     * between; a break without an offset (asked for directly, not scheduled) has no known place.
     */
    public static AdPosition l(AdBreakData adBreak) {
        String offset = adBreak.getOffset();
        if (offset == null || offset.isEmpty()) {
            return AdPosition.UNKNOWN;
        }
        if (offset.equals("pre")) {
            return AdPosition.PRE;
        }
        return offset.equals("post") ? AdPosition.POST : AdPosition.MID;
    }

    /**
     * The IMA SDK settings an ads loader is made with: a fresh set from the factory carrying the
     * configured PPID and language; the factory's defaults when none are configured.
     */
    public static ImaSdkSettings j(ImaSdkFactory factory, ImaSdkSettings configured) {
        ImaSdkSettings settings = factory.createImaSdkSettings();
        if (configured != null) {
            settings.setPpid(configured.getPpid());
            settings.setLanguage(configured.getLanguage());
        }
        return settings;
    }
}
