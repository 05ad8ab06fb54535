/*
 * Lists share destinations, each with a lowercase snake_case rawValue.
 */
package com.pelranex.common.model.share

/**
 * ShareResult's JSON encodes the constant's name, such as AIR_DROP, and not rawValue.
 */
enum class ShareDestinationCommon(val rawValue: String) {
    AIR_DROP("air_drop"),
    CLOUD_DRIVE("cloud_drive"),
    COPY("copy"),
    EMAIL("email"),
    FACEBOOK("facebook"),
    FACEBOOK_MESSENGER("facebook_messenger"),
    INSTAGRAM("instagram"),
    MESSAGE("message"),
    NOTES("notes"),
    REMINDER("reminder"),
    SAVE_TO_LIBRARY("save_to_library"),
    TWITTER("twitter"),
    OTHER("other")
}
