package app.player6;

/**
 * Told about the streams that provisioning (StreamUrlBuilder2) finds for a station.
 */
public interface StreamListener {
}
