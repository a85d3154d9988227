package adconfig;

import java.util.List;

/**
 * The Open Measurement settings of a VAST advertising config: whether ads are measured, the
 * verification vendors allowed (null or empty allows all) and the custom reference data handed to
 * the measurement session (at most 256 characters).
 */
public class AdSettings {
    public boolean enabled;
    public List vendorKeys;
    public String customReferenceData;
}
