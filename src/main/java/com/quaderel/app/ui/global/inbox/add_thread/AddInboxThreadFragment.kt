/*
 * Shows a paged list of friends and, when one is tapped, navigates with
 * ActionAddInboxThreadToInboxThread. The view model's LiveData streams feed
 * updateAddInboxThreadFragmentState, updateNetworkState and submitMyFriends. Paginate drives
 * paging through isLoading, hasLoadedAllItems and onLoadMore, and these read the flags
 * isLoadingFriends and canCreateThread that the state handler rewrites. A tap stores the person
 * and passes their id to checkIfThreadExists; the ThreadAlreadyExists and AddInboxThreadClosed
 * states then navigate. onViewCreated must set the recycler adapter before initPaginator runs,
 * because initPaginator throws without it.
 */
package com.quaderel.app.ui.global.inbox.add_thread

import dagger.android.support.AndroidSupportInjection
import app.diff.PersonPagedAdapter
import app.analytics.events.AnalyticsEventLogger
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import app.networkstate.NetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.hideOfflineBanner
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.show
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.common.IPerson
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import app.injection2.ViewModelFactory
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_add_inbox_thread.*
import com.paginate.Paginate
import inbox.add.thread.AddInboxThreadClosed
import inbox.add.thread.AddInboxThreadEvent
import inbox.add.thread.AddInboxThreadLoading
import inbox.add.thread.AddInboxThreadRefreshing
import inbox.add.thread.MoreFriendsLoaded
import inbox.add.thread.RefreshSuccess
import inbox.add.thread.ThreadAlreadyExists
import inbox.add.thread.ActionAddInboxThreadToInboxThread
import com.paginate.recycler.LoadingListItemCreator
import people.PersonListItem
import util.InjectorRegistry.observe as observeLiveData
import app.ui.loading.ProgressBarController
import app.ui.loading.ShimmerVisibility
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.analytics2.ScreenOnTimeRecorder

class AddInboxThreadFragment : Fragment(), Paginate.Callbacks {

    @Inject lateinit var viewModelFactory: ViewModelFactory

    /**
     * The first read builds the view model and registers all four observers with this fragment as
     * lifecycle owner. stateLiveData and refreshStateLiveData both feed the same handler, so
     * either stream can change the paging flags.
     */
    private val addInboxThreadViewModel by lazy {
        ViewModelProviders
            .of(this, viewModelFactory)
            .get(AddInboxThreadViewModel::class.java)
            .apply {
                observeLiveData(stateLiveData, this@AddInboxThreadFragment, this@AddInboxThreadFragment::updateAddInboxThreadFragmentState)
                observeLiveData(refreshStateLiveData, this@AddInboxThreadFragment, this@AddInboxThreadFragment::updateAddInboxThreadFragmentState)
                observeLiveData(networkLiveData, this@AddInboxThreadFragment, this@AddInboxThreadFragment::updateNetworkState)
                observeLiveData(myFriendsLiveData, this@AddInboxThreadFragment, this@AddInboxThreadFragment::submitMyFriends)
            }
    }

    /**
     * The view model is scoped to the activity through activity!!, so reading this before the
     * fragment is attached throws.
     */
    private val mainViewModel by lazy {
        ViewModelProviders
            .of(activity!!, viewModelFactory)
            .get(MainViewModel::class.java)
            .apply {
                observeLiveData(connectionLiveData, this@AddInboxThreadFragment, this@AddInboxThreadFragment::onConnectionStatusChange)
            }
    }

    lateinit var _friendsRecyclerAdapter: PersonPagedAdapter
    private var paginator: Paginate? = null

    /**
     * isLoadingFriends blocks a second loadFriends call while one is pending. canCreateThread is
     * returned to Paginate as hasLoadedAllItems, so true stops further automatic loads.
     */
    var isLoadingFriends = false
    var canCreateThread = true

    /**
     * Holds the lastFriendId from the latest load and is passed to loadFriends as its query. It
     * stays null until the first load reports back.
     */
    private var searchQuery: String? = null
    /**
     * This is set only by a tap, so the AddInboxThreadClosed branch needs a person to have been
     * chosen first, or reading it throws.
     */
    private lateinit var _chosenRecipient: IPerson

    override fun isLoading(): Boolean = isLoadingFriends

    override fun hasLoadedAllItems(): Boolean = canCreateThread

    /**
     * The flag is set before the call and cleared only when a MoreFriendsLoaded, RefreshSuccess,
     * loading or refreshing state arrives.
     */
    override fun onLoadMore() {
        if (!isLoadingFriends) {
            isLoadingFriends = true
            addInboxThreadViewModel.loadFriends(searchQuery, false)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory is ready before either
        // lazy view model is read.
        AndroidSupportInjection.inject(this)
        val viewTag = ViewTag.InboxChooseFriendViewTag
        ScreenOnTimeRecorder(viewTag, null, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(viewTag)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_add_inbox_thread, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoadingScreenObserver(
            lifecycleOwner = this,
            loadingScreenController = ProgressBarController(this),
            loadingScreenLiveData = addInboxThreadViewModel.loadingScreenLiveData,
        )
        initFriendsRecyclerView()
        initRefreshLayout()
        initPaginator()

        // The first load is started here directly because canCreateThread starts true, so Paginate
        // reports everything loaded and would not ask. On a recreated view with a stored
        // lastFriendId, no load is started.
        if (searchQuery == null) {
            onLoadMore()
        }

        // Reading the lazy property creates the main view model and starts observing the connection state
        mainViewModel
    }

    private fun initFriendsRecyclerView() {
        _friendsRecyclerAdapter = PersonPagedAdapter(onUserClickListener)

        with(add_thread_recycler_view) {
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(ContextColorCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!)
                }
            )
            adapter = _friendsRecyclerAdapter
        }
    }

