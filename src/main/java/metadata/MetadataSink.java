package metadata;

import java.util.HashMap;

/**
 * Takes the key/values that a player sends along with the stream it plays.
 */
public interface MetadataSink {
    void setMetadata(HashMap hashMap);
}
