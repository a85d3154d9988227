package eventbus;

/**
 * What the player's event sources have in common to their users: a listener is added and removed
 * for one event type at a time (true when that changed the listeners), and an event of a type is
 * handed to that type's listeners.
 */
public interface EventBus {
    boolean addListener(Object type, Object listener);

    boolean removeListener(Object type, Object listener);

    void dispatch(Object type, Object event);
}
