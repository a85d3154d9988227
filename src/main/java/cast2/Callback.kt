package cast2

interface Callback {
    fun isReady(): Boolean

    fun reset()
}
