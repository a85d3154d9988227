// Stand-in for a shrunk (R8) class merged into the Brightcove IMA plugin's package, com.brightcove.ima.b_2
// (SDK not served here), used by the JW provider as its source URL resolver: b(url) gives the URL to
// play. Without network there is no redirect to follow, so the URL resolves to itself, trimmed.
package com.brightcove.ima;

public class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    public String b(String source) {
        return source == null ? null : source.trim();
    }
}
