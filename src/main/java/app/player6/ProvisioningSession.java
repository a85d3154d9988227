package app.player6;

/**
 * One provisioning request of StreamUrlBuilder2, for a callsign and mount point.
 */
public interface ProvisioningSession {
}
