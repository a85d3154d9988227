package ui.ext

/**
 * Null and false both give "0"; only true gives "1".
 */
fun Boolean?.toBitString(): String {
    return if (this == true) "1" else "0"
}
