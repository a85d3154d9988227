/*
 * Builds cache keys as the parent hash code, a dash and the position padded to five characters.
 * Trims a sorted key-to-view map by at most one entry per call, choosing the entry from the scroll
 * direction that the new position implies.
 */
package ads

import com.google.android.gms.ads.admanager.AdManagerAdView
import java.util.SortedMap

object AdViewCacheKeys {
    /**
     * Reads the second dash-separated field and trims its padding, so "123-    7" gives 7. A null
     * key gives 0. A non-numeric field makes toInt throw.
     */
    private fun parsePosition(adsKey: String?): Int {
        return adsKey?.split("-")?.getOrNull(1)?.trim()?.toInt() ?: 0
    }

    fun makeKey(rootParentHashCode: Int, position: Int): String {
        return StringBuilder()
            .append(rootParentHashCode)
            .append("-")
            .append(position.toString().padStart(5))
            .toString()
    }

    fun trimCache(
        adsMap: SortedMap<String, AdManagerAdView>,
        rootParentHashCode: Int,
        position: Int,
        maxSize: Int
    ) {
        if (adsMap.entries.size > maxSize) {
            val oldest = adsMap.entries.firstOrNull()
            // The filter keeps the map's sorted order, so the first item has this parent's lowest
            // position and the last item has its highest.
            val items = adsMap.entries.filter { it.key.contains(rootParentHashCode.toString()) }
            val firstByView = items.firstOrNull()
            val lastByPosition = items.lastOrNull()

            val lastPosition = parsePosition(lastByPosition?.key)
            // Moving forward drops the parent's lowest position, and moving back drops its
            // highest. With cached positions 2, 5 and 9, a new 12 removes 2 and a new 3 removes 9.
            // With no entries for the parent, lastPosition is 0, so a non-negative position takes
            // this branch.
            if (position >= lastPosition) {
                val firstAd = firstByView
                // Falls back to the oldest entry when nothing for this parent could be removed.
                if (firstAd == null || adsMap.remove(firstAd.key) == null) {
                    if (oldest != null) {
                        adsMap.remove(oldest.key)
                    }
                }
            } else {
                if (lastByPosition != null) {
                    adsMap.remove(lastByPosition.key)
                }
            }
        }
    }
}
