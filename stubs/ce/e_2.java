// Stand-in for the JW Player SDK's PlayerConfig, under the shrunk name ce.e_2 (not served here): the
// app's AdProperties built from a ce.b_2, keeping its autostart flag and advertising config.
package ce;

import config.AdProperties;

public class e_2 extends AdProperties {
    public final boolean autostart;
    public final de.c_2 advertisingConfig;

    public e_2(b_2 builder) {
        super(withPlaylist(builder));
        this.autostart = builder.d;
        this.advertisingConfig = builder.r;
    }

    private static b_2 withPlaylist(b_2 builder) {
        builder.playlist = builder.m;
        builder.uiConfig = builder.s;
        return builder;
    }
}
