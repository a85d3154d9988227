package handler;

/**
 * The settings of a stream handler. mode says how the handler takes its stream; AacConfigHandler,
 * which reads an FLV stream from its source, uses mode 0.
 */
public final class HandlerConfig {
    public int mode;
}
