/*
 * Registers a section under a tag only when the given list has items.
 */
package ui.ext

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

fun <T, S : Section> SectionedRecyclerViewAdapter.addSectionIfNotEmpty(list: List<T>?, section: S, tag: String) {
    // A null or empty list adds nothing.
    when (list?.isNotEmpty()) {
        true -> {
            // The list is only tested here and is never handed to the section.
            addSection(tag, section)
        }
        else -> {}
    }
}
