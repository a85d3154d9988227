/*
 * Debounces SearchView text changes. Each change cancels the pending coroutine and starts a new
 * one on the lifecycle's scope. That coroutine waits, then passes the text to the lambda, but
 * skips a non-empty query equal to the last one delivered.
 */
package com.sydarix.qub.toolbox

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebounceQueryTextListener(lifecycle: Lifecycle, private val lambda: (String) -> Unit) : SearchView.OnQueryTextListener {
    private var activeJob: Job? = null
    private val lifecycleScope = lifecycle.coroutineScope
    private var currentQuery = ""

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /**
     * This is fired on each value entered (on text change).
     * The query is emitted once no new text arrived for 300 ms.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        activeJob?.cancel()
        activeJob = lifecycleScope.launch {
            // Null text still cancels the previous job but delivers nothing.
            newText?.let { currentQuery ->
                delay(300)

                // Example: typing "ab" then "abc" quickly delivers only "abc". A later "abc" is
                // skipped, while an empty query is delivered every time.
                if (this@DebounceQueryTextListener.currentQuery != currentQuery || currentQuery.isEmpty()) {
                    this@DebounceQueryTextListener.currentQuery = currentQuery
                    lambda(currentQuery)
                }
            }
        }

        return false
    }
}
