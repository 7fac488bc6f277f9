package com.quaderel.domain.socialmedia

/** Source of a social-media news item; value is the server's channel type. */
enum class SocialMediaNewsType(val value: String) {
    FACEBOOK("facebook"),
    TWITTER("twitter"),
    YOUTUBE("youtube"),
    RSS("rss"),
    NEWS("news");

    companion object {
        fun fromValue(value: String?): SocialMediaNewsType =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: NEWS
    }
}
