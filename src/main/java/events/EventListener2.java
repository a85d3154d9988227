package events;

/**
 * Common type of every player event listener: the player's addEventListener and removeEventListener
 * take it together with the event type it listens for.
 */
public interface EventListener2 {
}
