/*
 * Typed navigation arguments for the page screen, read from a Bundle as four optional strings.
 */
package com.sydarix.qub.toolbox.page

import android.os.Bundle
import androidx.navigation.NavArgs

data class PageFragmentArgs(
    val slug: String?,
    val title: String?,
    val linkType: String?,
    val imageUrl: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PageFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(PageFragmentArgs::class.java.classLoader)
            // A bundle holding only "slug" yields null for title, linkType and imageUrl; a key
            // present with a null value also gives null.
            val slug = if (bundle.containsKey("slug")) bundle.getString("slug") else null
            val title = if (bundle.containsKey("title")) bundle.getString("title") else null
            val linkType = if (bundle.containsKey("linkType")) bundle.getString("linkType") else null
            val imageUrl = if (bundle.containsKey("imageUrl")) bundle.getString("imageUrl") else null
            return PageFragmentArgs(slug, title, linkType, imageUrl)
        }
    }
}
