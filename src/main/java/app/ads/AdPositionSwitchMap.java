/*
 * Builds, once at class load, a lookup from each AdPosition ordinal to a code: PRE 1, MID 2, POST
 * 3, API 4, UNKNOWN 5. The array is sized to the enum's constant count, so any slot left
 * unassigned stays 0. Each assignment has its own NoSuchFieldError guard, so a constant missing at
 * run time leaves only its own slot at 0.
 */
package app.ads;

import com.jwplayer.pub.api.media.ads.AdPosition;

public abstract class AdPositionSwitchMap {
    public static final int[] $SwitchMap$com$jwplayer$pub$api$media$ads$AdPosition = new int[AdPosition.values().length];

    static {
        try {
            $SwitchMap$com$jwplayer$pub$api$media$ads$AdPosition[AdPosition.PRE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$media$ads$AdPosition[AdPosition.MID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$media$ads$AdPosition[AdPosition.POST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$media$ads$AdPosition[AdPosition.API.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$media$ads$AdPosition[AdPosition.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
