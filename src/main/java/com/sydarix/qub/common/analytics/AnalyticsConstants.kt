package com.sydarix.qub.common.analytics

/**
 * Names the analytics layer sends: each value is the constant's name in lower case.
 */
object AnalyticsConstants {

    /**
     * Where a played or opened content was reached from.
     */
    enum class TrackingSourceType(val value: String) {
        SOURCE_TYPE_CONTENT("source_type_content"),
        SOURCE_TYPE_EMBED("source_type_embed"),
        SOURCE_TYPE_LIBRARY("source_type_library"),
        SOURCE_TYPE_PLAYLIST("source_type_playlist"),
        SOURCE_TYPE_QUEUE_LIST("source_type_queue_list"),
        SOURCE_TYPE_REPLAY("source_type_replay"),
        SOURCE_TYPE_SEARCH("source_type_search"),
        SOURCE_TYPE_UNKNOWN("source_type_unknown")
    }

    /**
     * Events and screens sent to analytics.
     */
    enum class TrackingEventType(val value: String) {
        ADD_TO_FAVORITE("add_to_favorite"),
        CONTEST("contest"),
        DOWNLOAD_CONTENT("download_content"),
        FEED("feed"),
        FOLLOW_THE_SOURCE("follow_the_source"),
        INCENTIVE_CONNECTION_CLOSE("incentive_connection_close"),
        INCENTIVE_CONNECTION_LOGIN("incentive_connection_login"),
        INCENTIVE_CONNECTION_REGISTER("incentive_connection_register"),
        INCENTIVE_CONNECTION_VIEW("incentive_connection_view"),
        LIVE_TV("live_tv"),
        LOGIN("login"),
        ON_DEMAND_EVENT("on_demand_event"),
        QUB_INFO_HOME("qub_info_home"),
        QUB_LIVRE_HOME("qub_livre_home"),
        QUB_MUSIQUE_HOME("qub_musique_home"),
        RADIO_HOME("radio_home"),
        RADIO_SCHEDULE("radio_schedule"),
        RADIO_SHOW("radio_show"),
        REMOVE_FROM_FAVORITE("remove_from_favorite"),
        REPLAY("replay"),
        SEARCH("search"),
        SEE_ALL("see_all"),
        STORY("story"),
        TRACK_PLAYER_30S_PLAYED("track_player_30s_played"),
        TRACK_PLAYER_AD_CLICKED("track_player_ad_clicked"),
        TRACK_PLAYER_AD_ENDED("track_player_ad_ended"),
        TRACK_PLAYER_AD_STARTED("track_player_ad_started"),
        TRACK_PLAYER_CANCELED("track_player_canceled"),
        TRACK_PLAYER_CASTING_END("track_player_casting_end"),
        TRACK_PLAYER_CASTING_START("track_player_casting_start"),
        TRACK_PLAYER_ENDING("track_player_ending"),
        TRACK_PLAYER_NEXT("track_player_next"),
        TRACK_PLAYER_PAUSE_AD_CLICKED("track_player_pause_ad_clicked"),
        TRACK_PLAYER_PERCENT_PLAYED("track_player_percent_played"),
        TRACK_PLAYER_PLAYING("track_player_playing"),
        TRACK_PLAYER_PREVIOUS("track_player_previous"),
        TRACK_PLAYER_TOGGLE_FULLSCREEN("track_player_toggle_fullscreen"),
        TV_CHANNEL("tv_channel"),
        TV_HOME("tv_home"),
        TV_MOVIES("tv_movies"),
        TV_SCHEDULE("tv_schedule"),
        VIDEO_HOME("video_home"),
        VIEW_DETAILS("view_details"),
        VRAI_HOME("vrai_home")
    }

    /**
     * Property keys (and fixed values) of the analytics events.
     */
    enum class TrackingProperties(val value: String) {
        ACTIVATION_DATE("activation_date"),
        ARTICLE_SOURCE("article_source"),
        AUTHOR("author"),
        CHANNEL_NAME("channel_name"),
        CONTENT_ID("content_id"),
        CONTENT_PERMISSION("content_permission"),
        EPISODE_NUMBER("episode_number"),
        ERROR_ACTION("error_action"),
        ERROR_CODE("error_code"),
        ERROR_DISPLAY_CODE("error_display_code"),
        ERROR_MESSAGE("error_message"),
        ERROR_SHOULD_DISPLAY_DIALOG("error_should_display_dialog"),
        ERROR_STACK_TRACE("error_stack_trace"),
        FAMILY_TYPE("family_type"),
        FEED_NAME("feed_name"),
        FEED_TYPE("feed_type"),
        FULLSCREEN("fullscreen"),
        HEADLINE("headline"),
        LICENSER("licenser"),
        MEDIA_TYPES("media_types"),
        NAME("name"),
        ORIGIN_SYSTEM_ID("origin_system_id"),
        OWNER("owner"),
        PERCENTAGE_KEY("percentage_key"),
        PLATFORM_NAME_ANDROID("platform_name_android"),
        PLATFORM_NAME_ANDROID_TV("platform_name_android_tv"),
        PLATFORM_NAME_KEY("platform_name_key"),
        PLAYER_TIME_KEY("player_time_key"),
        PLAYER_TYPE("player_type"),
        PLAYLIST_ID_KEY("playlist_id_key"),
        PLAYLIST_QOBUZ_ID_KEY("playlist_qobuz_id_key"),
        PRIMARY_CATEGORY("primary_category"),
        PUBLISH_DATE("publish_date"),
        SECONDARY_CATEGORY("secondary_category"),
        SHOW_NAME("show_name"),
        SLUG("slug"),
        SOURCE("source"),
        SOURCE_CONTENT_ID("source_content_id"),
        SOURCE_FOLLOWED("source_followed"),
        SOURCE_TYPE("source_type"),
        SUB_TYPOLOGY("sub_typology"),
        TIME_KEY("time_key"),
        TITLE("title"),
        TYPOLOGY("typology"),
        UPDATE_DATE("update_date")
    }
}
