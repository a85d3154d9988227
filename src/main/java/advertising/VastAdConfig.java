package advertising;

import java.util.List;

/**
 * Advertising played by the player itself from VAST ad tags; the player then shows its own ad
 * overlay.
 */
public class VastAdConfig extends AdTagConfig {
    public VastAdConfig(List schedule) {
        super(schedule);
    }
}
