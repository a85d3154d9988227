// Stand-in for the JW Player SDK's quality level builder, which R8 merged into this package under
// the name m1_2 (not served here); only what the app calls. Kind 1 is the quality level builder,
// the only kind the app makes. Fields: a playlist position, b index, c bitrate, d label, e height,
// f width; a value that was never set is -1 (the label is empty). It also starts as a copy of a
// level.
package androidx.mediarouter.media;

import quality.QualityLevel;

public class m1_2 {
    public final int kind;
    public int a = -1;
    public int b = -1;
    public int c = -1;
    public String d = "";
    public int e = -1;
    public int f = -1;

    public m1_2(int kind) {
        this.kind = kind;
    }

    public m1_2(QualityLevel level) {
        this(1);
        this.a = level.playlistPosition;
        this.b = level.index;
        this.c = level.bitrate;
        this.d = level.getLabel();
        this.e = level.height;
        this.f = level.width;
    }
}
