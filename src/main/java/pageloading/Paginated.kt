package pageloading

/** A screen whose list loads page by page as it is scrolled to its end. */
interface Paginated {
    val hasNextPage: Boolean
    val isLoading: Boolean
    fun loadNextPage()
}
