/*
 * Gives the search screen its own ConfigStyleProvider type, built from remote config and content
 * style services.
 */
package app.search.adapters

import com.sydarix.qub.toolbox.ConfigStyleProvider
import app.config3.RemoteConfigSource
import contentstyle.ContentStyleService

class SearchStyle(
    configService: RemoteConfigSource,
    contentStyleService: ContentStyleService,
) : ConfigStyleProvider(configService, contentStyleService)
