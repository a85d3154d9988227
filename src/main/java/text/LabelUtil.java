package text;

/** Labels shown for tracks: a track without its own label is shown under a fallback. */
public final class LabelUtil {
    private LabelUtil() {
    }

    /** The label, or the fallback when there is none. */
    public static String orDefault(String label, String fallback) {
        return label != null ? label : fallback;
    }
}
