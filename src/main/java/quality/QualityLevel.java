package quality;

import androidx.mediarouter.media.m1_2;

/**
 * One quality level of the current item, made from a level builder.
 */
public class QualityLevel {
    public final int playlistPosition;
    public final int index;
    private final String label;

    public QualityLevel(m1_2 builder) {
        this.playlistPosition = builder.a;
        this.index = builder.b;
        this.label = builder.d;
    }

    public String getLabel() {
        return label;
    }
}
