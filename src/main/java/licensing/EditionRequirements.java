package licensing;

import config.AdProperties;

import com.longtailvideo.jwplayer.f.a.a_2;
import com.longtailvideo.jwplayer.f.a.c_2;

import java.util.EnumMap;
import java.util.Map;

/**
 * The licence editions under which each player feature may be used; the script host drops a
 * script that asks for a feature its edition is not listed under.
 */
public final class EditionRequirements {
    public static final Map<c_2, a_2[]> featureEditions = new EnumMap<>(c_2.class);

    static {
        // Setting the player up is part of every valid edition.
        featureEditions.put(c_2.SETUP, new a_2[]{a_2.TRIAL, a_2.DEVELOPER, a_2.LEGACY_ADS});
    }

    /** The features a setup with this configuration asks for: setting the player up. */
    public static c_2[] requiredFeatures(AdProperties config) {
        return new c_2[]{c_2.SETUP};
    }
}
