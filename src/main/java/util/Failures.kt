package util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Small shared helpers: string building, layout inflation, navigation-argument checks, and the throw
 * for a value that no branch handles.
 */
object Failures {
    /** Always throws; called where no branch handles the given value. */
    @JvmStatic
    fun fail(value: Any?): Nothing = throw IllegalStateException("Unexpected value: $value")

    /** Whether [bundle] (named [name] in the error when it is null) holds [key], read with [argsClass]'s class loader. */
    @JvmStatic
    fun containsArgument(bundle: Bundle?, name: String, argsClass: Class<*>, key: String): Boolean {
        requireNotNull(bundle) { "Parameter $name must not be null" }
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }

    @JvmStatic
    fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)

    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("")

    @JvmStatic
    fun concatThree(first: String?, second: String?, third: String?): String = "$first$second$third"

    @JvmStatic
    fun concatFive(first: String?, second: String?, third: String?, fourth: String?, fifth: String?): String =
        "$first$second$third$fourth$fifth"

    @JvmStatic
    fun join(first: String?, second: String?, third: String?): String = "$first$second$third"

    @JvmStatic
    fun concatenate(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)

    @JvmStatic
    fun newBuilder(start: String?): StringBuilder = StringBuilder(start.toString())
}
