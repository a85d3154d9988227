package handler;

/**
 * Base of the stream proxy's handlers, which read a radio stream and hand on its audio. Each
 * subclass sets its config in its constructor.
 */
public abstract class BaseStreamHandler {
    public HandlerConfig config;
}
