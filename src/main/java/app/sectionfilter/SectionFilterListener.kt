/*
 * Callback that BaseSectionFilterAdapter calls with the filter item a user tapped.
 */
package app.sectionfilter

interface SectionFilterListener<T> {
    fun onFilterSelected(baseFilter: T)
}
