/*
 * Turns one dashboard row into either a fixed list or a paged list, depending on which setup
 * method the caller picks. setupMyEvents submits a ready list through EventListAdapter and hides
 * the shimmer at once. The three paged setups build an EventPagedListAdapter, show the shimmer and
 * observe the PagedList LiveData for the owner's lifecycle. After the first page they add a
 * PlaceholderLayoutListener to the recycler's layout pass. The companion functions then hide the
 * shimmer and show or hide the empty placeholder by the adapter's item count.
 * setHorizontalEventListCallback must come before any setup call, since the adapters are built
 * from callback!!.
 */
package com.quaderel.app.ui.widget.eventlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.eventlist.EventList
import app.eventlist.PaginatedEventList
import app.ui.eventlist.EventListAdapter
import app.ui.eventlist.EventPagedListAdapter
import app.ui.eventlist.JalveTecSearchConfigCreator
import app.ui.eventlist.PlaceholderLayoutListener
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsConfig
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.eventlist.callback.HorizontalEventListCallback
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.viamedica.R

/**
 * One titled, horizontally scrolled row of the dashboard's events, with a "see all" link, a
 * shimmer while the first page loads and a placeholder when the row stays empty.
 */
class EventHorizontalListLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Only the paged setups assign this; when it is null the companion functions count the row as
     * empty.
     */
    @JvmField
    var adapter: PagedListAdapter<EventDomainModel, RecyclerView.ViewHolder>? = null

    /**
     * Once assigned in setupPagedList it is not cleared by this class, which is what stops later
     * page emissions from adding a second listener.
     */
    @JvmField
    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Null until setHorizontalEventListCallback runs; setHeader's click tolerates null, the
     * adapter construction does not.
     */
    private var callback: HorizontalEventListCallback? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_event_horizontal_list, this, true)
        // The recycler is made horizontal once, here, and every setup method reuses that layout
        // manager.
        findCachedViewById(R.id.horizontal_event_list_recycler_view)
            .let { it as RecyclerView }
            .layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * A plain findViewById on each call; nothing is cached despite the name, and the result is
     * null for an id outside this layout.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    fun setHorizontalEventListCallback(callback: HorizontalEventListCallback) {
        this.callback = callback
    }

    fun setupMyEvents(eventList: EventList) {
        setHeader(eventList.title, SeeAllEventsConfig(eventList.title, EventListType.MY_EVENTS, null, null))
        // No paging here, so there is no first page to wait for and the shimmer goes away before
        // the list is submitted.
        findCachedViewById(R.id.horizontal_event_list_shimmer)!!.visibility = View.GONE
        val listAdapter = EventListAdapter(EventListType.MY_EVENTS, JalveTecSearchConfigCreator(callback!!))
        (findCachedViewById(R.id.horizontal_event_list_recycler_view) as RecyclerView).adapter = listAdapter
        listAdapter.submitList(eventList.events)
    }

    fun setupEventsNearYou(eventList: PaginatedEventList, owner: LifecycleOwner) {
        findCachedViewById(R.id.horizontal_events_near_you_placeholder)!!.visibility = View.GONE
        setHeader(
            eventList.title,
            SeeAllEventsConfig(eventList.title, EventListType.EVENTS_NEAR_YOU, null, eventList.userCoordinates?.let {
                Pair(it.first as Double, it.second as Double)
            })
        )
        setupPagedList(eventList, EventListType.EVENTS_NEAR_YOU, owner)
    }

    fun setupRemoteEventList(eventList: PaginatedEventList, owner: LifecycleOwner) {
        setHeader(
            eventList.title,
            SeeAllEventsConfig(eventList.title, EventListType.PAGINATED_EVENTS, eventList.eventListId, null)
        )
        setupPagedList(eventList, EventListType.PAGINATED_EVENTS, owner)
    }

    fun setupRemoteEventListWithoutHeader(eventList: PaginatedEventList, owner: LifecycleOwner) {
        // With no header, the title and see-all link are hidden and the row is typed
        // FEATURED_EVENTS.
        findCachedViewById(R.id.horizontal_event_list_type_text_view)!!.visibility = View.GONE
        findCachedViewById(R.id.horizontal_event_list_see_all_text_view)!!.visibility = View.GONE
        setupPagedList(eventList, EventListType.FEATURED_EVENTS, owner)
    }

    private fun setHeader(title: String, config: SeeAllEventsConfig) {
        (findCachedViewById(R.id.horizontal_event_list_type_text_view) as TextView).apply {
            text = title
            visibility = View.VISIBLE
        }
        findCachedViewById(R.id.horizontal_event_list_see_all_text_view)!!.apply {
            visibility = View.VISIBLE
            // The click passes the config captured at setup, so calling a setup method again swaps
            // in the new config.
            setOnClickListener { callback?.onClickAllEvents(config) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun setupPagedList(eventList: PaginatedEventList, type: EventListType, owner: LifecycleOwner) {
        val pagedAdapter = EventPagedListAdapter(type, JalveTecSearchConfigCreator(callback!!))
        // Each paged setup builds a new adapter and replaces the field, so the placeholder checks
        // read the newest one.
        adapter = pagedAdapter as PagedListAdapter<EventDomainModel, RecyclerView.ViewHolder>
        val recyclerView = findCachedViewById(R.id.horizontal_event_list_recycler_view) as RecyclerView
        recyclerView.adapter = pagedAdapter
        val shimmer = findCachedViewById(R.id.horizontal_event_list_shimmer) as ShimmerRecyclerView
        shimmer.visibility = View.VISIBLE
        shimmer.a()
        (eventList.livePagedLists as androidx.lifecycle.LiveData<PagedList<EventDomainModel>>).observe(owner) { list ->
            adapter?.submitList(list)
            // The shimmer is swapped out once the row has been laid out with the page.
            if (shimmer.visibility == View.VISIBLE && layoutListener == null) {
                layoutListener = PlaceholderLayoutListener(recyclerView, this, shimmer, 1)
                recyclerView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0

        /** Hides the shimmer; a row left without events shows its placeholder instead. */
        @JvmStatic
        fun setUpPlaceholder(shimmer: ShimmerRecyclerView, layout: EventHorizontalListLayout) {
            // For example, an adapter with 0 items, or none at all, shows the placeholder; with 3
            // items only the shimmer goes away.
            shimmer.visibility = View.GONE
            if ((layout.adapter?.itemCount ?: 0) == 0) {
                (layout.findCachedViewById(R.id.horizontal_event_list_placeholder) as EmptyStatePlaceholder).show()
            }
        }

        /** Hides the placeholder once the row holds events. */
        @JvmStatic
        fun updatePlaceholder(placeholder: EmptyStatePlaceholder, layout: EventHorizontalListLayout) {
            // This only ever hides: a count of 0 leaves the placeholder as it is, and a count of 3
            // hides it.
            if ((layout.adapter?.itemCount ?: 0) > 0) {
                placeholder.hide()
            }
        }
    }
}
