/*
 * Shows a paged list of inbox threads, switches between the inbox and the archive, and lets a
 * swipe archive or unarchive a thread. InboxViewModel drives the screen: the fragment observes its
 * UI-model, network and archive LiveData, and submits the PagedList it exposes to
 * InboxThreadAdapter. Paginate calls onLoadMore near the end of the list, which requests nextPage;
 * the paging fields are unlocked only when a PageLoaded model arrives. The first load,
 * pull-to-refresh and regaining connection all call loadInboxThreads(null). Toggling archive mode
 * swaps the toolbar title and replaces the swipe handler with one using different icons and
 * colors.
 */
package com.quaderel.app.ui.global.inbox

import dagger.android.support.AndroidSupportInjection
import app.analytics2.ScreenOnTimeRecorder
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.ActionOnlyNavDirections
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.networkstate.NetworkUIModel
import com.quaderel.app.extension.hideOfflineBanner
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.extension.showSnackbarSimple
import com.quaderel.app.firebase.analytics.ViewTag
import app.inbox.InboxThreadAdapter
import app.inbox.InboxThreadViewHolder
import app.analytics.events.AnalyticsEventLogger
import app.navigation.actions.ActionGlobalInboxThreadFragment
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.viamedica.R
import com.paginate.Paginate
import androidx.core.content.ContextCompat as ContextColorCompat
import app.domain.inbox.InboxThreadDomainModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_inbox.*
import livedata.observe
import app.ui.util3.SwipeToDeleteCallback
import app.injection2.ViewModelFactory
import com.quaderel.app.extension.gone
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show

/**
 * Implements Paginate.Callbacks so the Paginate instance built in onViewCreated can query the
 * loading state and ask for the next page.
 */
