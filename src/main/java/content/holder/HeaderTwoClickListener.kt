/*
 * Callback for the header-two button, given the slug of the item whose button was tapped.
 */
package content.holder

interface HeaderTwoClickListener {
    fun onClick(slug: String)
}
