/*
 * Keys a Uri by its string form. android.resource Uris also get a suffix from the current resource
 * configuration, so each configuration gets its own key.
 */
package keyer

import android.content.ContentResolver
import android.net.Uri

import coil.request.Options

import imageutil.CacheUtils

class UriKeyer : Keyer<Uri> {
    override fun key(data: Uri, options: Options): String {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val configuration = options.context.resources.configuration
            "$data-${CacheUtils.configurationKey(configuration)}"
        } else {
            data.toString()
        }
    }
}
