package captions;

import com.jwplayer.pub.api.media.captions.CaptionType;

/**
 * One text track of a playlist item: the file it is read from and its kind (captions or
 * thumbnails).
 */
public class ChapterData {
    public final String file;
    public final CaptionType kind;

    public ChapterData(String file, CaptionType kind) {
        this.file = file;
        this.kind = kind;
    }

    public CaptionType getKind() {
        return kind;
    }
}
