package drm;

/**
 * A media item's DRM key provider: answers the player's key and provisioning requests itself
 * instead of having the request data sent to a licence server.
 */
public interface ExtraData {
    byte[] getKeyResponse() throws Exception;

    byte[] getProvisionResponse() throws Exception;
}
