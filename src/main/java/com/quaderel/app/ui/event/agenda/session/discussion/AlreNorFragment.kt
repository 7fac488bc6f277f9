/*
 * Shows the paged discussion posts of one agenda session, picked by the event, component and
 * session ids in the navigation arguments. The lifecycle calls must run in order. onAttach injects
 * dependencies and builds the screen-time recorder. onActivityCreated styles the views, creates
 * the adapter and first reads the lazy view models, which registers their observers.
 * onFragmentShown loads data or resubmits cached data, and onFragmentHidden sends screen time and
 * drops subscriptions. Activity-scoped pusher, sort and main view models feed events into the
 * fragment-scoped AlreNorViewModel, whose DiscussionPopup states drive snackbars, popups and
 * navigation.
 */
package com.quaderel.app.ui.event.agenda.session.discussion

import dagger.android.support.AndroidSupportInjection
import app.analytics.events.AnalyticsEventLogger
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
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.navigation.actions.ActionGlobalSortDialogFragment
import app.navigation.actions.ActionGlobalUserProfileFragment
import app.fragment.VisibilityAwareFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.networkstate.NetworkUIModel
import com.quaderel.app.common.sort.SortViewModel
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.model.sort.SortItem
import com.quaderel.app.ui.event.agenda.session.discussion.popup.AlreNorPopup
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import app.pusher.event.PusherEvent
import com.quaderel.app.ui.pusher.PusherViewModel
import app.pusher.event.AlreNorDeleted
import app.pusher.event.AlreNorUpdated
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import app.agenda2.AgendaSessionDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import alrenor.AlreNorPopupListener
import discussion.AlreNorPostDomainModel
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import livedata.observeChanges
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.ui.loading.ProgressBarController
import app.analytics2.ScreenOnTimeRecorder
import session.navigation.ActionSessionFragmentToAddDiscussionQuestionFragment
import session.navigation.SessionFragmentArgs
import com.quaderel.app.extension.show
import app.injection2.ViewModelFactory
import pridabex.DiscussionPopup
import pridabex.EmptyState
import pridabex.ErrorDismissedState
import pridabex.LoadingState
import pridabex.RequestErrorState
import pridabex.ShowCommentOptionPopup
import pridabex.ShowSortPopup

/**
 * The fragment is also the callback target for item actions, because the adapter receives it, and
 * for popup actions, because AlreNorPopup gets it as listener.
 */
internal class AlreNorFragment : VisibilityAwareFragment(), AlreNorContract, AlreNorPopupListener {

    val navArgs: SessionFragmentArgs by navArgs()
    /**
     * Starts false, so the display-screen analytics event is logged on the first show only, not on
     * every later show of this instance.
     */
    private val wasVisible = AtomicBoolean(false)

