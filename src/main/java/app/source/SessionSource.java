package app.source;

/**
 * Where a session comes from; SessionHolder keeps it.
 */
public interface SessionSource {
}
