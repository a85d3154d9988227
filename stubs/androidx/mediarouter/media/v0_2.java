// Stand-in for a JW Player SDK class that R8 merged into this package under the name v0_2 (not
// served here); only what the app calls: a pair of an int (a) and a value (b). The app uses it as
// a player error (code, ExceptionKey), as a counted error store and as a converter of a kind.
package androidx.mediarouter.media;

public class v0_2 {
    public int a;
    public Object b;

    public v0_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    public v0_2(int kind) {
        this(kind, null);
    }
}
