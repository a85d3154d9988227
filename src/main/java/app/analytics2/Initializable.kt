/*
 * Declares a single init entry point for components started together.
 */
package app.analytics2

interface Initializable {
    fun init()
}