    private fun initRefreshLayout() {
        with(add_thread_swipe_container) {
            setOnRefreshListener(::refresh)
        }

        // On the first view paginator is still null, so this does nothing. On a recreated view it
        // unbinds the previous paginator before initPaginator replaces it.
        paginator?.unbind()
    }

    private fun initPaginator() {
        val recyclerView = add_thread_recycler_view
        if (recyclerView.adapter == null) {
            throw IllegalStateException("Adapter needs to be set!")
        }
        if (recyclerView.layoutManager == null) {
            throw IllegalStateException("LayoutManager needs to be set on the RecyclerView")
        }
        // Asks for more when scrolling comes within 5 items of the end, and shows the default
        // loading row while isLoading is true.
        val newPaginator = Paginate.with(recyclerView, this).setLoadingTriggerThreshold(5).addLoadingListItem(true)
            .setLoadingListItemCreator(LoadingListItemCreator.DEFAULT).build()
        paginator = newPaginator
        // The shimmer on the paginator follows paginationIndicatorLiveData, bound to the view's
        // lifecycle.
        LoadingScreenObserver(
            lifecycleOwner = viewLifecycleOwner,
            loadingScreenController = ShimmerVisibility(newPaginator),
            loadingScreenLiveData = addInboxThreadViewModel.paginationIndicatorLiveData,
        )
    }

    /**
     * Resets canCreateThread and hides the loading row. The swipe spinner stays on until
     * RefreshSuccess or AddInboxThreadRefreshing turns it off.
     */
    private fun refresh() {
        canCreateThread = true
        paginator?.setHasMoreDataToLoad(false)
        addInboxThreadViewModel.refreshFriends()
    }

    private val onUserClickListener: (IPerson) -> Unit = { person ->
        _chosenRecipient = person
        addInboxThreadViewModel.checkIfThreadExists(listOf(person.id))
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        showFragmentError(networkUIModel)
    }

    private fun submitMyFriends(friends: PagedList<PersonListItem>?) {
        // The adapter takes PagedList<Any>, so the list is cast unchecked; a null list clears the
        // adapter.
        _friendsRecyclerAdapter.submitList(friends as PagedList<Any>?)

        // The empty container replaces the list both for a null list and for an empty one.
        if (friends.isNullOrEmpty()) {
            add_thread_empty_container.show()
            add_thread_recycler_view.hide()
        } else {
            add_thread_empty_container.hide()
            add_thread_recycler_view.show()
        }
    }

    private fun onConnectionStatusChange(isConnected: Boolean?) {
        // A null status leaves the offline banner as it is.
        when (isConnected) {
            true -> hideOfflineBanner()
            false -> showPermanentOfflineSnackbar()
            null -> Unit
        }
    }

    private fun updateAddInboxThreadFragmentState(state: AddInboxThreadEvent) {
        when (state) {
            is MoreFriendsLoaded -> {
                // The paging flags come from the event: hasLoadedAllItems=true makes Paginate
                // stop, and lastFriendId becomes the next query.
                canCreateThread = state.hasLoadedAllItems
                searchQuery = state.lastFriendId
                isLoadingFriends = false
            }
            is RefreshSuccess -> {
                state.uiModel.run {
                    canCreateThread = hasLoadedAllItems
                    searchQuery = lastFriendId
                    isLoadingFriends = false
                }
                add_thread_swipe_container.isRefreshing = false
                showSnackbarFromFragment(resources.getString(R.string.connection_refreshed_successfully), R.color.snackbar_green_background_color)
            }
            is ThreadAlreadyExists -> {
                // Falls back in order: the thread name; then the user's first and last name, e.g.
                // "Jo" and "Ray" give "Jo Ray"; then the inbox_deleted_user string when there is
                // no user.
                val threadName = state.thread.name
                    ?: state.thread.user?.run { "$firstName $lastName" }
                    ?: getString(R.string.inbox_deleted_user)
                // An existing thread passes its id and a null recipient.
                val action = ActionAddInboxThreadToInboxThread(
                    state.thread.id,
                    threadName,
                    null
                )
                navigateSafelyFromFragment(action)
            }
            is AddInboxThreadClosed -> {
                val userName = "${_chosenRecipient.firstName} ${_chosenRecipient.lastName}"
                val recipientId = _chosenRecipient.id
                // With no existing thread, -1 goes in as the thread id and the chosen person's id
                // as the recipient.
                val action = ActionAddInboxThreadToInboxThread(
                    -1,
                    userName,
                    recipientId
                )
                navigateSafelyFromFragment(action)
            }
            is AddInboxThreadLoading -> {
                // Setting canCreateThread to false makes hasLoadedAllItems false again, so
                // Paginate may ask for more. The loading row is hidden while this state lasts.
                isLoadingFriends = false
                canCreateThread = false
                paginator?.setHasMoreDataToLoad(false)
            }
            is AddInboxThreadRefreshing -> {
                isLoadingFriends = false
                canCreateThread = false
                paginator?.setHasMoreDataToLoad(false)
                // Unlike the loading branch, this one also stops the swipe spinner that refresh
                // left running.
                add_thread_swipe_container.isRefreshing = false
            }
        }
    }

}
