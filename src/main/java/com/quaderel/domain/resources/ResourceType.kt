package com.quaderel.domain.resources

/** How a web resource is shown: HTML text in the app, or a web address. value is the server's name. */
enum class ResourceType(val value: String) {
    HTML("html"),
    WWW("www");

    companion object {
        @JvmStatic
        fun fromString(value: String?): ResourceType =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: WWW
    }
}