    /**
     * Created in onAttach, started in onFragmentShown and flushed in onFragmentHidden, so it must
     * exist before the first show.
     */
    lateinit var _screenOnTimeTimer: ScreenOnTimeRecorder
    lateinit var _eventColors: EventColorsDomainModel
    /**
     * Assigned in onActivityCreated; onPostsUpdate and onFragmentShown submit lists to it and
     * would fail if they ran earlier.
     */
    lateinit var _recyclerAdapter: AlreNorAdapter
    @Inject lateinit var viewModelFactory: ViewModelFactory

    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }
    /**
     * Observers are added inside also, so they attach once, at the moment the lazy value is first
     * read, rather than on every access.
     */
    private val _pusherViewModel: PusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(PusherViewModel::class.java).also {
            it.pusherLiveData.observeChanges(this, this::updateComponent)
        }
    }
    private val _sortViewModel: SortViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(SortViewModel::class.java).also {
            it.sortLiveData.observeChanges(this, this::onSortChanged)
        }
    }

    /**
     * Scoped to the fragment, unlike the activity-scoped models above; its four observers are
     * attached on first access, which happens when onActivityCreated passes loadingScreenLiveData.
     */
    val _alreNorViewModel: AlreNorViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AlreNorViewModel::class.java).also {
            it.stateLiveData.observeChanges(this) { state -> updateFragmentState(state) }
            it.networkLiveData.observeChanges(this) { networkUI -> updateNetworkState(networkUI) }
            it.postsLiveData.observeChanges(this) { posts -> onPostsUpdate(posts) }
            it.sessionLiveData.observeChanges(this) { session -> onSessionUpdate(session) }
        }
    }

    override fun onFragmentShown() {
        gt.a_2.a("onVisible")

        // getAndSet returns the previous value, so only the call that flips false to true logs the
        // event.
        if (!wasVisible.getAndSet(true)) {
            AnalyticsEventLogger.logDisplayScreen(
                viewTag = ViewTag.AgendaAlreNorView,
                componentId = navArgs.componentId,
                itemId = navArgs.sessionId.toString()
            )
        }
        _screenOnTimeTimer.start(null)
        // If posts are already cached in the view model, as when the fragment is shown again, they
        // are resubmitted; the let block yields Unit, so init runs only when the value is null.
        _alreNorViewModel.postsLiveData.value?.let {
            gt.a_2.a("onPostsUpdate")
            _recyclerAdapter.submitList(it)
        } ?: _alreNorViewModel.init(navArgs.eventId, navArgs.componentId, navArgs.sessionId)

        // Same pattern for the session: a cached session only refreshes the tabs, and a missing
        // one triggers a fetch whose result arrives through sessionLiveData.
        _alreNorViewModel.sessionLiveData.value?.let {
            updateTabsVisibility(it)
        } ?: _alreNorViewModel.getSession(
            eventId = navArgs.eventId,
            agendaId = navArgs.componentId,
            sessionId = navArgs.sessionId
        )
        // Registered on every show and removed in onFragmentHidden, so reconnect reloads only
        // happen while the fragment is shown.
        _mainViewModel.connectionLiveData.observeChanges(this, this::onConnectionStatusChanged)

        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.let {
            it.getTabLayout().show()
            val sortButton: ImageView = it.findViewById(R.id.appbar_sort_button)
            sortButton.show()
            // A sort click only asks the view model, which answers with a ShowSortPopup state that
            // updateFragmentState turns into navigation to the sort dialog.
            it.setOnSortClickListener {
                _alreNorViewModel.showSortPopup()
            }
        }
    }

    /**
     * A null session leaves the tabs as they are; this method only ever shows them.
     */
    private fun updateTabsVisibility(session: AgendaSessionDomainModel?) {
        if (session != null) {
            activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.let {
                val tabLayout = it.getTabLayout()
                tabLayout?.show()
            }
        }
    }

    override fun onFragmentHidden() {
        _screenOnTimeTimer.sendScreenOnTime()
        _mainViewModel.connectionLiveData.removeObservers(this)
        // clear() disposes every subscription held in the composite while leaving it usable for
        // later loads.
        _alreNorViewModel.compositeDisposable.clear()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LoadingScreenObserver(this, ProgressBarController(this), _alreNorViewModel.loadingScreenLiveData)

        // The activity's main view model must already hold event colors, because they tint the
        // button here and are passed to the sort dialog later.
        _eventColors = _mainViewModel.eventColors!!

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // one missing its leading #.
        val primaryColor = Color.parseColor(_eventColors.primaryColor)
        val secondaryColor = Color.parseColor(_eventColors.secondaryColor)

        requireView().findViewById<FloatingActionButton>(R.id.session_discussion_post_question_fab)
            .backgroundTintList = ColorStateList.valueOf(primaryColor)

        requireView().findViewById<FloatingActionButton>(R.id.session_discussion_post_question_fab)
            .supportImageTintList = ColorStateList.valueOf(secondaryColor)

        _recyclerAdapter = AlreNorAdapter(this)

        requireView().findViewById<RecyclerView>(R.id.session_discussion_recycler_view).apply {
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(ContextColorCompat.getDrawable(context, R.drawable.item_space_divider_8dp)!!)
                })
            adapter = this@AlreNorFragment._recyclerAdapter
        }

        // Pull-to-refresh; the spinner is turned off again when the view model emits EmptyState or
        // ErrorDismissedState.
        requireView().findViewById<SwipeRefreshLayout>(R.id.session_discussion_swipe_container)
            .setOnRefreshListener {
                _alreNorViewModel.forceRefresh = true
                _alreNorViewModel.loadAlreNorData(true)
            }

        requireView().findViewById<FloatingActionButton>(R.id.session_discussion_post_question_fab).setOnClickListener {
            openPostQuestion(this)
        }

        // Touch the lazy view models so their observers get registered
        _pusherViewModel
        _sortViewModel
        gt.a_2.a("onActivityCreated")
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before any lazy view
        // model can be read.
        AndroidSupportInjection.inject(this)
        _screenOnTimeTimer = ScreenOnTimeRecorder(
            ViewTag.AgendaAlreNorView,
            navArgs.componentId,
            navArgs.sessionId.toString()
        )
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_session_discussion, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only events whose component and session ids both match this screen trigger a reload. Updates
     * and deletions reload alike, and other event types are ignored.
     */
    private fun updateComponent(pusherEvent: PusherEvent) {
        when (pusherEvent) {
            is AlreNorUpdated -> {
                if (pusherEvent.componentId == navArgs.componentId && pusherEvent.sessionId == navArgs.sessionId) {
                    _alreNorViewModel.loadAlreNorData(false)
                }
            }

            is AlreNorDeleted -> {
                if (pusherEvent.componentId == navArgs.componentId && pusherEvent.sessionId == navArgs.sessionId) {
                    _alreNorViewModel.loadAlreNorData(false)
                }
            }
        }
    }

    private fun updateFragmentState(discussionPopup: DiscussionPopup) {
        when (discussionPopup) {
            is EmptyState -> {
                // EmptyState ends a refresh: it stops the spinner and confirms the refresh with a
                // green snackbar.
                requireView().findViewById<SwipeRefreshLayout>(R.id.session_discussion_swipe_container).isRefreshing = false
                showSnackbarFromFragment(
                    resources.getString(R.string.connection_refreshed_successfully),
                    R.color.snackbar_green_background_color
                )
            }
            is ErrorDismissedState -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.session_discussion_swipe_container).isRefreshing = false
            }
            is ShowCommentOptionPopup -> {
                // The root view is passed only to supply layout parameters; attachToRoot is false,
                // so the popup window hosts the view.
                val popupView = layoutInflater.inflate(R.layout.popup_session_discussion_options, requireView().findViewById<CoordinatorLayout>(R.id.main_root_view), false)
                AlreNorPopup(
                    requireActivity(),
                    discussionPopup.postId,
                    discussionPopup.user,
                    discussionPopup.isPostOwner,
                    popupView
                ).apply {
                    isTouchable = true
                    setBackgroundDrawable(ColorDrawable())

                    // The popup handles its own touch events, and its actions come back through
                    // AlreNorPopupListener on this fragment.
                    setTouchInterceptor(this)
                    listener = this@AlreNorFragment

                    // The fragment's root view serves only as the window token; the popup is
                    // centred with no offset.
                    showAtLocation(view, Gravity.CENTER, 0, 0)
                }
            }
            is LoadingState -> {
                // In this screen LoadingState is presented as the successful deletion of a
                // question.
                showSnackbarFromFragment(
                    resources.getString(R.string.session_question_delete_success),
                    R.color.snackbar_green_background_color
                )
            }
            is RequestErrorState -> {
                showSnackbarFromFragment(
                    resources.getString(R.string.session_question_delete_error),
                    R.color.snackbar_red_background_color
                )
            }
            is ShowSortPopup -> {
                val popUpFilter = discussionPopup.sortItems

                // The navigation action takes an array, so the sort items are copied from the
                // list; the session id is passed as text.
                navigateSafelyFromFragment(ActionGlobalSortDialogFragment((popUpFilter as List<SortItem>).toTypedArray(), _eventColors, navArgs.componentId, navArgs.sessionId.toString()))
            }
        }
    }

    private fun updateNetworkState(networkUI: NetworkUIModel) {
        // Network errors are shown by a shared fragment extension.
        showFragmentError(networkUI)
    }

    private fun onPostsUpdate(posts: PagedList<AlreNorPostDomainModel>) {
        gt.a_2.a("onPostsUpdate")
        // PagedList diffing and page loading are handled by the adapter's submitList.
        _recyclerAdapter.submitList(posts)
    }

    private fun onSessionUpdate(session: AgendaSessionDomainModel?) {
        updateTabsVisibility(session)
    }

    private fun onConnectionStatusChanged(new: Boolean?) {
        // Reloads only when the connection flag is true and the fragment is visible to the user;
        // losing the connection does nothing.
        if (new!! && userVisible) {
            _alreNorViewModel.loadAlreNorData(false)
        }
    }

    override fun openUserProfile(userId: String) {
        // Unauthorized users get no navigation and no feedback here.
        if (_mainViewModel.getAuthorizationStatus()) {
            navigateSafelyFromFragment(
                directions = ActionGlobalUserProfileFragment(userId, null, false),
            )
        }
    }

    private fun onSortChanged(sortItem: List<SortItem>?) {
        // A null sort emission is ignored; a non-null list, even an empty one, is forwarded to the
        // view model.
        sortItem?.let { filters ->
            _alreNorViewModel.updateSort(filters)
        }
    }

    companion object {
        /**
         * Expects the hosting activity to be MainActivity. authorize reports success as a Boolean,
         * and only a true result opens the add-question screen with this session's ids.
         */
        internal fun openPostQuestion(fragment: AlreNorFragment) {
            (fragment.activity as MainActivity).authorize(ViewTag.AgendaAlreNorView) {
                if (it) {
                    fragment.navigateSafelyFromFragment(
                        ActionSessionFragmentToAddDiscussionQuestionFragment(
                            fragment.navArgs.eventId,
                            fragment.navArgs.componentId,
                            fragment.navArgs.sessionId
                        )
                    )
                }
            }
        }
    }
}
