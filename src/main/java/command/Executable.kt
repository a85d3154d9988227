/*
 * A single-method fun interface, so any lambda returning a String can implement it.
 */
package command

fun interface Executable {
    
    fun execute(): String
}
