/*
 * Builds the Moshi instance for content JSON. It registers date and time adapters, then a
 * polymorphic Content adapter chosen by the objectType field, then a ContentDto adapter and a
 * general fallback factory. Moshi tries added adapters in the order they were added and only then
 * its built-in ones, so an earlier entry wins for any type it handles.
 */
package content.moshi

import com.sydarix.pfu.search.model.Audio
import com.sydarix.pfu.search.model.TelraFen
import com.sydarix.pfu.search.model.BookVariant
import com.sydarix.pfu.search.model.Channel
import com.sydarix.pfu.search.model.Content
import com.sydarix.pfu.search.model.CustomPage
import com.sydarix.pfu.search.model.Feed
import com.sydarix.pfu.search.model.Story
import com.sydarix.pfu.search.model.Video
import com.sydarix.pfu.search.model.VideoShow
import com.sydarix.qub.common.media.dto.moshi.ContentDtoAdapter
import com.sydarix.qub.network.moshi.LocalDateAdapter
import com.sydarix.qub.network.moshi.MoshiDateAdapter
import com.sydarix.qub.network.moshi.OffsetDateTimeAdapter
import com.sydarix.qub.network.moshi.TimeInstantAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import json.DefaultJsonAdapterFactory
import network.MoshiBuilder

object ContentMoshiFactory : MoshiBuilder {
    /**
     * Each call builds a new Moshi instance, so callers that need it often should keep the result.
     */
    override fun build(): Moshi {
        return Moshi.Builder()
            .add(TimeInstantAdapter())
            .add(OffsetDateTimeAdapter())
            .add(LocalDateAdapter())
            .add(MoshiDateAdapter())
            .add(
                PolymorphicJsonAdapterFactory.of(Content::class.java, "objectType")
                    .withSubtype(Audio::class.java, "Audio")
                    .withSubtype(TelraFen::class.java, "TelraFen")
                    .withSubtype(BookVariant::class.java, "BookVariant")
                    .withSubtype(Channel::class.java, "Channel")
                    .withSubtype(Feed::class.java, "Feed")
                    .withSubtype(Story::class.java, "Story")
                    .withSubtype(Video::class.java, "Video")
                    .withSubtype(VideoShow::class.java, "VideoShow")
                    .withSubtype(CustomPage::class.java, "CustomPage")
            )
            .add(ContentDtoAdapter())
            .add(DefaultJsonAdapterFactory())
            .build()
    }
}
