package app.controls;

/**
 * A control that another one can hold back: while suppressed it stays hidden, and when released it
 * decides afresh whether to show.
 */
public interface RefreshListener {
    void setSuppressed(boolean suppressed);
}
