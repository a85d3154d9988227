// Stand-in for the JW Player SDK's PlaylistItem.Builder, under the shrunk name re.c_2 (not served
// here): a the title, b the description, c the file, d the image, j the ad schedule (ad tag URLs),
// o the IMA DAI settings; build gives the item.
package re;

import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

import java.util.List;

public class c_2 {
    public String a;
    public String b;
    public String c;
    public String d;
    public List<String> j;
    public ImaDaiSettings o;

    public d_2 build() {
        return new d_2(this);
    }
}
