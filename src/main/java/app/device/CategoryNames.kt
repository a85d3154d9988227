/*
 * Exposes a fixed list of category name strings; its getter builds a new list on each access, so
 * callers never share one instance.
 */
package app.device

object CategoryNames {
    val categoryNames: List<String>
        get() = listOf(
            // Category names
            "RATTRAPAGE",
            "QUB_RADIO_DIRECT",
            "QUB_RADIO_BALADOS",
            "HORAIRE",
            "TVA_DIRECT",
            "EMISSIONS",
            "FILMS",
            "CONCOURS",
            "CALENDRIER_AVENT",
            "HORAIRE_RADIO",
        )
}
