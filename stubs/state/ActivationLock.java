// Stand-in for the IAB OM SDK's activation state (not served here); only what the app calls.
package state;

public final class ActivationLock {
    public boolean activated;
}
