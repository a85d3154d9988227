// Stand-in for the JW Player SDK's PlaylistItem, under the shrunk name re.d_2 (not served here): the
// values of its builder.
package re;

import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

import java.util.List;

public class d_2 {
    public final String title;
    public final String description;
    public final String file;
    public final String image;
    public final List<String> adSchedule;
    public final ImaDaiSettings imaDaiSettings;

    public d_2(c_2 builder) {
        this.title = builder.a;
        this.description = builder.b;
        this.file = builder.c;
        this.image = builder.d;
        this.adSchedule = builder.j;
        this.imaDaiSettings = builder.o;
    }
}
