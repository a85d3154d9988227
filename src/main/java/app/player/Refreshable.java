/*
 * Called by CastSessionListener when a cast session starts or resumes.
 */
package app.player;

public interface Refreshable {
    void refresh();
}
