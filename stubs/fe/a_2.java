// Stand-in for the JW Player SDK's IMA advertising config builder, under the shrunk name fe.a_2 (a
// builder group merged by R8; not served here): b the ad client, c the IMA SDK settings.
package fe;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.pub.api.media.ads.AdClient;

public class a_2 {
    public final int kind;
    public AdClient b;
    public ImaSdkSettings c;

    public a_2(int kind) {
        this.kind = kind;
    }
}
