// Stand-in for the JW Player SDK's ImaDaiAdvertisingConfig.Builder, under the shrunk name vd.e_2 (a
// builder group merged by R8; not served here): d the DAI settings, e the IMA SDK settings.
package vd;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

public class e_2 {
    public final int kind;
    public ImaDaiSettings d;
    public ImaSdkSettings e;

    public e_2(int kind) {
        this.kind = kind;
    }
}
