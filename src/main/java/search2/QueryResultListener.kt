/*
 * Callback receiving a search query with its main and sub typology.
 */
package search2

interface QueryResultListener {
    fun onQueryResult(
        mainTypology: String,
        subTypology: String,
        query: String
    )
}
