/*
 * Shows the friends as a paged list fed by the view model, and asks the Paginate library for more
 * when the user scrolls near the end. Three fields carry the paging state: whether a page is on
 * its way, whether the last page has come, and the id to continue after. onLoadMore reads them,
 * and updateState writes them from each state the view model posts, for a page and for a pull to
 * refresh alike. An empty list shows the placeholder instead.
 */
package com.quaderel.app.ui.global.friends.myfriends

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment.VisibilityAwareFragment
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.diff.PersonPagedAdapter
import app.injection2.ViewModelFactory
import app.navigation.actions.ActionGlobalUserProfileFragment
import app.state.friends.FriendsListState
import app.state.friends.MoreFriendsLoaded
import app.state.friends.RefreshSuccess
import app.ui.loading.ProgressBarController
import com.paginate.Paginate
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.show
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.domain.common.IPerson
import com.quaderel.viamedica.R
import dagger.android.support.AndroidSupportInjection
import people.PersonListItem
import util.InjectorRegistry
import javax.inject.Inject

/** The friends tab of FriendsFragment: my friends, paged, with pull to refresh; a tap opens the profile. */
class MyFriendsFragment : VisibilityAwareFragment(), Paginate.Callbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var _friendsAdapter: PersonPagedAdapter
    /**
     * Set when a page is requested and cleared on any state posted back, success or not, so at
     * most one page request runs at a time.
     */
    private var isPageLoading = false
    private var hasLoadedAll = false
    /**
     * Null until the first page or refresh arrives, so the first onLoadMore passes null.
     */
    private var lastFriendId: String? = null

    /**
     * Observers are attached when the view model is first touched, which happens in onViewCreated;
     * page states and refresh states share updateState.
     */
    private val _myFriendsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(MyFriendsViewModel::class.java).apply {
            InjectorRegistry.observe(myFriendsLiveData, this@MyFriendsFragment, ::submitFriends)
            InjectorRegistry.observe(stateLiveData, this@MyFriendsFragment, ::updateState)
            InjectorRegistry.observe(refreshStateLiveData, this@MyFriendsFragment, ::updateState)
            InjectorRegistry.observe(networkLiveData, this@MyFriendsFragment) { showFragmentError(it) }
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_my_friends, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoadingScreenObserver(this, ProgressBarController(this), _myFriendsViewModel.loadingScreenLiveData)
        // A tapped item is cast to IPerson, and its id opens that user's profile.
        _friendsAdapter = PersonPagedAdapter({ person: Any? ->
            navigateSafelyFromFragment(ActionGlobalUserProfileFragment((person as IPerson).id, null, false))
        })
        val recyclerView = view.findViewById<RecyclerView>(R.id.my_friends_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = _friendsAdapter
        // More is requested once the user is within five items of the end, and no loading row is
        // added to the list.
        Paginate.with(recyclerView, this).setLoadingTriggerThreshold(5).addLoadingListItem(false).build()
        view.findViewById<SwipeRefreshLayout>(R.id.my_friends_swipe_container).setOnRefreshListener {
            _myFriendsViewModel.refreshFriends()
        }
    }

    override fun onLoadMore() {
        // Paginate can call this repeatedly while scrolling; the guards keep it to one request at
        // a time and to none after the last page.
        if (!isPageLoading && !hasLoadedAll) {
            isPageLoading = true
            _myFriendsViewModel.loadFriends(lastFriendId)
        }
    }

    override fun onFragmentShown() = Unit

    override fun onFragmentHidden() = Unit

    override fun isLoading(): Boolean = isPageLoading

    override fun hasLoadedAllItems(): Boolean = hasLoadedAll

    private fun submitFriends(friends: PagedList<PersonListItem>) {
        _friendsAdapter.submitList(friends as PagedList<Any>)
        // The placeholder follows each submitted list, so a refresh that empties the list shows
        // the placeholder again.
        if (friends.isEmpty()) {
            requireView().findViewById<EmptyStatePlaceholder>(R.id.my_friends_placeholder).show()
        } else {
            requireView().findViewById<EmptyStatePlaceholder>(R.id.my_friends_placeholder).hide()
        }
    }

    private fun updateState(state: FriendsListState) {
        // Both MoreFriendsLoaded and a RefreshSuccess's uiModel carry the paging fields; any other
        // state leaves them as they were. Example: a refresh with hasLoadedAllItems false and
        // lastFriendId "a" lets the next onLoadMore continue after "a".
        val page = when (state) {
            is MoreFriendsLoaded -> state
            is RefreshSuccess -> state.uiModel
            else -> null
        }
        if (page != null) {
            hasLoadedAll = page.hasLoadedAllItems
            lastFriendId = page.lastFriendId
        }
        isPageLoading = false
        // Every state except a loaded page ends the pull-to-refresh spinner, an error included.
        if (state !is MoreFriendsLoaded) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.my_friends_swipe_container).isRefreshing = false
        }
    }
}
