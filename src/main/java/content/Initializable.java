package content;

/**
 * A part of the player that the player bridge starts once, when the bridge is built.
 */
public interface Initializable {
    void init();
}
