package com.quaderel.domain.jalvetec.model

/** An audio-visual item is a file to download or a link to open; value is the server's type. */
enum class AudioVisualType(val value: String) {
    FILE("file"),
    URL("url")
}
