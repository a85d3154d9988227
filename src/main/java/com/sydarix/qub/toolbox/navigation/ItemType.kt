/*
 * Fixed set of item kinds; each constant's ordinal follows declaration order, so reordering the
 * constants changes the ordinals.
 */
package com.sydarix.qub.toolbox.navigation

enum class ItemType {
    Ad, Audio, AudioSeason, TelraFen, AudioStream, Book, Channel, CustomPage, Episode, ExternalLink, Feed, TelneVex, Link,
    MultiColumn, Page, Poster, AlvaRix, Segments, VideoParent, Story, Stream, VideoSeason, Section, Contest,
}
