/*
 * Labels parent positions from state kept in the instance, so the labels depend on call order.
 */
package app.labels

class ParentIndexLabeler : LabelProvider {

    companion object

    private var nextIndex: Int = 0
    private val indexByPosition = HashMap<Int, Int>()
    private var firstPosition: Int? = null

    /**
     * The first call stores its position and returns "1"; later calls return "1" for that position
     * and "100" for any other.
     */
    override fun getSectionLabel(parentPosition: Int): String = if (firstPosition == null) {
        firstPosition = parentPosition
        "1"
    } else {
        if (firstPosition != parentPosition) 100 else 1
    }.toString()

    /**
     * Each unseen position gets the next counter value, so seeing 7, then 3, then 7 gives "top",
     * "1", "top".
     */
    override fun getParentLabel(parentPosition: Int): String {
        var index = indexByPosition[parentPosition]
        if (index == null) {
            index = nextIndex
            indexByPosition[parentPosition] = index
            nextIndex++
        }
        return if (index == 0) "top" else index.toString()
    }
}
