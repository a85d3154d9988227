/*
 * Internal contract for interactors that InteractorGroup starts through init.
 */
package app.analytics2

internal interface Interactor {
    fun init()
}
