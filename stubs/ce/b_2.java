// Stand-in for the JW Player SDK's PlayerConfig.Builder, under the shrunk name ce.b_2 (not served
// here); only what the app sets: m the playlist, s the UI config, d autostart, r the advertising config;
// build gives the PlayerConfig (ce.e_2).
package ce;

import java.util.List;

import config.LinkBuilder;
import config.UiSettings;

public class b_2 extends LinkBuilder {
    public List m;
    public UiSettings s;
    public boolean d;
    public de.c_2 r;

    @Override
    public e_2 build() {
        return new e_2(this);
    }
}
