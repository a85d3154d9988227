/*
 * Carries an optional slug to and from a Bundle under the key "slug". toBundle always writes the
 * key, even when the value is null, and fromBundle turns an absent key into null.
 */
package com.sydarix.qub.toolbox.telneVex

import android.os.Bundle

data class TelneVexFragmentArgs(
    val slug: String? = null
) {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("slug", this.slug)
        return __outBundle
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TelneVexFragmentArgs {
            bundle.setClassLoader(TelneVexFragmentArgs::class.java.classLoader)
            return TelneVexFragmentArgs(
                slug = if (bundle.containsKey("slug")) bundle.getString("slug") else null
            )
        }
    }
}
