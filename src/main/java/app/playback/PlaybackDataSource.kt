package app.playback

/**
 * The playback side that the entity-details use case is built with (PlayerSessionFactory); none of
 * its callers asks it anything yet, so it has no members.
 */
class PlaybackDataSource
