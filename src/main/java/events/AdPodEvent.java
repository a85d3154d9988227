package events;

/**
 * Sent when the player enters or leaves an ad pod.
 */
public class AdPodEvent {
    public final boolean active;

    public AdPodEvent(boolean active) {
        this.active = active;
    }
}
