package app.build

/** The version of the app as it was built. */
interface BuildVersionProvider {
    fun getVersion(): String
}
