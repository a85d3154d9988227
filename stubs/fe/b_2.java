// Stand-in for the JW Player SDK's IMA advertising config, under the shrunk name fe.b_2 (not served
// here): the ad client and IMA SDK settings taken from its builder.
package fe;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.pub.api.media.ads.AdClient;

public class b_2 extends de.c_2 {
    public final AdClient client;
    public final ImaSdkSettings imaSdkSettings;
    public final int kind;

    public b_2(a_2 builder, int kind) {
        this.client = builder.b;
        this.imaSdkSettings = builder.c;
        this.kind = kind;
    }
}
