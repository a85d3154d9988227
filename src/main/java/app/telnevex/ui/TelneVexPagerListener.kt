/*
 * Callbacks for moving to the previous or next story and for closing.
 */
package app.telnevex.ui

interface TelneVexPagerListener {

    fun onPreviousStory()
    fun onNextStory()
    fun onClose()
}
