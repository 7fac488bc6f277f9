/*
 * Shows a channel's discussion threads in a paged, swipe-to-refresh list, with a channel spinner
 * and a button for posting, and reacts to the states pushed by BralaVoViewModel. The view model is
 * created lazily and attaches its observers on first access. Its channel list drives
 * setupChannelSpinner, which applies any pending deep link and marks the initial selection as
 * done. updateFragmentState turns each BralaVoState into view changes and into the paging fields
 * that the Paginate callbacks read. The thread option popup calls back through the
 * BralaVoCommentPopupListener methods, and thread navigation is guarded by a flag that is reset
 * each time the view is created.
 */
package com.quaderel.app.ui.event.bralavo

import app.analytics2.ScreenOnTimeRecorder
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import appbar.ElevationOffsetListener
import app.velvelix.BralaVoChannelDomainModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.quaderel.app.extension.hideOfflineBanner
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarElevated
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.bralavo.recycler.BralaVoThreadsRecyclerAdapter
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.pusher.PusherViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import app.analytics.events.AnalyticsEventLogger
import androidx.navigation.fragment.FragmentNavigator
import app.bralavo.state.AppBarCollapseAnimation
import app.bralavo.state.BralaVoFragmentArgs
import app.bralavo.state.BralaVoState
import app.bralavo.state.Dismissed
import app.bralavo.state.ErrorOccurred
import app.bralavo.state.FormSpinnerAdapter
import app.bralavo.state.Idle
import app.bralavo.state.Initialized
import app.bralavo.state.Loading
import app.bralavo.state.MoreThreadsLoaded
import app.bralavo.state.Offline
import app.bralavo.state.ShowThreadOptionPopup
import app.bralavo.state.ThreadToShareLoaded
import app.navigation.actions.ActionGlobalUserProfileFragment
import app.util3.extractComponentArgs
import com.paginate.Paginate
import com.quaderel.app.ui.event.bralavo.popup.BralaVoThreadOptionPopup
import dagger.android.support.AndroidSupportInjection
import urlutil.e_2
import util.InjectorRegistry
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import app.ui.layout.LayoutReadyListener
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import bralavo.BralaVoCommentPopupListener
import app.ui.loading.ProgressBarController
import app.navigation.agenda.SpinnerItemSelectedListener
import app.injection2.ViewModelFactory
import com.quaderel.app.extension.visible
import livedata.observeWith

class BralaVoFragment : Fragment(), Paginate.Callbacks, BralaVoCommentPopupListener {

    /**
     * Navigation arguments are read lazily, so navArgs is only safe once the fragment has its
     * arguments bundle.
     */
    private val navArgsLazy = navArgs<BralaVoFragmentArgs>()
    val navArgs: BralaVoFragmentArgs
        get() = navArgsLazy.value

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Never assigned in the code shown, so submitList at the Initialized state runs only if
     * another class sets it.
     */
    var _recyclerAdapter: BralaVoThreadsRecyclerAdapter? = null
    /**
     * Set in onViewCreated from the main view model and passed to the spinner adapter, so
     * setupChannelSpinner must not run before onViewCreated.
     */
    lateinit var _eventColors: EventColorsDomainModel
    lateinit var _appBarElevationOffsetListener: ElevationOffsetListener
    /**
     * Paging state: isPageLoading stops a second load while one is running, nextPageCursor is the
     * last timestamp reported by MoreThreadsLoaded, and hasMorePages is returned as is by
     * hasLoadedAllItems.
     */
    var eventTracker: Paginate? = null
    @JvmField
    var isPageLoading: Boolean = false
    @JvmField
    var nextPageCursor: Long? = null
    @JvmField
    var hasMorePages: Boolean = true
    /**
     * Taken from the arguments in onCreate. It is cleared once it has been used for a channel
     * selection.
     */
    var deepLink: String? = null
    /**
     * Stays true until the first setupChannelSpinner call. While it is true, a thread link may
     * open the thread directly.
     */
    val initialSelectionPending = AtomicBoolean(true)
    /**
     * Set by the first openThreadDetail call, so later taps are dropped until onViewCreated resets
     * it on the next view.
     */
    private var navigationInProgress = AtomicBoolean(false)
    @JvmField
    val spinnerSelectionIgnored = AtomicBoolean(true)

