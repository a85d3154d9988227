/*
 * Callback for header clicks, passed into the headers that SectionHeaderFactory builds.
 */
package app.header

interface OnHeaderListener {
    fun onHeaderClicked()
}
