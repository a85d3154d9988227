/*
 * Keep-annotated wrapper for a search response, holding a Content list that may be null.
 */
package com.sydarix.qub.api.search.model

import androidx.annotation.Keep

import com.sydarix.pfu.search.model.Content

@Keep
data class QubSearchResult(
    val results: List<Content>?,
)