    /**
     * Observers are attached once, on the first access of _bralaVoViewModel, with the fragment as
     * lifecycle owner.
     */
    private val bralaVoViewModelLazy = lazy {
        ViewModelProviders.of(this, viewModelFactory).get(BralaVoViewModel::class.java).apply {
            // Clears the stored state before observing, so a state left from an earlier view is
            // not delivered again to the new observer.
            stateLiveData.value = null
            stateLiveData.observeWith(this@BralaVoFragment) {
                updateFragmentState(this@BralaVoFragment, it)
            }
            socketLiveData.observeWith(this@BralaVoFragment) {
                updateFragmentState(this@BralaVoFragment, it)
            }
            // Every channel delivery stops the refresh spinner. An empty or null list only shows
            // the placeholder and never reaches setupChannelSpinner.
            channelsLiveData.observe(this@BralaVoFragment) { channels ->
                requireView().findViewById<SwipeRefreshLayout>(R.id.bralavo_swipe_container).isRefreshing = false
                if (channels.isNullOrEmpty()) {
                    requireView().findViewById<EmptyStatePlaceholder>(R.id.bralavo_empty_placeholder).visible()
                } else {
                    deepLink?.let {
                        // For a link that e_2.isFeedWallComponentLink accepts, the spinner is
                        // always set up as a repeat delivery. Any other link, or no link at all,
                        // counts as initial only while the spinner has no adapter yet.
                        if (e_2.isFeedWallComponentLink(it)) {
                            setupChannelSpinner(channels, false)
                        } else {
                            if (requireView().findViewById<Spinner>(R.id.bralavo_channel_spinner).adapter == null) {
                                setupChannelSpinner(channels, true)
                            } else {
                                setupChannelSpinner(channels, false)
                            }
                        }
                    } ?: run {
                        if (requireView().findViewById<Spinner>(R.id.bralavo_channel_spinner).adapter == null) {
                            setupChannelSpinner(channels, true)
                        } else {
                            setupChannelSpinner(channels, false)
                        }
                    }
                }
            }
            // Network errors go straight to the shared fragment error display.
            networkLiveData.observe(this@BralaVoFragment) {
                this@BralaVoFragment.showFragmentError(it)
            }
        }
    }

    val _bralaVoViewModel: BralaVoViewModel by bralaVoViewModelLazy

    fun getBralaVoViewModel(): BralaVoViewModel = _bralaVoViewModel

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    private val mainViewModelLazy = lazy {
        // Scoped to the activity, so the event colors read from it come from the same instance
        // other fragments of that activity use.
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(MainViewModel::class.java)
    }
    private val _mainViewModel: MainViewModel by mainViewModelLazy

    private val pusherViewModelLazy = lazy {
        // Also scoped to the activity. Its observer forwards each pusher update to this fragment's
        // BralaVoViewModel and is attached when onViewCreated first reads _pusherViewModel.
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(PusherViewModel::class.java).apply {
                pusherLiveData.observe(this@BralaVoFragment) {
                    this@BralaVoFragment._bralaVoViewModel.handlePusherUpdate(it)
                }
            }
    }
    private val _pusherViewModel: PusherViewModel by pusherViewModelLazy

