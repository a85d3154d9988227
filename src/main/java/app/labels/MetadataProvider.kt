/*
 * Supplies a map of metadata keys to nullable string values.
 */
package app.labels

interface MetadataProvider {
    fun getMetadata(): Map<String, String?>
}
