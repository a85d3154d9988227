// Stand-in for the IAB OM SDK's entry point (not served here); only what the app calls: the
// process-wide activation state.
package activation;

import state.ActivationLock;

public final class OmSdkActivator {
    public static final ActivationLock activation = new ActivationLock();

    private OmSdkActivator() {
    }
}
