package player;

/**
 * Told of each key or provisioning request that DrmLicenseCallback answers.
 */
public interface DrmRequestHook {
    void onRequest();
}