    companion object {
        /**
         * Static dispatcher used by the state and socket observers. Every branch reaches views
         * through requireView, so it may only run while the view exists.
         */
        fun updateFragmentState(fragment: BralaVoFragment, state: BralaVoState) {
            when (state) {
                is Loading -> {
                    fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.bralavo_swipe_container).isRefreshing = false
                    fragment.requireView().findViewById<EmptyStatePlaceholder>(R.id.bralavo_empty_placeholder).visible()
                }
                is Initialized -> {
                    fragment.apply {
                        // The Initialized state starts loading from the current cursor.
                        _bralaVoViewModel.loadPageOfBralaVoThreads(
                            fragment.nextPageCursor
                        )
                    }
                    // This is the same instance as _bralaVoViewModel, because owner and factory
                    // are the same.
                    val viewModel = ViewModelProviders.of(fragment, fragment.viewModelFactory)
                        .get(BralaVoViewModel::class.java)
                    // Removing earlier observers first keeps one threads observer per fragment,
                    // even when Initialized arrives more than once.
                    viewModel.threadsLiveData.removeObservers(fragment)
                    viewModel.threadsLiveData.observe(fragment) {
                        // A channel's earlier live data still observed (a selection reported again before its threads came) is left out.
                        if (it === viewModel.threadsLiveData.value) fragment._recyclerAdapter?.submitList(it)
                    }
                }
                is MoreThreadsLoaded -> {
                    fragment.apply {
                        // The flag is the inverse of isMore. With isMore true, hasMorePages
                        // becomes false, so hasLoadedAllItems returns false and Paginate may call
                        // onLoadMore again.
                        hasMorePages = !state.isMore
                        nextPageCursor = state.lastTimestamp
                        isPageLoading = false
                    }
                }
                is Idle -> {
                    fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.bralavo_swipe_container).isRefreshing = false
                    fragment.showSnackbarFromFragment(
                        message = fragment.resources.getString(R.string.connection_refreshed_successfully),
                        colorResId = R.color.snackbar_green_background_color
                    )
                }
                is Dismissed -> {
                    // Ends the running page load, so onLoadMore accepts the next request.
                    fragment.isPageLoading = false
                    fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.bralavo_swipe_container).isRefreshing = false
                }
                is ShowThreadOptionPopup -> {
                    // Inflated with the root coordinator only as the parent for layout parameters.
                    // It is not attached, because attachToRoot is false.
                    val popupView = fragment.layoutInflater.inflate(
                        R.layout.popup_bralavo_thread_options,
                        fragment.requireView().findViewById<CoordinatorLayout>(R.id.main_root_view),
                        false
                    )
                    val popup = BralaVoThreadOptionPopup(
                        fragment.requireActivity(),
                        state.threadId,
                        state.user,
                        state.isThreadOwner,
                        popupView
                    )
                    popup.apply {
                        isTouchable = true
                        // The popup gets a background drawable and a touch interceptor, and is
                        // centred over the fragment view. Its listener is this fragment, so popup
                        // actions arrive in the onEdit, onCopy, onReply, onReport and onDelete
                        // overrides.
                        setBackgroundDrawable(ColorDrawable())
                        setTouchInterceptor(this)
                        listener = fragment
                        showAtLocation(fragment.view, Gravity.CENTER, 0, 0)
                    }
                }
                is Offline -> {
                    fragment.showSnackbarFromFragment(
                        message = fragment.resources.getString(R.string.bralavo_delete_post_success),
                        colorResId = R.color.snackbar_green_background_color
                    )
                }
                is ThreadToShareLoaded -> {
                    // The return leaves updateFragmentState completely, so nothing is opened while
                    // no channel is selected.
                    val selectedChannel = fragment._bralaVoViewModel.getCurrentlySelectedChannel() ?: return
                    fragment.context?.let { FragmentContext ->
                        InjectorRegistry.openUrl(FragmentContext,
                            fragment._bralaVoViewModel.getDeepLinkToThread(
                                selectedChannel.id,
                                state.thread.id
                            )
                        )
                    }
                }
                is ErrorOccurred -> {
                    fragment.apply {
                        // Clears the loading flag so that a later onLoadMore call is not blocked.
                        isPageLoading = false
                        // hasLoadedAllItems() reports true from here on, until a MoreThreadsLoaded
                        // state sets it again.
                        hasMorePages = true
                    }
                }
            }
        }
    }

    /**
     * Returns true only when it navigates to a thread. setupChannelSpinner uses that result to
     * skip the default channel selection. With no deep link it returns false.
     */
    fun applyDeepLinkSelection(): Boolean {
        return deepLink?.let { link ->
            // Look for channel id in the deep link
            val channelIdFromLink = link.split("/").getOrNull(4)?.toIntOrNull()

            // Look for thread id in the deep link
            val threadIdFromLink = link.split("/").getOrNull(6)?.toIntOrNull()
            // Determine if the link specifically refers to a thread
            val deepLinkIsThreadLink = e_2.isFeedWallComponentLink(link)
                    && link.split("/").getOrNull(5) == "threads"
                    && link.split("/").getOrNull(6)?.toIntOrNull() != null
            // A thread link is followed only before the first spinner setup has finished. After
            // that, even a thread link only selects its channel.
            if (deepLinkIsThreadLink && initialSelectionPending.get()) {
                // Open the specific thread
                openThreadDetail(channelIdFromLink!!, threadIdFromLink!!, null, null)
                true
            } else {
                // Fallback: just select the channel in the spinner
                channelIdFromLink?.let { id ->
                    val position = _bralaVoViewModel.getPositionOfChannel(id)
                    position?.let {
                        // The flag is raised before setSelection, so it is already set when the
                        // spinner reports this selection.
                        spinnerSelectionIgnored.set(true)
                        requireView().findViewById<Spinner>(R.id.bralavo_channel_spinner).setSelection(position)
                    }
                }
                // Consume the deep link
                deepLink = null
                // False here lets an initial setup fall back to the default channel when the link
                // gave no matching position.
                false
            }
        } ?: false
    }

    fun openThreadDetail(channelId: Int, threadId: Int, commentInfo: FragmentNavigator.Extras?, anchor: String?) {
        // getAndSet makes the check and the claim one atomic step, so only the first of several
        // quick calls continues.
        if (navigationInProgress.getAndSet(true)) return
        val component = navArgs.component
        val action = BralaVoFragmentDirections.navigationBralaVoToThreadDetail(
            component,
            channelId,
            threadId,
            anchor
        )
        // Collapse the app bar before navigating, unless it is already hidden
        val toHeight = 0
        // The collapse animation runs from the app bar's measured height to zero, taking four
        // times the height in dp as milliseconds. For example, 168 px at density 3.0 gives 56 dp,
        // so the animation lasts 224 ms.
        val slideUp = requireView().findViewById<AppBarLayout>(R.id.bralavo_app_bar_layout)
        if (slideUp.visibility == View.GONE) {
            // A hidden app bar has nothing to collapse, so the code navigates at once with the
            // shared-element extras.
            navigateSafelyFromFragment(action, extras = commentInfo)
        } else {
            val fromHeight = slideUp.measuredHeight
            // The action and extras are handed to the animation instead of being navigated here.
            val apa = AppBarCollapseAnimation(slideUp, fromHeight, this, action, commentInfo)
            apa.duration = ((fromHeight - toHeight) / slideUp.context.resources
                .displayMetrics.density).toLong() * 4
            slideUp.startAnimation(apa)
        }
    }

    fun openThreadDetailForCurrentChannel(threadId: Int, commentInfo: FragmentNavigator.Extras?, anchor: String?) {
        val selectedChannel = _bralaVoViewModel.getCurrentlySelectedChannel()
        // Requires a selected channel, because the double-bang throws when
        // getCurrentlySelectedChannel returns null.
        openThreadDetail(selectedChannel!!.id, threadId, commentInfo, anchor)
    }

    /**
     * Both branches build the same manage-comment action. A null threadId is passed as -1.
     */
    fun openCreatePost(threadId: Int?) {
        val component = navArgs.component
        // Like openThreadDetailForCurrentChannel, this throws when no channel is selected.
        val selectedChannel = _bralaVoViewModel.getCurrentlySelectedChannel()!!

        val action = threadId?.let {
            BralaVoFragmentDirections.navigationBralaVoToManageComment(
                    selectedChannel.id,
                    threadId,
                    component
            )
        }
                ?: kotlin.run {
                    BralaVoFragmentDirections.navigationBralaVoToManageComment(
                            selectedChannel.id,
                            -1,
                            component
                    )
                }

        navigateSafelyFromFragment(action)
    }

    fun setupChannelSpinner(channels: List<BralaVoChannelDomainModel>, isInitialSelection: Boolean) {
        // The flag gets its value before the adapter and listener are attached to the spinner; channels
        // delivered again to a spinner that has its adapter leave it, so the next choice still loads.
        if (isInitialSelection || requireView().findViewById<Spinner>(R.id.bralavo_channel_spinner).adapter == null) spinnerSelectionIgnored.set(isInitialSelection)
        // The post button is shown for any non-empty channel list.
        val fab = requireView().findViewById<FloatingActionButton>(R.id.bralavo_post_thread_fab)
        fab.visible()
        // Two or more channels get a wrap-content app bar holding the spinner. One channel gets an
        // app bar of height zero, and its threads load directly. An empty list matches neither
        // branch.
        if (channels.size > 1) {
            val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.bralavo_app_bar_layout)
            (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Assigning the layout params back to the view is what makes the changed height take
            // effect.
            requireView().findViewById<AppBarLayout>(R.id.bralavo_app_bar_layout).layoutParams = appBarLayout.layoutParams
            val spinnerAdapter = FormSpinnerAdapter(
                    requireContext(),
                    channels.map { it.name }.toCollection(
                            ArrayList<String>(
                                    channels.size
                            )
                    ),
                    _eventColors,
                    0
            )
            requireView().findViewById<Spinner>(R.id.bralavo_channel_spinner).apply {
                adapter = spinnerAdapter
                // On a repeat delivery, the view model's current position is restored before the
                // listener is attached.
                if (!isInitialSelection) setSelection(_bralaVoViewModel.currentlySelectedChannelPosition)
                onItemSelectedListener = SpinnerItemSelectedListener(
                    this@BralaVoFragment, 2
                )
                // The listener is attached before this point, so the default or deep-link
                // selection is reported to it. The default channel is used only on the initial
                // setup, and only when the deep link did not open a thread.
                if (!applyDeepLinkSelection() && isInitialSelection) setSelection(_bralaVoViewModel.getDefaultChannelPosition())
            }
        } else if (channels.size == 1) {
            val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.bralavo_app_bar_layout)
            (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).height = 0
            requireView().findViewById<AppBarLayout>(R.id.bralavo_app_bar_layout).layoutParams = appBarLayout.layoutParams
            // With one channel, position 0 is loaded and the deep link can still open a thread or
            // is cleared.
            _bralaVoViewModel.getThreadsFromChannel(0)
            // A single channel has no spinner, the deep link is still applied
            applyDeepLinkSelection()
        }

        // Initial selection has completed
        initialSelectionPending.set(false)
    }

    override fun onLoadMore() {
        // Only one page request runs at a time. The flag is cleared by the MoreThreadsLoaded,
        // Dismissed and ErrorOccurred states.
        if (!isPageLoading) {
            _bralaVoViewModel.loadPageOfBralaVoThreads(nextPageCursor)
            isPageLoading = true
        }
    }

    /**
     * Paginate reads this to decide whether a load is already running.
     */
    override fun isLoading(): Boolean = isPageLoading

    /**
     * Edits reuse the create-post screen, with the thread id passed through.
     */
    override fun onEdit(threadId: Int) {
        openCreatePost(threadId)
    }

    /**
     * The user id received from the popup opens that user's profile through the global profile
     * action.
     */
    override fun onCopy(userId: String) {
        navigateSafelyFromFragment(ActionGlobalUserProfileFragment(userId, null, false))
    }

    /**
     * Asks the view model to delete the thread with this id.
     */
    override fun onReply(threadId: Int) {
        _bralaVoViewModel.deleteThread(threadId)
    }

    /**
     * Returns hasMorePages exactly as the state handlers last set it.
     */
    override fun hasLoadedAllItems(): Boolean = hasMorePages

    override fun onReport(threadId: Int) {
        // The thread id is appended directly to the localized report subject.
        InjectorRegistry.sendEmail(requireContext(), getString(R.string.email_report_subject_bralavo_post) + threadId)
    }

    /**
     * Builds the thread's deep link for the selected channel and places it on the clipboard as
     * plain text with an empty label. Nothing happens without a selected channel. Without an
     * activity, the clipboard is null and only the snackbar is shown.
     */
    override fun onDelete(threadId: Int) {
        val selectedChannel = _bralaVoViewModel.getCurrentlySelectedChannel()
        if (selectedChannel != null) {
            val deepLink = _bralaVoViewModel.getDeepLinkToThread(selectedChannel.id, threadId)
            val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("", deepLink)
            clipboard?.setPrimaryClip(clip)
            showSnackbarFromFragment(
                message = resources.getString(R.string.bralavo_copy_link_success),
                colorResId = R.color.snackbar_green_background_color
            )
        }
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so viewModelFactory is ready when onCreate
        // first accesses _bralaVoViewModel.
        AndroidSupportInjection.inject(this)
        ViewTag.BralaVoViewTag.apply {
            // Screen-time recording and the display-screen event both use the component id from
            // the navigation arguments.
            ScreenOnTimeRecorder(this, navArgs.component.id, null).start(this@BralaVoFragment)
            AnalyticsEventLogger.logDisplayScreen(
                this, navArgs.component.id
            )
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, deepLink stays null and setBralaVoParameters is not called.
        arguments?.let {
            deepLink = extractComponentArgs(it).deepLink
            _bralaVoViewModel.setBralaVoParameters(navArgs.component)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A recreated view, whose initial selection has already happened, postpones its enter
        // transition. A first view does not.
        if (!initialSelectionPending.get()) postponeEnterTransition()
        return inflater.inflate(R.layout.fragment_bralavo, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // Paired with the add in onResume, so the shared toolbar listener is attached only while
        // this fragment is resumed, and the toolbar is left elevated afterwards.
        requireView().findViewById<AppBarLayout>(R.id.bralavo_app_bar_layout).removeOnOffsetChangedListener(_appBarElevationOffsetListener)
        setToolbarElevated()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Clearing before observing keeps one connection observer across repeated resumes. A null
        // value changes nothing.
        _bralaVoViewModel.connectionLiveData.removeObservers(this@BralaVoFragment)
        _bralaVoViewModel.connectionLiveData.observe(this@BralaVoFragment) { isConnected ->
            isConnected?.let {
                if (it) hideOfflineBanner() else showPermanentOfflineSnackbar()
            }
        }
        // _appBarElevationOffsetListener is created in onViewCreated, which runs before onResume,
        // so the lateinit field is set by this point.
        requireView().findViewById<AppBarLayout>(R.id.bralavo_app_bar_layout).addOnOffsetChangedListener(
            _appBarElevationOffsetListener
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar title comes from the component label in the navigation arguments.
        setToolbarTitle(navArgs.component.label)
        LoadingScreenObserver(this, ProgressBarController(this), _bralaVoViewModel.loadingScreenLiveData)
        // Allow thread navigation again
        navigationInProgress.set(false)

        // Apply the event colors to the views
        _eventColors = _mainViewModel.getEventColors()!!
        // _eventColors is set before any channel delivery can reach setupChannelSpinner. The
        // primary and secondary colors must be strings that Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        val eventColorsDomainModel = _eventColors
        val primaryColorCode = Color.parseColor(eventColorsDomainModel.primaryColor)
        val secondaryColorCode = Color.parseColor(eventColorsDomainModel.secondaryColor)

        // The primary color fills the spinner container and the button background. The secondary
        // color tints the text, the dropdown arrow and the button icon.
        requireView().findViewById<RelativeLayout>(R.id.bralavo_spinner_container).setBackgroundColor(primaryColorCode)
        requireView().findViewById<TextView>(R.id.bralavo_choose_channel_text_view).setTextColor(secondaryColorCode)
        requireView().findViewById<ImageView>(R.id.bralavo_dropdown_arrow).setColorFilter(secondaryColorCode)
        requireView().findViewById<FloatingActionButton>(R.id.bralavo_post_thread_fab).backgroundTintList = ColorStateList.valueOf(primaryColorCode)
        requireView().findViewById<FloatingActionButton>(R.id.bralavo_post_thread_fab).setSupportImageTintList(ColorStateList.valueOf(secondaryColorCode))

        val dividerItemDecoration = DividerItemDecoration(
            context, LinearLayoutManager.VERTICAL
        ).apply {
            // The 8dp spacing drawable is placed between list items.
            setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.item_space_divider_8dp)!!)
        }
        requireView().findViewById<RecyclerView>(R.id.bralavo_recycler_view).apply {
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(dividerItemDecoration)
        }
        // A global layout listener is given the root view, this fragment, the recycler view and
        // the value 4.
        requireView().viewTreeObserver.addOnGlobalLayoutListener(
            LayoutReadyListener(requireView(), this, requireView().findViewById<RecyclerView>(R.id.bralavo_recycler_view), 4)
        )
        // Swipe-to-refresh and tapping the empty placeholder both call refreshData with true.
        requireView().findViewById<SwipeRefreshLayout>(R.id.bralavo_swipe_container).setOnRefreshListener {
            _bralaVoViewModel.refreshData(true)
        }

        requireView().findViewById<FloatingActionButton>(R.id.bralavo_post_thread_fab).setOnClickListener {
            // The cast makes the null an Int?, so openCreatePost takes its no-thread branch.
            openCreatePost((null as Int?))
        }

        requireView().findViewById<EmptyStatePlaceholder>(R.id.bralavo_empty_placeholder).setOnClickListener {
            _bralaVoViewModel.refreshData(true)
        }

        val slidingElevate = requireActivity().findViewById<AppBarLayout>(R.id.main_toolbar)
        // The listener is built around the activity's main toolbar, so the elevation it controls
        // belongs to the shared toolbar and not to this fragment's own app bar.
        _appBarElevationOffsetListener = ElevationOffsetListener(slidingElevate)
        // Creates the pusher view model and starts observing it
        _pusherViewModel
    }
}
