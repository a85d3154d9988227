package targeting;

import java.util.Map;

/**
 * Gives the custom targeting key/values that ad requests add after their own keys.
 */
public interface CustomTargetingService {

    /**
     * Null or empty when there is nothing to add.
     */
    Map<String, String> getTargeting();
}
