/*
 * Pairs a current scheme name with a string-to-string map, both empty by default.
 */
package app.config3

data class AppSchemesPackagesConfigDto(
    val currentScheme: String = "",
    val schemesPackages: Map<String, String> = HashMap()
)
