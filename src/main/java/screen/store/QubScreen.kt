/*
 * Names a screen along with its parameters; equality and hashing use the name only.
 */
package screen.store

class QubScreen(val name: String, val params: Map<String, String>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QubScreen) return false

        // Params are ignored, so QubScreen("home", mapOf("a" to "1")) equals QubScreen("home",
        // emptyMap()).
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "QubScreen(name=$name, params=$params)"
    }
}
