package catalog

import com.brightcove.player.edge.CatalogError

/**
 * Picks out the catalog errors that leave nothing to play: the video is not found, or it is
 * withheld in the viewer's region. These are the two kinds the player reports under their own
 * exception types.
 */
object CatalogErrorFilter {
    fun matches(error: CatalogError): Boolean {
        val code = error.error?.uppercase().orEmpty()
        return code.contains("NOT_FOUND") || code.contains("GEO")
    }
}
