/*
 * True when data contains any URL as a substring; an empty list gives false.
 */
package app.deeplink

fun matchesBranchUrl(data: String, branchUrls: List<String>): Boolean {
    return branchUrls.any { data.contains(it) }
}
