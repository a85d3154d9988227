package util

/**
 * Removes HTML tags from string.
 */
fun String.stripHtmlTags(): String {
    return this.replace("<.*?>".toRegex(), "")
}



/**
 * Removes all double quotes from the string.
 */
fun String.removeQuotes() = replace("\"", "")

/**
 * Runs [block] on the string unless it is blank; returns null otherwise.
 */
inline fun <R> String.ifNotBlank(block: (String) -> R) = takeIf { isNotBlank() }?.let(block)
