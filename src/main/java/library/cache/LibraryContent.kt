/*
 * Holds one cached library entry: its ids, whether it is in the library, and a creation time that
 * appears only in toString and plays no part in equality.
 */
package library.cache

class LibraryContent(
    val id: String,
    val externalId: String?,
    val status: Boolean,
    private val timestamp: Long
) {
    // Two entries match when they share a non-blank id or a non-blank external id.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LibraryContent

        // For example, entries with ids "a" and "b" that share the external id "x" are equal, and
        // two entries with blank ids fall through to the external id check.
        return (id.isNotBlank() && id == other.id) ||
               (!externalId.isNullOrBlank() && externalId == other.externalId)
    }

    override fun hashCode(): Int {
        // Only the id feeds the hash; the external id is left out.
        var result = id.hashCode()
        return result
    }

    override fun toString(): String {
        return "LibraryContent(id='$id', externalId=$externalId, status=$status, timestamp=$timestamp)"
    }
}
