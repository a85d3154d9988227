/*
 * Reads the instant-stories screen's selected slug and slug list from a Bundle, leaving each null
 * when its key is absent. No key is required, and there is no reverse toBundle here.
 */
package com.sydarix.qub.toolbox.telneVex

import android.os.Bundle

data class InstantStoriesFragmentArgs(
    val selectedTelneVexSlug: String? = null,
    val instantStoriesSlugList: Array<String>? = null
) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InstantStoriesFragmentArgs {
            bundle.setClassLoader(InstantStoriesFragmentArgs::class.java.classLoader)
            return InstantStoriesFragmentArgs(
                selectedTelneVexSlug = if (bundle.containsKey("selectedTelneVexSlug"))
                    bundle.getString("selectedTelneVexSlug") else null,
                instantStoriesSlugList = if (bundle.containsKey("instantStoriesSlugList"))
                    bundle.getStringArray("instantStoriesSlugList") else null
            )
        }
    }
}