class InboxFragment : Fragment(), Paginate.Callbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read from the arguments in onCreate, used once in onViewCreated, then cleared so a recreated
     * view does not open the thread again.
     */
    private var deepLink: String? = null
    /**
     * Set true in onLoadMore and reset to false only by a PageLoaded model, so a page request that
     * never produces PageLoaded blocks all further page loads.
     */
    private var loadingPage = false
    /**
     * Starts false, so hasLoadedAllItems reports true and Paginate requests nothing until the
     * first PageLoaded arrives.
     */
    private var hasMorePages = false
    /**
     * Stays null until a PageLoaded model supplies it, so an early onLoadMore requests the same
     * page as a refresh.
     */
    private var nextPage: Int? = null
    private lateinit var threadsAdapter: InboxThreadAdapter
    /**
     * Kept so the previous swipe handler can be detached before a new one is attached on each
     * archive toggle.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Activity-scoped, so it is shared with the host activity; activity!! throws if the fragment
     * is not attached.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders
            .of(
                activity!!,
                viewModelFactory
            ).get(MainViewModel::class.java)
    }
    /**
     * Fragment-scoped; the apply block registers the observers, so whichever call first touches
     * inboxViewModel also wires them, with the fragment (not its view) as lifecycle owner.
     */
    private val inboxViewModel: InboxViewModel by lazy {
        ViewModelProviders
            .of(
                this,
                viewModelFactory
            ).get(InboxViewModel::class.java).apply {
                // Both the paged-list status and the general state stream feed the same handler.
                observe(pagedListStatusLiveData, this@InboxFragment, ::updateFragmentState)
                observe(stateLiveData, this@InboxFragment, ::updateFragmentState)
                observe(networkLiveData, this@InboxFragment, ::updateNetworkState)
                observe(isArchiveLiveData, this@InboxFragment, ::updateIsArchiveState)
            }
    }

    /**
     * Stored once as a field so the adapter always receives this one click handler.
     */
    private val onThreadClickListener = { thread: InboxThreadDomainModel ->
        openThread(thread)
    }

    /* Paginate.Callbacks Implementation */

    override fun onLoadMore() {
        // Prevents a second request while a page is still in flight, since Paginate may call this
        // repeatedly during scrolling.
        if (!loadingPage) {
            loadingPage = true
            inboxViewModel.loadInboxThreads(nextPage)
        }
    }

    override fun isLoading(): Boolean {
        return loadingPage
    }

    override fun hasLoadedAllItems(): Boolean {
        return !hasMorePages
    }

    // region Fragment Lifecycle

    override fun onAttach(context: Context) {
        // Injection must happen before super.onAttach and before any lazy view model reads
        // viewModelFactory.
        AndroidSupportInjection.inject(this)
        ScreenOnTimeRecorder(
            ViewTag.InboxViewTag, null, null
        ).start(this)
        AnalyticsEventLogger.logDisplayScreen(ViewTag.InboxViewTag)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the "deep_link" argument is read; a missing bundle leaves deepLink null.
        arguments?.let { bundle ->
            deepLink = bundle.getString("deep_link")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_inbox, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the screen, so earlier observers are removed first;
        // otherwise each connection change would trigger one reload per resume.
        mainViewModel.connectionLiveData.removeObservers(this)
        observe(
            mainViewModel.connectionLiveData,
            this
        ) { status ->
            status?.let {
                // True hides the offline banner and reloads the first page; false shows the
                // permanent offline snackbar; a null status is ignored.
                if (status) {
                    hideOfflineBanner()
                    inboxViewModel.loadInboxThreads(null)
                } else {
                    showPermanentOfflineSnackbar()
                }
            }
        }
    }

    // endregion Fragment Lifecycle

    // region View Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Color.parseColor throws IllegalArgumentException if either color string is not a valid
        // color.
        mainViewModel.eventColors?.let {
            val primaryColor = Color.parseColor(it.primaryColor)
            val accentColor = Color.parseColor(it.secondaryColor)
            inbox_add_thread_button.backgroundTintList = ColorStateList.valueOf(primaryColor)
            inbox_add_thread_button.supportImageTintList = ColorStateList.valueOf(accentColor)
        }
        val inboxRecyclerView = inbox_threads_recycler_view

        inboxRecyclerView.layoutManager = LinearLayoutManager(inboxRecyclerView.context)

        val dividerItemDecoration =
            DividerItemDecoration(
                inboxRecyclerView.context,
                DividerItemDecoration.VERTICAL
            )
        val dividerDrawable = ContextColorCompat.getDrawable(
            requireContext(),
            R.drawable.item_space_divider_1dp
        )
        // The !! throws if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(dividerDrawable!!)
        inboxRecyclerView.addItemDecoration(
            dividerItemDecoration
        )

        threadsAdapter = InboxThreadAdapter(onThreadClickListener)
        inboxRecyclerView.adapter = threadsAdapter
        // Fires onLoadMore when the user scrolls within 5 items of the end, without adding a
        // loading row to the list.
        Paginate
            .with(
                inboxRecyclerView,
                this
            )
            .setLoadingTriggerThreshold(5)
            .addLoadingListItem(false)
            .build()

        inbox_add_thread_button.setOnClickListener {
            navigateSafelyFromFragment(
                ActionOnlyNavDirections(R.id.action_inboxFragment_to_addInboxThreadFragment)
            )
        }

        activity?.findViewById<MeetingAppBar>(
            R.id.main_toolbar
        )?.setOnArchiveClickListener {
            // Drops the current list's observers before toggling, so pages from the previous mode
            // are no longer submitted to the adapter.
            inboxViewModel.inboxThreadsLiveData?.removeObservers(this)
            inboxViewModel.toggleIsArchive()
        }

        inbox_swipe_container.setOnRefreshListener {
            inboxViewModel.loadInboxThreads(null)
        }

        // check cached data
        if (inboxViewModel.inboxThreadsLiveData != null) {
            observe(
                inboxViewModel.inboxThreadsLiveData!!, this, ::submitThreads
            )
        } else {
            inboxViewModel.setupInboxThreadsLiveData()
            inboxViewModel.loadInboxThreads(null)
        }

        // Applies the current archive value directly so the new view gets its toolbar state and
        // swipe handler without waiting for a change.
        inboxViewModel.isArchiveLiveData.value?.let {
            updateIsArchiveState(it)
        }

        // For "app/thread/42", split gives ["app", "thread", "42"], so index 1 is "thread" and
        // thread 42 is fetched; a non-numeric id is silently ignored.
        deepLink?.let {
            if (it.split("/").getOrNull(1) == "thread") {
                it.split("/").getOrNull(2)?.toIntOrNull()?.let { id ->
                    inboxViewModel.getInboxThread(id)
                }
            }
            deepLink = null
        }
    }

    // endregion View Lifecycle

    private fun submitThreads(threads: PagedList<InboxThreadDomainModel>?) {
        threadsAdapter.submitList(threads)
        // Null and empty lists both show the empty-state container instead of the list.
        if (threads.isNullOrEmpty()) {
            inbox_empty_threads_container.show()
            inbox_threads_recycler_view.hide()
        } else {
            inbox_empty_threads_container.gone()
            inbox_threads_recycler_view.show()
        }
    }

    private fun updateFragmentState(uiModel: InboxUIModel) {
        when (uiModel) {
            is PagedListReady -> {
                // Requires inboxThreadsLiveData to be set by then, otherwise the !! throws.
                observe(
                    inboxViewModel.inboxThreadsLiveData!!, this, ::submitThreads
                )
            }
            is PageLoaded -> {
                // Unlocks onLoadMore and records whether Paginate should keep asking and which
                // page to request next.
                loadingPage = false
                hasMorePages = uiModel.hasMorePages
                nextPage = uiModel.nextPage
            }
            is ThreadsRefreshed -> {
                // Stops the swipe-to-refresh spinner before reporting the result.
                inbox_swipe_container.isRefreshing = false
                showSnackbarFromFragment(
                    message = resources.getString(R.string.inbox_threads_refreshed),
                    R.color.snackbar_green_background_color
                )
            }
            is ThreadsRefreshFailed -> {
                inbox_swipe_container.isRefreshing = false
                activity?.showSnackbarSimple(
                    message = resources.getString(R.string.inbox_threads_refreshed_error),
                    R.color.snackbar_red_background_color
                )
            }
            is OpenThread -> {
                openThread(uiModel.thread)
            }
            is ArchiveSucceeded -> {
                activity?.showSnackbarSimple(
                    message = resources.getString(R.string.inbox_archived_snackbar_message),
                    R.color.snackbar_green_background_color
                )
            }
            is ArchiveFailed -> {
                activity?.showSnackbarSimple(
                    message = resources.getString(R.string.inbox_archived_error_snackbar_message),
                    R.color.snackbar_red_background_color
                )
            }
            is UnarchiveSucceeded -> {
                activity?.showSnackbarSimple(
                    message = resources.getString(R.string.inbox_unarchived_snackbar_message),
                    R.color.snackbar_green_background_color
                )
            }
            is UnarchiveFailed -> {
                activity?.showSnackbarSimple(
                    message = resources.getString(R.string.inbox_unarchived_error_snackbar_message),
                    R.color.snackbar_red_background_color
                )
            }
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        showFragmentError(networkUIModel)
    }

    private fun openThread(thread: InboxThreadDomainModel) {
        // Uses the thread name, else the user's first and last name, else the deleted-user string;
        // for example, with a null name and user Ann Lee the title is "Ann Lee".
        val threadName = thread.name ?: thread.user?.run {
            "$firstName $lastName" } ?: getString(R.string.inbox_deleted_user)
        navigateSafelyFromFragment(
            ActionGlobalInboxThreadFragment(thread.id, threadName, null)
        )
    }

    private fun updateIsArchiveState(isArchive: Boolean?) {
        activity?.findViewById<MeetingAppBar>(
            R.id.main_toolbar
        )?.setArchiveButton(isArchive ?: false)
        // Detaches the previous handler so only one swipe callback is active on the list.
        itemTouchHelper?.attachToRecyclerView(null)
        if (isArchive!!) {
            val title = resources.getString(R.string.inbox_archived)
            setToolbarTitle(title)
            // In archive mode, a swipe means unarchive, so it shows the close icon on the
            // unarchive background color.
            val swipeHandler = SwipeToDeleteCallback(
                requireContext(),
                ::onThreadItemSwiped,
                R.drawable.icon_close,
                R.color.inbox_unarchive_swipe_background_color,
                R.color.inbox_archive_icon_color
            )
            itemTouchHelper = ItemTouchHelper(swipeHandler).apply {
                attachToRecyclerView(inbox_threads_recycler_view)
            }
        } else {
            val title = resources.getString(R.string.inbox)
            setToolbarTitle(title)
            // In the normal inbox, a swipe means archive, so it shows the archive icon on the
            // archive background color.
            val swipeHandler = SwipeToDeleteCallback(
                requireContext(),
                ::onThreadItemSwiped,
                R.drawable.icon_archive,
                R.color.inbox_archive_swipe_background_color,
                R.color.inbox_archive_icon_color
            )
            itemTouchHelper = ItemTouchHelper(swipeHandler).apply {
                attachToRecyclerView(inbox_threads_recycler_view)
            }
        }
    }

    private fun onThreadItemSwiped(viewHolder: RecyclerView.ViewHolder) {
        // The cast throws if the list ever binds a different view holder type.
        val threadItemViewHolder = viewHolder as InboxThreadViewHolder
        val threadId = threadItemViewHolder.thread.id
        // The direction is decided when the swipe happens, from the current archive value, not
        // from the handler that was attached.
        if (inboxViewModel.isArchiveLiveData.value == true) {
            inboxViewModel.unarchiveThread(threadId)
        } else {
            inboxViewModel.archiveThread(threadId)
        }
        // Rebinds the swiped row so it returns to its place; the row leaves the list only if the
        // view model's data changes.
        threadsAdapter.notifyItemChanged(viewHolder.getAdapterPosition())
    }
}
