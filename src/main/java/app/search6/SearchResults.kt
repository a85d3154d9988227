/*
 * Concatenates all results' lists in order into one result, treating null lists as empty.
 */
package app.search6

import com.sydarix.pfu.search.model.Content
import com.sydarix.qub.api.search.model.QubSearchResult

fun List<QubSearchResult>.mergeSearchResults(): QubSearchResult =
    QubSearchResult(buildList<Content> {
        // Needs the labelled receiver because `this` inside buildList is the builder.
        for (result in this@mergeSearchResults) {
            addAll(result.results.orEmpty())
        }
    })
