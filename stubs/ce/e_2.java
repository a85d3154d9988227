// Stand-in for the JW Player SDK's PlayerConfig, under the shrunk name ce.e_2 (not served here): the
// app's AdProperties built from a ce.b_2, with the builder's playlist and UI config.
package ce;

import config.AdProperties;

public class e_2 extends AdProperties {
    public e_2(b_2 builder) {
        super(withPlaylist(builder));
    }

    private static b_2 withPlaylist(b_2 builder) {
        builder.playlist = builder.m;
        builder.uiConfig = builder.s;
        return builder;
    }
}
