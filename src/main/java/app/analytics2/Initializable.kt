package app.analytics2

/**
 * A single entry point for startup work.
 */
internal interface Initializable {
    fun init()
}
