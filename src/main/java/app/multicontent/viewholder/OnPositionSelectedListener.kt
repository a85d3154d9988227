/*
 * Callback through which a row reports the position a user selected.
 */
package app.multicontent.viewholder

interface OnPositionSelectedListener {

    fun onPositionSelected(position: Int)
}
