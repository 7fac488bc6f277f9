/*
 * Shows a component's social media posts as a paged list, with pull-to-refresh, filters and an
 * empty placeholder. onAttach must inject first, because the lazy viewModel reads the injected
 * factory, and touching it the first time subscribes every observer. View model output then
 * reaches updateFragmentState, submitNews and the filter handlers. Those handlers, loadMore,
 * refresh and the Paginator share isLoading, hasMoreItems and filterId, and the Paginator asks for
 * pages through loadNextPage and hasNextPage. A MoreNewsLoaded that arrives before any posts is
 * held in pendingState and applied by the next submitNews.
 */
package com.quaderel.app.ui.event.socialmedia

import dagger.android.support.AndroidSupportInjection
import analytics.firebaseLogScreenViewed
import analytics.socialMediaPostClicked
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import app.networkstate.NetworkUIModel
import com.quaderel.app.common.filter.FilterViewModel
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.model.filter.FilterItem
import socialmedia.FiltersStateUpdate
import socialmedia.MoreNewsLoaded
import socialmedia.NewsLoadingStarted
import socialmedia.NewsRefreshing
import socialmedia.RefreshSuccess
import socialmedia.ShowFilterPopup
import socialmedia.SocialMediaFragmentArgs
import socialmedia.SocialMediaNewsAdapter
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.socialmedia.SocialMediaNewsDomainModel
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as DrawableLoader
import app.navigation.actions.ActionGlobalFilterDialogFragment
import app.injection2.ViewModelFactory
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_social_media.*
import app.ui.loading.ProgressBarController
import app.ui.loading.ShimmerVisibility
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import pageloading.Paginated
import pagination.Paginator
import pagination.PaginatorDefaults
import app.analytics2.ScreenOnTimeRecorder
import spanlookup.LoadingItemSpanLookup
import livedata.observeWith as innerObserve
import browser.openUrl

class SocialMediaFragment : Fragment(), Paginated {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private var paginator: Paginator? = null

