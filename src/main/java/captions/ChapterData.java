package captions;

import com.google.firebase.messaging.z_2;
import com.jwplayer.pub.api.media.captions.CaptionType;

import java.util.Objects;

/**
 * One text track of a playlist item: the file it is read from, its kind (captions or
 * thumbnails), the label it is listed under and whether it is shown by default.
 */
public class ChapterData {
    public final String file;
    public final CaptionType kind;
    public final String label;
    public final Boolean isDefault;

    public ChapterData(String file, CaptionType kind) {
        this.file = file;
        this.kind = kind;
        this.label = null;
        this.isDefault = null;
    }

    /** The track a caption-track builder (z_2 kind 19) describes. */
    public ChapterData(z_2 builder) {
        this.file = builder.b;
        this.kind = builder.d;
        this.label = builder.e;
        this.isDefault = builder.c;
    }

    public CaptionType getKind() {
        return kind;
    }

    /** Two tracks are the same when they read the same file, under the same label and kind. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ChapterData)) {
            return false;
        }
        ChapterData other = (ChapterData) o;
        return Objects.equals(file, other.file) && Objects.equals(label, other.label) && kind == other.kind;
    }

    @Override
    public int hashCode() {
        return Objects.hash(file, label, kind);
    }
}
