// Stand-in for the JW Player SDK's ImaDaiAdvertisingConfig, under the shrunk name ee.a_2 (not served
// here): the DAI and IMA SDK settings taken from its builder.
package ee;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

public class a_2 extends de.c_2 {
    public final ImaDaiSettings imaDaiSettings;
    public final ImaSdkSettings imaSdkSettings;

    public a_2(vd.e_2 builder) {
        this.imaDaiSettings = builder.d;
        this.imaSdkSettings = builder.e;
    }
}
