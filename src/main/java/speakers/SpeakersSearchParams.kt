package speakers

/** What a speakers search looks for: the text matched against names, position and company. */
class SpeakersSearchParams(
    @JvmField val query: String?,
    @JvmField val componentId: Int
)
