package player;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.Map;

/**
 * Where the native player reads media from: HTTP with the item's headers and the player's user
 * agent (files, assets and content URIs read directly), through a disk cache when caching is on.
 */
public final class DataSourceFactories {
    /** Largest size of the media cache, in bytes. */
    private static final long CACHE_SIZE = 100L * 1024L * 1024L;
    private static SimpleCache cache;

    private DataSourceFactories() {
    }

    /** listener is told of each transfer (the bandwidth meter), or null. */
    public static DataSource.Factory create(Context context, Map headers, TransferListener listener, boolean cacheable) {
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setUserAgent(io.branch.referral.r_2.o(context))
                .setAllowCrossProtocolRedirects(true)
                .setTransferListener(listener);
        if (headers != null) {
            http.setDefaultRequestProperties((Map<String, String>) headers);
        }
        DataSource.Factory factory = new DefaultDataSourceFactory(context, listener, http);
        if (!cacheable) {
            return factory;
        }
        return new CacheDataSource.Factory().setCache(cacheOf(context)).setUpstreamDataSourceFactory(factory);
    }

    /** One cache for the process, in the app's cache folder. */
    private static synchronized SimpleCache cacheOf(Context context) {
        if (cache == null) {
            File folder = new File(context.getCacheDir(), "media");
            cache = new SimpleCache(folder, new LeastRecentlyUsedCacheEvictor(CACHE_SIZE), new ExoDatabaseProvider(context));
        }
        return cache;
    }
}
