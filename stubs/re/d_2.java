// Stand-in for the JW Player SDK's PlaylistItem, under the shrunk name re.d_2 (not served here): the
// values of its builder. The player's own code handles playlist items as media.MediaItemData (the same
// item under its full name), so it is one.
package re;

import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

import media.MediaItemData;

import java.util.List;

public class d_2 extends MediaItemData {
    public final List<String> adSchedule;
    public final ImaDaiSettings imaDaiSettings;

    public d_2(c_2 builder) {
        super(builder.a, builder.b, builder.d, builder.c, null, null, null, null);
        this.adSchedule = builder.j;
        this.imaDaiSettings = builder.o;
    }
}