    /**
     * Read by the Paginator through hasNextPage and by submitNews when deciding whether to fetch
     * again; load and refresh starts clear it until applyState sets it from the next state.
     */
    private var hasMoreItems = true
    /**
     * Keeps loadMore from sending overlapping requests; applyState and the loading-started and
     * refreshing states reset it.
     */
    override var isLoading = false
    /**
     * applyState stores state.lastNewsTimestamp here and loadNews receives it, so it works as the
     * cursor for the next page; null means no state has been applied yet.
     */
    private var filterId: Long? = null
    private var adapter: SocialMediaNewsAdapter? = null
    /**
     * Holds a MoreNewsLoaded that arrived while the adapter was empty, until submitNews replays
     * it.
     */
    private var pendingState: MoreNewsLoaded? = null
    private val navArgs: SocialMediaFragmentArgs by navArgs()
    /**
     * Created on first use, which is viewModel.initialize in onAttach, so the observers are
     * attached once and bound to the fragment's lifecycle rather than the view's.
     */
    private val viewModel: SocialMediaViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SocialMediaViewModel::class.java).also { model ->
            model.stateLiveData.innerObserve(this, ::updateFragmentState)
            model.loadingStateLiveData.innerObserve(this, ::updateFragmentState)
            model.networkLiveData.innerObserve(this, ::updateNetworkState)
            model.filterLiveData.innerObserve(this, ::showFilterPopup)
            model.filtersStateLiveData.innerObserve(this, ::onFiltersIndicatorStateUpdate)
            model.pagedPostsLiveData.innerObserve(this, ::submitNews)
        }
    }

    private fun updateFragmentState(action: SocialMediaUIModel) {
        when (action) {
            is NewsLoadingStarted -> {
                // A fresh load stops the swipe spinner and halts paging until a MoreNewsLoaded
                // sets hasMoreItems again.
                social_media_swipe_container.isRefreshing = false
                isLoading = false
                hasMoreItems = false
                paginator?.paginate?.setHasMoreDataToLoad(false)
            }
            is MoreNewsLoaded -> {
                applyState(action)
            }
            is NewsRefreshing -> {
                // The swipe spinner is left running here; RefreshSuccess is what stops it.
                isLoading = false
                hasMoreItems = false
                paginator?.paginate?.setHasMoreDataToLoad(false)
            }
            is RefreshSuccess -> {
                social_media_swipe_container.isRefreshing = false
                // A successful refresh shows a green snackbar before applying the refreshed state.
                showSnackbarFromFragment(
                    message = resources.getString(R.string.connection_refreshed_successfully),
                    colorResId = R.color.snackbar_green_background_color
                )
                applyState(action.uiModel)
            }
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        showFragmentError(networkUIModel)
    }

    private fun showFilterPopup(popup: ShowFilterPopup?) {
        // Null values are ignored; the dialog gets the filters as an array, the event colours from
        // the activity-scoped MainViewModel, and this component's id.
        popup?.let {
            navigateSafelyFromFragment(
                ActionGlobalFilterDialogFragment(
                    (it.notificationFilters as List<FilterItem>).toTypedArray(),
                    mainViewModel.eventColors,
                    navArgs.component.id,
                    null
                )
            )
        }
    }

    private fun onFiltersIndicatorStateUpdate(state: FiltersStateUpdate?) {
        // Shows the toolbar's filter button with the applied indicator, or shows only the button.
        if (state!!.areFiltersApplied) {
            activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.showFilterAndIndicator()
        } else {
            activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.showFilterHideIndicator()
        }
    }

    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    private val filterViewModel: FilterViewModel by lazy {
        // Scoped to the activity; the filter observer is registered on first access, which the end
        // of onViewCreated forces.
        ViewModelProviders.of(activity!!, viewModelFactory).get(FilterViewModel::class.java).also { model ->
            model.filterLiveData.innerObserve(this, ::onApplyFilters)
        }
    }

    private fun onApplyFilters(filters: List<FilterItem>?) {
        // Only a non-null filter list reaches the view model.
        filters?.let {
            viewModel.filterNews(it)
        }
    }

    override fun loadNextPage() = loadMore()

    fun loadMore() {
        // Two scroll callbacks in a row during one load produce a single loadNews call.
        if (!isLoading) {
            isLoading = true
            viewModel.loadNews(filterId)
        }
    }

    fun refresh() {
        // With no cursor and no load running, a pull just loads the first page and stops the
        // spinner at once; otherwise the view model refreshes and RefreshSuccess stops the
        // spinner.
        if (filterId == null && !isLoading) {
            viewModel.loadNews(filterId)
            social_media_swipe_container.isRefreshing = false
        } else {
            viewModel.refreshNews()
        }
    }

    fun submitNews(list: PagedList<SocialMediaNewsDomainModel>?) {
        // Compared before submitList, so itemCount is still the old size: a list of 20 replacing
        // 20 shown items, with more to come, asks for another page. A null list with no adapter
        // gives null on both sides, which also counts as equal.
        if (list?.size == adapter?.itemCount && hasMoreItems) loadMore()
        adapter?.submitList(list)
        // An empty or null list shows the placeholder in place of the recycler view.
        if (list.isNullOrEmpty()) {
            social_media_empty_container.visibility = View.VISIBLE
            social_media_recycler_view.visibility = View.GONE
        } else {
            social_media_empty_container.visibility = View.GONE
            social_media_recycler_view.visibility = View.VISIBLE
        }
        // A state held back while the adapter was empty is applied now that a list has arrived.
        pendingState?.let { applyState(it) }
    }

    fun applyState(state: MoreNewsLoaded) {
        // Without a filter and with an empty list, keep the state until the news arrive.
        if (filterId == null && adapter?.itemCount == 0 && pendingState == null) {
            pendingState = state
            return
        }

        // A call made while a state is already pending skips the deferral, so each state is
        // deferred at most once.
        pendingState = null
        hasMoreItems = !state.hasLoadedAllItems
        filterId = state.lastNewsTimestamp
        isLoading = false

        // Once a cursor exists, the empty view switches to the filter style and placeholder text.
        filterId?.let {
            social_media_empty_container.setFilterStyle()
            social_media_empty_container.text = getString(R.string.filter_placeholder_text)
        }
        // With hasLoadedAllItems true and no items shown, the placeholder appears; any shown item
        // or any further page hides it.
        social_media_empty_container.visibility = when {
            !hasMoreItems && adapter?.itemCount == 0 -> View.VISIBLE
            else -> View.GONE
        }
    }

    override val hasNextPage get() = hasMoreItems

    private fun showPostInExternalApp(post: SocialMediaNewsDomainModel) {
        // The click is logged even if the post has no URL; opening it needs both a URL and an
        // attached context.
        socialMediaPostClicked(componentId = navArgs.component.id, postId = post.newsId)
        post.remoteUrl?.let {
            context?.let { context ->
                context.openUrl(it)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Must precede the viewModel access below, because creating the lazy view model reads the
        // injected factory.
        AndroidSupportInjection.inject(this)
        ScreenOnTimeRecorder(ViewTag.SocialMediaViewTag, navArgs.component.id, null).start(this)
        firebaseLogScreenViewed(ViewTag.SocialMediaViewTag, navArgs.component.id)
        // Touches the lazy viewModel, subscribing all of its observers before the view exists.
        viewModel.initialize(navArgs.component)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_social_media, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the toolbar's filter indicator each time the screen resumes.
        viewModel.updateFilterIndicatorState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(navArgs.component.label)
        // Shows the progress bar while the view model's loading-screen data says so.
        LoadingScreenObserver(this, ProgressBarController(this), viewModel.loadingScreenLiveData)

        // The adapter outlives the view: it is created once and reused when the view is rebuilt,
        // so the loaded posts are kept.
        if (adapter == null) {
            adapter = SocialMediaNewsAdapter(mainViewModel.getEventLogoUrl(), object : Function1<Any?, Unit> {
                // Item clicks arrive untyped and are cast to the domain model before opening the
                // post.
                override fun invoke(post: Any?) = showPostInExternalApp(post as SocialMediaNewsDomainModel)
            })
        }

        // Pushes the list the view model already holds into the adapter, so a rebuilt view shows
        // posts at once.
        viewModel.pagedPostsLiveData.value?.let { submitNews(it) }

        social_media_recycler_view.apply {
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(DrawableLoader.getDrawable(context, R.drawable.item_space_divider_8dp)!!)
                }
            )
            // Qualified to reach the fragment's adapter, not the RecyclerView's own property.
            adapter = this@SocialMediaFragment.adapter
        }

        social_media_swipe_container.setOnRefreshListener {
            refresh()
        }

        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.setOnFilterClickListener {
            viewModel.getFilters()
        }

        social_media_empty_container.setOnClickListener {
            refresh()
        }

        // Unbinds the Paginator from the previous view before a new one is bound to this view.
        paginator?.paginate?.unbind()
        // The paginator needs both an adapter and a layout manager on the list.
        if (social_media_recycler_view.adapter == null) {
            throw IllegalStateException("Adapter needs to be set!")
        }
        val layoutManager = social_media_recycler_view.layoutManager
            ?: throw IllegalStateException("LayoutManager needs to be set on the RecyclerView")
        val newPaginator = Paginator(
            social_media_recycler_view,
            this,
            5,
            true,
            PaginatorDefaults.DEFAULT_LOADING_ITEM_CREATOR,
            LoadingItemSpanLookup(layoutManager)
        )
        paginator = newPaginator
        // Shows or hides the pagination shimmer from the view model's pagination indicator.
        LoadingScreenObserver(this, ShimmerVisibility(newPaginator.paginate), viewModel.paginationIndicatorLiveData)

        // Loads when nothing has been applied yet or the last state said all items were loaded; a
        // rebuilt view with a cursor and more pages keeps what it has.
        if (!hasMoreItems || filterId == null) {
            viewModel.loadNews(filterId)
        }
        // A bare read that forces the lazy filterViewModel, registering its filter observer.
        filterViewModel
    }
}
