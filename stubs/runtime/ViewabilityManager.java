// Stand-in for the IAB OM SDK's device volume holder (not served here); only what the app calls:
// the handler set at activation and the device's media volume, which that handler keeps.
package runtime;

import viewability.ViewabilityHandler;

public final class ViewabilityManager {
    private static final ViewabilityManager INSTANCE = new ViewabilityManager();

    public ViewabilityHandler viewabilityHandler;
    public float deviceVolume;

    public static ViewabilityManager getInstance() {
        return INSTANCE;
    }
}
