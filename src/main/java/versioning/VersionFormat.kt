package versioning

/**
 * Fills the version into a version label such as "Version %s".
 */
fun String.formatVersion(version: String): String = format(version)
