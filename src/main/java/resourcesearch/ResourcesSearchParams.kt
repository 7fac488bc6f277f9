package resourcesearch

/** What a resources search looks for; with isTypedHere the search stays in one category. */
class ResourcesSearchParams(
    @JvmField val componentId: Int,
    @JvmField val resourceCategoryId: Int,
    @JvmField val query: String?,
    @JvmField val isTypedHere: Boolean
)
