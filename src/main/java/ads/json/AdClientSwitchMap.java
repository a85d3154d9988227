/*
 * Maps each AdClient constant's ordinal to a fixed case number (VAST 1, IMA 2, IMA_DAI 3), so a
 * switch over these numbers does not depend on the enum's declaration order.
 */
package ads.json;

import com.jwplayer.pub.api.media.ads.AdClient;

public abstract class AdClientSwitchMap {
    public static final int[] $SwitchMap$com$jwplayer$pub$api$media$ads$AdClient = new int[AdClient.values().length];

    static {
        // Each assignment is guarded, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialisation.
        try {
            $SwitchMap$com$jwplayer$pub$api$media$ads$AdClient[AdClient.VAST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$media$ads$AdClient[AdClient.IMA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$media$ads$AdClient[AdClient.IMA_DAI.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
