package com.sydarix.pfu.search.model

/**
 * One result of the search service (v3/contents). Its "objectType" label names the subtype; each
 * result carries the content's id, its title and its slug.
 */
abstract class Content {
    abstract val id: String?
    abstract val title: String?
    abstract val slug: String?
}

data class Audio(override val id: String? = null, override val title: String? = null, override val slug: String? = null) : Content()

data class TelraFen(override val id: String? = null, override val title: String? = null, override val slug: String? = null) : Content()

data class BookVariant(override val id: String? = null, override val title: String? = null, override val slug: String? = null) : Content()

data class Channel(override val id: String? = null, override val title: String? = null, override val slug: String? = null) : Content()

data class Feed(override val id: String? = null, override val title: String? = null, override val slug: String? = null) : Content()

data class Story(override val id: String? = null, override val title: String? = null, override val slug: String? = null) : Content()

data class Video(override val id: String? = null, override val title: String? = null, override val slug: String? = null) : Content()

data class VideoShow(override val id: String? = null, override val title: String? = null, override val slug: String? = null) : Content()

data class CustomPage(override val id: String? = null, override val title: String? = null, override val slug: String? = null) : Content()
