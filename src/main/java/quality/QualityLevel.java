package quality;

import androidx.mediarouter.media.m1_2;

/**
 * One quality level of the current item, made from a level builder: playlistPosition is the
 * player's track it stands for (-1 for the player's own choice), index its place in the level list.
 * Levels order from the highest bitrate down.
 */
public class QualityLevel implements Comparable<QualityLevel> {
    public final int playlistPosition;
    public final int index;
    private final String label;
    public final int bitrate;
    public final int height;
    public final int width;

    public QualityLevel(m1_2 builder) {
        this.playlistPosition = builder.a;
        this.index = builder.b;
        this.label = builder.d;
        this.bitrate = builder.c;
        this.height = builder.e;
        this.width = builder.f;
    }

    @Override
    public int compareTo(QualityLevel other) {
        return Integer.compare(other.bitrate, this.bitrate);
    }

    public String getLabel() {
        return label;
    }
}
