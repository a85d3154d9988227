/*
 * Lets callers read the current provider and register or remove listeners that receive a provider
 * through onProviderChanged.
 */
package providers;

import com.longtailvideo.jwplayer.core.providers.o_2;

public interface ProviderSource {
    public interface ProviderListener {
        void onProviderChanged(o_2 provider);
    }

    o_2 getProvider();

    void addListener(ProviderListener providerListener);

    void removeListener(ProviderListener providerListener);
}
