package adbreak;

import com.facebook.i_2;
import com.jwplayer.pub.api.media.ads.AdType;

import java.util.List;
import java.util.Map;

/**
 * One ad break: its tag URLs, its offset ("pre", "post", a time, or empty), its type, skip offset
 * and custom parameters, taken from an ad-break builder (i_2 of kind 12).
 */
public class AdBreakData {
    public final List<String> tags;
    private final String offset;
    public final Integer skipOffset;
    public final AdType type;
    public final Map<String, String> customParams;

    public AdBreakData(i_2 builder) {
        this.tags = (List<String>) builder.b;
        this.offset = (String) builder.c;
        this.type = (AdType) builder.d;
        this.skipOffset = (Integer) builder.e;
        this.customParams = (Map<String, String>) builder.f;
    }

    public String getOffset() {
        return offset;
    }
}
