/*
 * Starts every wrapped interactor in list order through one init call.
 */
package app.analytics2

internal class InteractorGroup(private val interactors: List<Interactor>) : Initializable {
    override fun init() {
        interactors.forEach { it.init() }
    }
}
