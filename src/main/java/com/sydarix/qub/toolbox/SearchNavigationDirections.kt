/*
 * Builds the navigation action for the search see-all destination, carrying a query, a category
 * and a title as strings in its arguments Bundle. All three are non-null, and equality and hashing
 * use all three, so actions built from the same strings are equal.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.nurun.tva_sports.R

abstract class SearchNavigationDirections private constructor() {
    class ActionNavigationToSearchSeeAll(
        private val query: String,
        private val category: String,
        private val title: String
    ) : NavDirections {
        override val actionId: Int = R.id.actionNavigationToSearchSeeAll

        /**
         * A new Bundle is built on every read, under the keys query, category and title.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("query", this@ActionNavigationToSearchSeeAll.query)
                putString("category", this@ActionNavigationToSearchSeeAll.category)
                putString("title", this@ActionNavigationToSearchSeeAll.title)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionNavigationToSearchSeeAll) return false
            if (query != other.query) return false
            if (category != other.category) return false
            if (title != other.title) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines the three string hashes in declaration order with the multiplier 31,
            // consistent with equals.
            var result = query.hashCode()
            result = 31 * result + category.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionNavigationToSearchSeeAll(query=$query, category=$category, title=$title)"
    }

    companion object {
        fun actionToSearchSeeAll(
            query: String,
            category: String,
            title: String
        ): NavDirections = ActionNavigationToSearchSeeAll(query, category, title)
    }
}
