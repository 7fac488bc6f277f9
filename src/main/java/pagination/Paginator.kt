/*
 * Creates a Paginate instance when the Paginator is constructed and wires its three callbacks
 * straight to the Paginated screen. The threshold, loading row, its creator and its span lookup
 * are passed through unchanged. PaginatorDefaults exposes the library's default loading row
 * creator for callers that have none of their own.
 */
package pagination

import androidx.recyclerview.widget.RecyclerView
import com.paginate.Paginate
import com.paginate.recycler.LoadingListItemCreator
import com.paginate.recycler.LoadingListItemSpanLookup
import pageloading.Paginated

/**
 * Asks [paginated] for its next page once the list is scrolled within [loadingTriggerThreshold]
 * items of its end, through the Paginate library.
 */
class Paginator(
    recyclerView: RecyclerView,
    paginated: Paginated,
    loadingTriggerThreshold: Int,
    addLoadingListItem: Boolean,
    loadingItemCreator: LoadingListItemCreator,
    spanLookup: LoadingListItemSpanLookup
) {
    /**
     * Built in the property initializer, so pagination is attached to recyclerView as soon as the
     * Paginator exists, and the result is kept in paginate.
     */
    val paginate: Paginate = Paginate.with(recyclerView, object : Paginate.Callbacks {
        override fun onLoadMore() = paginated.loadNextPage()
        override fun isLoading() = paginated.isLoading
        // The inverse of hasNextPage: a screen with no next page reports that every item is
        // loaded.
        override fun hasLoadedAllItems() = !paginated.hasNextPage
    })
        .setLoadingTriggerThreshold(loadingTriggerThreshold)
        .addLoadingListItem(addLoadingListItem)
        .setLoadingListItemCreator(loadingItemCreator)
        .setLoadingListItemSpanSizeLookup(spanLookup)
        .build()
}

object PaginatorDefaults {
    @JvmField
    val DEFAULT_LOADING_ITEM_CREATOR: LoadingListItemCreator = LoadingListItemCreator.DEFAULT
}
