package player;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;

import drm.ExtraData;

import java.util.UUID;

/**
 * Answers key and provisioning requests from the key provider rather than sending the request data
 * anywhere. Any exception is printed and null is returned.
 */
public final class DrmLicenseCallback implements MediaDrmCallback {

    public final DrmRequestHook requestLogger;
    public final ExtraData keyProvider;

    public DrmLicenseCallback(ExtraData extra, com.google.android.exoplayer2.upstream.cache.a_2 requestLogger) {
        keyProvider = extra;
        this.requestLogger = requestLogger;
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest keyRequest) {
        // The request bytes are read and discarded.
        keyRequest.getData();
        requestLogger.onRequest();
        try {
            return keyProvider.getKeyResponse();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest provisionRequest) {
        provisionRequest.getData();
        requestLogger.onRequest();
        try {
            return keyProvider.getProvisionResponse();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
