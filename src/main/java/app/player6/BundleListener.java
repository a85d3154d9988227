/*
 * Receives a Bundle delivered for a given BasePlayer stream.
 */
package app.player6;

import android.os.Bundle;

public interface BundleListener {
    void onBundleReceived(BasePlayer stream, Bundle bundle);
}
