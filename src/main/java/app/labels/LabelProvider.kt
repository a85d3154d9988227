package app.labels

/**
 * Both labels depend only on the parent position passed in.
 */
interface LabelProvider {
    /**
     * Label describing the collection in which [parentPosition] is included.
     */
    fun getSectionLabel(parentPosition: Int): String

    /**
     * Label describing [parentPosition] in relation to its parent.
     */
    fun getParentLabel(parentPosition: Int): String
}
