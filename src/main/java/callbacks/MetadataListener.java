package callbacks;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * Told of timed metadata found in the stream.
 */
public interface MetadataListener {
    void onMetadata(Metadata metadata);
}
