/*
 * Supplies a raw, untyped List of items, so callers must cast each element.
 */
package app.player.api;

import java.util.List;

public interface PlaylistSource {

    List getItems();
}
