/*
 * Holds the title and message lines shown by the incentive sheet.
 */
package app.incentive

data class IncentiveConfiguration(val title: String,
                                  val messages: List<String>)
