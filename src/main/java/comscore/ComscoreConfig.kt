/*
 * Immutable pair of an application name and a Comscore publisher id.
 */
package comscore

data class ComscoreConfig(
    val applicationName: String,
    val publisherId: String
)
