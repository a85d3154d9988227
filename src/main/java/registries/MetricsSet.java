package registries;

import com.longtailvideo.jwplayer.core.providers.o_2;

import providers.ProviderSource;

/**
 * Follows which playback provider the player uses (the local one or a cast one): registered on the
 * provider source, it keeps the provider last made active.
 */
public final class MetricsSet implements ProviderSource.ProviderListener {
    public ProviderSource providerSource;
    public o_2 provider;

    @Override
    public final void onProviderChanged(o_2 provider) {
        this.provider = provider;
    }
}
