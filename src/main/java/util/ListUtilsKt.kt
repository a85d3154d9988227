package util

import java.util.Collections

/**
 * In place shuffle but with the guarantee that the order does not match the initial order.
 *
 * If the list is of size < 2 or all its elements are equal then this method is a no-op.
 */
fun <T> MutableList<T>.shuffleDifferent() {
    if (this.size > 1 && this.any { it != this[0] }) {
        val initialList = toList()
        do {
            Collections.shuffle(this)
        } while (this == initialList)
    }
}
