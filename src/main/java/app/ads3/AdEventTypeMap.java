/*
 * Table indexed by IMA ad event type ordinal: AD_BREAK_STARTED gives 1, AD_BREAK_ENDED gives 2,
 * and every other type keeps the default 0.
 */
package app.ads3;

import com.google.ads.interactivemedia.v3.api.AdEvent;

/** Switch table for the ad break event types. */
public abstract class AdEventTypeMap {
    public static final int[] $SwitchMap$com$google$ads$interactivemedia$v3$api$AdEvent$AdEventType = new int[AdEvent.AdEventType.values().length];

    static {
        // If the loaded SDK lacks a constant, its slot stays 0 instead of class setup failing.
        try {
            $SwitchMap$com$google$ads$interactivemedia$v3$api$AdEvent$AdEventType[AdEvent.AdEventType.AD_BREAK_STARTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$ads$interactivemedia$v3$api$AdEvent$AdEventType[AdEvent.AdEventType.AD_BREAK_ENDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
