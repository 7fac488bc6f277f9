/*
 * Shows one BralaVo thread with its paged comments, a comment box and option popups, and drives
 * all of it from state that view models push in. Navigation arguments reach the thread view model
 * in onCreate. onViewCreated wires the list, the input box and the buttons, then asks for the
 * thread and, unless a shared-element transition is pending, for the first comment page. LiveData
 * from BralaVoThreadViewModel, BralaVoViewModel and PusherViewModel flows into
 * updateThreadFragmentState, onThreadUpdate and the smaller handlers, which write straight into
 * views looked up by id. Comment editing is a mode held in five fields: CommentToEditLoaded enters
 * it and exitEditCommentMode leaves it.
 */
package com.quaderel.app.ui.event.bralavo.thread

import dagger.android.support.AndroidSupportInjection
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.ChangeBounds

import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.applyInsetsListener
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.hideOfflineBanner
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.bralavo.BralaVoViewModel
import com.quaderel.app.ui.event.bralavo.popup.BralaVoCommentOptionPopup
import com.quaderel.app.ui.event.bralavo.thread.recycler.BralaVoThreadAdapter
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.pusher.PusherViewModel
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import com.paginate.Paginate
import com.rengwuxian.materialedittext.MaterialEditText
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import app.feed.comments.CommentViewHolder
import feedwallcomment.CommentsLoadingState
import app.velvelix.BralaVoCommentDomainModel
import app.velvelix.BralaVoThreadDomainModel
import feedwallpopup.CommentListListener
import bralavo.BralaVoCommentPopupListener
import app.bralavo.state.Cleared
import app.bralavo.state.CommentToEditLoaded
import app.bralavo.state.Dismissed
import app.bralavo.state.Empty
import app.bralavo.state.BralaVoState
import app.bralavo.state.MoreCommentsLoaded
import app.bralavo.state.Offline
import app.bralavo.state.Paused
import app.bralavo.state.Refreshing
import app.bralavo.state.Retry
import app.bralavo.state.ScrollToTop
import app.bralavo.state.ShowCommentOptionPopup
import app.bralavo.state.ShowThreadOptionPopup
import app.bralavo.state.ThreadToShareLoaded
import app.navigation.bralavo.ActionBralaVoThreadFragmentToPostBralaVoThreadFragment
import app.navigation.bralavo.BralaVoThreadFragmentArgs
import fragmentutils.addTransitionEndAction
import livedata.observe
import util.InjectorRegistry.sendEmail
import util.InjectorRegistry.shareLink
import app.ui.util3.CircleBitmapCreator
import app.ui.loading.ProgressBarController
import app.networkstate.NetworkUIModel
import com.quaderel.app.ui.event.bralavo.popup.BralaVoThreadOptionPopup
import app.navigation.actions.ActionGlobalUserProfileFragment
import app.pusher.event.PusherEvent
import app.analytics.events.AnalyticsEventLogger.Companion.logDisplayScreen
import app.analytics2.ScreenOnTimeRecorder
import support.textChanges
import elapsedtime.DateUtils
import elapsedtime.HoursTimeModel
import elapsedtime.JustNowTimeModel
import elapsedtime.MinutesTimeModel
import elapsedtime.RelativeTimeText
import uihelpers.AvatarLoadCallback
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import com.quaderel.app.extension.showKeyboard
import app.injection2.ViewModelFactory

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Acts as its own text watcher for edit mode, Paginate callback for the comment list, and listener
 * for the adapter and both option popups, so all of those call back into the methods below.
 */
class BralaVoThreadFragment : Fragment(),
    TextWatcher,
    Paginate.Callbacks,
    CommentsLoadingState,
    CommentListListener,
    BralaVoCommentPopupListener {

    /**
     * Set by AndroidSupportInjection.inject in onAttach. Every lazy view model below reads it, so
     * touching any of them before onAttach throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs by navArgs<BralaVoThreadFragmentArgs>()

    private val loadingScreen: ProgressBarController by lazy {
        ProgressBarController(this)
    }

    /**
     * The first access creates or fetches the fragment-scoped view model and registers five
     * observers in the same step, so no subscription exists until something touches this property;
     * onCreate is the first to do so. Both stateLiveData and commentsStatusLiveData feed the same
     * state dispatcher.
     */
    val threadViewModel: BralaVoThreadViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(BralaVoThreadViewModel::class.java).apply {
                observe(stateLiveData, this@BralaVoThreadFragment, this@BralaVoThreadFragment::updateThreadFragmentState)
                observe(commentsStatusLiveData, this@BralaVoThreadFragment, this@BralaVoThreadFragment::updateThreadFragmentState)
                observe(networkLiveData, this@BralaVoThreadFragment, this@BralaVoThreadFragment::updateNetworkState)
                observe(threadLiveData, this@BralaVoThreadFragment, this@BralaVoThreadFragment::onThreadUpdate)
                observe(editTextValidationLiveData, this@BralaVoThreadFragment, this@BralaVoThreadFragment::onCommentTextValidationUpdate)
            }
    }

    /**
     * Scoped to this fragment rather than the activity, so its instance is separate from any
     * BralaVoViewModel held by the activity. Its stateLiveData shares the dispatcher with the
     * thread view model. The first touch is setBralaVoParameters in onViewCreated.
     */
    private val bralavoViewModel: BralaVoViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(BralaVoViewModel::class.java).apply {
                observe(stateLiveData, this@BralaVoThreadFragment, this@BralaVoThreadFragment::updateThreadFragmentState)
            }
    }

    /**
     * Activity-scoped, so the event colours it holds are shared with the host; activity!! throws
     * if the fragment is detached.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Activity-scoped. Its only use is the bare reference at the end of onViewCreated, which
     * forces this block to run and subscribe updateComponent to pusher events.
     */
    private val pusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(PusherViewModel::class.java).apply {
            observe(pusherLiveData, this@BralaVoThreadFragment, this@BralaVoThreadFragment::updateComponent)
        }
    }

    /**
     * Created only when not yet initialized, so the same adapter and its submitted list outlive a
     * destroyed and rebuilt view.
     */
    private lateinit var _recyclerAdapter: BralaVoThreadAdapter

    /**
     * Copied from mainViewModel in onViewCreated. Its primaryColor string is parsed with
     * Color.parseColor for the input underline and the enabled send icon.
     */
    private lateinit var _eventColors: EventColorsDomainModel

    /**
     * Set to true in onLoadMore and reset by the Dismissed or MoreCommentsLoaded states. While it
     * is true, isLoading reports busy, so Paginate asks for no second page.
     */
    private var isLoadingComments = false
    /**
     * Returned unchanged by hasLoadedAllItems. MoreCommentsLoaded stores the negation of
     * event.isMore here.
     */
    private var hasMoreComments = false
    /**
     * Cursor handed to loadPageOfComments. It is null until the first MoreCommentsLoaded state and
     * is then taken from event.lastTimestamp.
     */
    private var lastCommentId: Long? = null
    /**
     * Set at the end of the first onThreadUpdate and cleared in onPause. While it is false,
     * isLoading reports busy, onThreadUpdate reapplies the avatar and its click listener, and
     * onResume replays the cached thread.
     */
    private var threadLoaded = false

    /**
     * True from CommentToEditLoaded until exitEditCommentMode. Together with editedComment it
     * decides whether the send button edits or posts, and it gates the live row preview in
     * afterTextChanged.
     */
    @JvmField
    var isEditingComment = false
    @JvmField
    var editedComment: BralaVoCommentDomainModel? = null
    /**
     * Adapter position of the row being edited. This class only reads it: CommentToEditLoaded
     * unwraps it with !!, so a position must be stored before that state arrives.
     * exitEditCommentMode refreshes the row at this position but does not clear it.
     */
    @JvmField
    var commentPosition: Int? = null
    /**
     * Looked up from commentPosition when editing starts. exitEditCommentMode unwraps it with !!,
     * so edit mode may only be left while it holds a holder.
     */
    @JvmField
    var editingViewHolder: CommentViewHolder? = null

    /**
     * Kept so that exitEditCommentMode can remove exactly the listener instance that
     * CommentToEditLoaded added to the swipe container.
     */
    private var editLayoutListener: View.OnLayoutChangeListener? = null

    /**
     * Returns null whenever the fragment has no view, before onCreateView or after onDestroyView.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /**
     * Paginate calls this as the list nears its end. The flag is raised before the request so that
     * isLoading already reports busy if Paginate checks again.
     */
    override fun onLoadMore() {
        isLoadingComments = true
        threadViewModel.loadPageOfComments(lastCommentId)
    }

    /**
     * Ignores position and opens the post editor for the thread given by navArgs (channel, thread
     * and component), whichever popup row triggered it.
     */
    override fun onEdit(position: Int) {
        val component = navArgs.component
        val channelId = navArgs.channelId
        val threadId = navArgs.threadId
        navigateSafelyFromFragment(
            ActionBralaVoThreadFragmentToPostBralaVoThreadFragment(channelId, threadId, component)
        )
    }

    /**
     * Reports busy until the thread has been drawn once, so Paginate requests no comment page
     * before onThreadUpdate has set threadLoaded.
     */
    override fun isLoading(): Boolean = isLoadingComments || !threadLoaded

    /**
     * Opens the profile of userId. The author avatar in onThreadUpdate routes its clicks through
     * here too.
     */
    override fun onCopy(userId: String) {
        navigateSafelyFromFragment(ActionGlobalUserProfileFragment(userId, null, false))
    }

    /**
     * Ignores position and asks the thread view model to delete the thread.
     */
    override fun onReply(position: Int) {
        threadViewModel.deleteThread()
    }

    /**
     * Once this returns true, Paginate stops calling onLoadMore.
     */
    override fun hasLoadedAllItems(): Boolean = hasMoreComments

    /**
     * Injection must run before anything else so that viewModelFactory is set. The screen-time
     * recorder and the display event both key on the component id and the thread id as text.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        ScreenOnTimeRecorder(
            ViewTag.BralaVoThreadViewTag,
            navArgs.component.id,
            navArgs.threadId.toString()
        ).start(this)

        logDisplayScreen(
            ViewTag.BralaVoThreadViewTag,
            navArgs.component.id,
            navArgs.threadId.toString()
        )
        super.onAttach(context)
    }

    /**
     * Hands the event, component, channel and thread ids to the view model before any view exists,
     * so getThread and the paging calls in onViewCreated run with them. This is also the first
     * touch of threadViewModel, which registers its observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        threadViewModel.setBralaVoThreadParameters(
            navArgs.component.eventId,
            navArgs.component.id,
            navArgs.channelId,
            navArgs.threadId
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When the enter animation ends, the first comment page is requested. This is the
        // counterpart of postponeEnterTransition in onViewCreated, which skips the immediate
        // request whenever a transition key exists.
        sharedElementEnterTransition = ChangeBounds().apply {
            setDuration(750L)
            setInterpolator(DecelerateInterpolator(2f))

            addTransitionEndAction {
                threadViewModel.getPaginatedCommentsFromThread()
            }
        }

        // Same 750 ms decelerating bounds change for the way back, with no end action.
        sharedElementReturnTransition = ChangeBounds().apply {
            setDuration(750L)
            setInterpolator(DecelerateInterpolator(2f))
        }

        val view = inflater.inflate(
            R.layout.fragment_bralavo_thread,
            container, false
        )

        // arguments!! throws if the fragment was created without arguments. Every transition name
        // below is a fixed prefix plus this key, for example key 42 gives
        // bralavo_transition_avatar_42. A shared element pairs only with a view of the same name
        // on the screen that opened this one.
        val transitionKey = BralaVoThreadFragmentArgs.fromBundle(arguments!!).sharedTransitionKey

        ViewCompat.setTransitionName(
            view.findViewById(R.id.thread_root_coordinator_layout),
            "bralavo_transition_container_$transitionKey"
        )

        ViewCompat.setTransitionName(
            view.findViewById(R.id.thread_avatar_layout),
            "bralavo_transition_avatar_$transitionKey"
        )

        ViewCompat.setTransitionName(
            view.findViewById(R.id.thread_content_text_view),
            "bralavo_transition_content_$transitionKey"
        )

        ViewCompat.setTransitionName(
            view.findViewById(R.id.thread_like_filled_button),
            "bralavo_transition_like_filled_$transitionKey"
        )

        ViewCompat.setTransitionName(
            view.findViewById(R.id.thread_like_unfilled_button),
            "bralavo_transition_like_unfilled_$transitionKey"
        )

        ViewCompat.setTransitionName(
            view.findViewById(R.id.thread_comment_button),
            "bralavo_transition_comment_btn_$transitionKey"
        )

        ViewCompat.setTransitionName(
            view.findViewById(R.id.thread_likes_counter_text_view),
            "bralavo_transition_likes_counter_$transitionKey"
        )

        ViewCompat.setTransitionName(
            view.findViewById(R.id.thread_comments_counter_text_view),
            "bralavo_transition_comments_counter_$transitionKey"
        )

        ViewCompat.setTransitionName(
            view.findViewById(R.id.thread_horizontal_divider),
            "bralavo_transition_divider_$transitionKey"
        )

        ViewCompat.setTransitionName(
            view.findViewById(R.id.thread_attachment_image_view),
            "bralavo_transition_attachment_image_$transitionKey"
        )

        return view
    }

    /**
     * Only delegates to the superclass; no view references or listeners are released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Edit mode is left first, while the view still exists, so the touch blocker, layout listener
     * and text watcher are removed. threadLoaded is reset so that onResume redraws the thread. The
     * connection observer is dropped because onResume adds it again, which would otherwise stack
     * duplicates.
     */
    override fun onPause() {
        if (isEditingComment) exitEditCommentMode()
        threadLoaded = false
        bralavoViewModel.connectionLiveData.removeObservers(this)

        hideKeyboard()
        super.onPause()
    }

    /**
     * Clearing focus stops the comment box from holding focus when the screen returns. Because
     * onPause reset threadLoaded, each resume redraws the thread from the view model's cached
     * value; a null value is skipped inside onThreadUpdate.
     */
    override fun onResume() {
        requireView()
            .findViewById<MaterialEditText>(R.id.thread_comment_edit_text).clearFocus()

        observe(
            bralavoViewModel.connectionLiveData,
            this,
            this::onConnectionStatusChange
        )
        if (!threadLoaded) onThreadUpdate(threadViewModel.threadLiveData.value)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Insets are applied to the root coordinator layout.
        applyInsetsListener(
            requireView().findViewById<CoordinatorLayout>(R.id.thread_root_coordinator_layout)
        )

        // Ties the progress overlay to the view model's loading-screen LiveData for this
        // fragment's lifecycle.
        LoadingScreenObserver(
            lifecycleOwner = this,
            loadingScreenController = loadingScreen,
            loadingScreenLiveData = threadViewModel.loadingScreenLiveData
        )

        // !! throws if the activity view model has no event colours yet, so they must be loaded
        // before this screen opens.
        _eventColors = mainViewModel.eventColors!!

        requireView().findViewById<MaterialEditText>(R.id.thread_comment_edit_text)
            .setPrimaryColor(Color.parseColor(_eventColors.primaryColor))

        // Only text left unchanged for 500 ms is passed on, so fast typing yields one value, the
        // final text. The view model answers through editTextValidationLiveData, which toggles the
        // send button.
        threadViewModel.observeFields(
            requireView()
                .findViewById<MaterialEditText>(R.id.thread_comment_edit_text)
                .textChanges()
                .debounce(500, TimeUnit.MILLISECONDS)
                .map { it.view.text.toString() }
        )

        val dividerItemDecorator = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val dividerLineDrawable =
            ContextCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!
        dividerItemDecorator.setDrawable(dividerLineDrawable)

        // Guarded so that a rebuilt view reuses the existing adapter and its list instead of
        // starting empty.
        if (!::_recyclerAdapter.isInitialized) _recyclerAdapter =
            BralaVoThreadAdapter(this@BralaVoThreadFragment)

        with(requireView()
            .findViewById<RecyclerView>(R.id.thread_comments_recycler_view)) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(dividerItemDecorator)
            adapter = _recyclerAdapter
            // Paginate calls onLoadMore once the user scrolls within 5 items of the end. No
            // loading row is added, so progress shows only through the swipe spinner and the
            // loading screen.
            Paginate.with(this, this@BralaVoThreadFragment)
                .setLoadingTriggerThreshold(5)
                .addLoadingListItem(false)
                .build()
        }

        // The edit path runs only while edit mode is on and a comment is stored; otherwise the
        // text is posted as a new comment. The keyboard is hidden either way. The box is not
        // cleared here: the ScrollToTop state clears it after an edit.
        requireView().findViewById<MaterialButton>(R.id.thread_send_button).setOnClickListener {
            with(threadViewModel) {
                val message = requireView()
                    .findViewById<MaterialEditText>(R.id.thread_comment_edit_text).text.toString()
                if (isEditingComment && editedComment != null) {
                    editComment(editedComment!!.id, message)
                } else {
                    postComment(message)
                }
            }

            requireView()
                .findViewById<MaterialEditText>(R.id.thread_comment_edit_text).hideKeyboard()
        }

        // The visible list is emptied at once, then the view model refreshes. The spinner stays on
        // until a Dismissed or Empty state turns it off.
        requireView().findViewById<SwipeRefreshLayout>(R.id.thread_swipe_container)
            .setOnRefreshListener {
                _recyclerAdapter.submitList(null)
                threadViewModel.refreshComments()
            }

        // As on the wall's rows: the filled heart (shown while liked) unlikes, the unfilled one likes.
        requireView().findViewById<ImageView>(R.id.thread_like_filled_button)
            .setOnClickListener { threadViewModel.updateThreadIsLikedStatus(false) }
        requireView().findViewById<ImageView>(R.id.thread_like_unfilled_button)
            .setOnClickListener { threadViewModel.updateThreadIsLikedStatus(true) }
        // Only focuses the input and opens the keyboard; posting happens through the send button.
        requireView().findViewById<ImageView>(R.id.thread_comment_button)
            .setOnClickListener {
                requireView()
                    .findViewById<MaterialEditText>(R.id.thread_comment_edit_text).showKeyboard()
            }

        requireView().findViewById<ImageView>(R.id.thread_exit_comment_mode_button)
            .setOnClickListener { exitEditCommentMode() }

        // The thread is requested before BralaVoViewModel receives its component.
        threadViewModel.getThread()
        bralavoViewModel.setBralaVoParameters(navArgs.component)

        // With a transition key, the enter animation waits: it is started by onThreadUpdate or the
        // attachment listener, and the first comment page waits for the animation's end action.
        // Without a key, the first page is requested right away.
        navArgs.sharedTransitionKey?.let {
            postponeEnterTransition()
        } ?: threadViewModel.getPaginatedCommentsFromThread()

        // Reading the lazy property runs its initializer, which subscribes to pusher events; the
        // value itself is unused.
        pusherViewModel
    }

    /**
     * The position number is appended directly after the report subject text, so position 3 ends
     * the subject with "3".
     */
    override fun onReport(position: Int) {
        val currentContext = requireContext()
        sendEmail(
            context = currentContext,
            subject = getString(R.string.email_report_subject_bralavo_post) + position
        )
    }

    /**
     * Builds a deep link from the channel id and the popup position and copies it as plain text.
     * If the activity or clipboard service is missing, nothing is copied, but the success snackbar
     * still shows.
     */
    override fun onDelete(position: Int) {
        val threadLink = bralavoViewModel.getDeepLinkToThread(navArgs.channelId, position)

        val clipboard =
            activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText("", threadLink)
        clipboard?.primaryClip = clip

        showSnackbarFromFragment(
            message = resources.getString(R.string.bralavo_copy_link_success),
            colorResId = R.color.snackbar_green_background_color
        )
    }

    /**
     * Mirrors the input box into the edited row's text view so the row previews the change as it
     * is typed. This watcher is attached only in CommentToEditLoaded and removed in
     * exitEditCommentMode.
     */
    override fun afterTextChanged(editable: Editable?) {
        if (isEditingComment) editingViewHolder?.commentContentTextView?.text = editable
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Single dispatcher for the state LiveData of both view models and for comment status. The
     * when is used as a statement, so any subtype without a branch is ignored.
     */
    private fun updateThreadFragmentState(event: BralaVoState) {
        when (event) {
            is Dismissed -> {
                // Ends both the paging flag and the pull-to-refresh spinner.
                isLoadingComments = false
                requireView()
                    .findViewById<SwipeRefreshLayout>(R.id.thread_swipe_container)
                    .isRefreshing = false
            }
            is Refreshing -> {
                // Removing before observing keeps exactly one observer on commentsLiveData, even
                // when Refreshing arrives more than once.
                threadViewModel.commentsLiveData.removeObservers(this)
                observe(threadViewModel.commentsLiveData, this, this::onCommentListSubmit)
            }
            is MoreCommentsLoaded -> {
                // Example: isMore true sets hasMoreComments to false, so hasLoadedAllItems returns
                // false and Paginate keeps loading; isMore false stops it.
                lastCommentId = event.lastTimestamp
                hasMoreComments = !event.isMore
                isLoadingComments = false
            }
            is Cleared -> {
                // Jumps to the top of the list, then shows the green post-success snackbar.
                requireView()
                    .findViewById<RecyclerView>(R.id.thread_comments_recycler_view)
                    .scrollToPosition(0)

                showSnackbarFromFragment(
                    message = resources.getString(R.string.bralavo_post_comment_success),
                    colorResId = R.color.snackbar_green_background_color
                )
            }
            is Paused -> {
                // Only scrolls the comment list back to the top.
                requireView()
                    .findViewById<RecyclerView>(R.id.thread_comments_recycler_view)
                    .scrollToPosition(0)
            }
            is ScrollToTop -> {
                // Clears the box and leaves edit mode, which reruns the same clear, then shows the
                // edit-success snackbar.
                requireView()
                    .findViewById<MaterialEditText>(R.id.thread_comment_edit_text).setText("")
                exitEditCommentMode()
                showSnackbarFromFragment(
                    message = resources.getString(R.string.bralavo_edit_comment_success),
                    colorResId = R.color.snackbar_green_background_color
                )
            }
            is Empty -> {
                // Stops the spinner and reports a successful refresh.
                requireView()
                    .findViewById<SwipeRefreshLayout>(R.id.thread_swipe_container)
                    .isRefreshing = false
                showSnackbarFromFragment(
                    message = resources.getString(R.string.connection_refreshed_successfully),
                    colorResId = R.color.snackbar_green_background_color
                )
            }
            is ShowThreadOptionPopup -> {
                // The root view is passed only for layout parameters; with attachToRoot false, the
                // popup view is not added to it.
                val popupView = layoutInflater.inflate(
                    R.layout.popup_bralavo_thread_options,
                    requireView().findViewById<CoordinatorLayout>(R.id.main_root_view),
                    false
                )

                val popup = BralaVoThreadOptionPopup(
                    activity!!,
                    event.threadId,
                    event.user,
                    event.isThreadOwner,
                    popupView
                )
                // The popup acts as its own touch interceptor. Setting this fragment as listener
                // routes its actions to onEdit, onReply, onCopy, onReport and onDelete.
                with(popup) {
                    setTouchable(true)
                    setBackgroundDrawable(ColorDrawable())
                    setTouchInterceptor(this)
                    listener = this@BralaVoThreadFragment

                    // Centred over this fragment's root view.
                    showAtLocation(this@BralaVoThreadFragment.view, Gravity.CENTER, 0, 0)
                }
            }
            is ShowCommentOptionPopup -> {
                // Same setup as the thread popup, built for a comment id and the comment owner
                // flag.
                val popupView = layoutInflater.inflate(
                    R.layout.popup_bralavo_comment_options,
                    requireView().findViewById<CoordinatorLayout>(R.id.main_root_view),
                    false
                )

                val popup = BralaVoCommentOptionPopup(
                    activity!!,
                    event.commentId,
                    event.user,
                    event.isCommentOwner,
                    popupView
                )

                with(popup) {
                    setTouchable(true)
                    setBackgroundDrawable(ColorDrawable())
                    setTouchInterceptor(this)
                    listener = this@BralaVoThreadFragment

                    showAtLocation(this@BralaVoThreadFragment.view, Gravity.CENTER, 0, 0)
                }
            }
            is Offline -> {
                // Shows the post-deletion snackbar, then leaves the screen.
                showSnackbarFromFragment(
                    message = resources.getString(R.string.bralavo_delete_post_success),
                    colorResId = R.color.snackbar_green_background_color
                )
                findNavController().navigateUp()
            }
            is Retry -> {
                // Shows the comment-deletion snackbar and stays on the screen.
                showSnackbarFromFragment(
                    message = resources.getString(R.string.bralavo_delete_comment_success),
                    colorResId = R.color.snackbar_green_background_color
                )
            }
            is ThreadToShareLoaded -> {
                // Skipped when the fragment has no context. The shared link uses the channel from
                // navArgs and the thread id carried by the event.
                context?.let {
                    shareLink(it, bralavoViewModel.getDeepLinkToThread(navArgs.channelId, event.thread.id))
                }
            }
            is CommentToEditLoaded -> {
                // Any previous edit is closed first, so its row, listeners and watcher are reset
                // before the new ones are set.
                val comment = event.comment

                if (isEditingComment) exitEditCommentMode()
                isEditingComment = true

                editedComment = comment

                // The cast allows null when the row at commentPosition is not laid out. In that
                // case the field stays null until exitEditCommentMode unwraps it.
                editingViewHolder = (requireView()
                    .findViewById<RecyclerView>(R.id.thread_comments_recycler_view)
                    .findViewHolderForAdapterPosition(commentPosition!!) as CommentViewHolder?)

                // After any later layout change of the swipe container, this waits 200 ms and then
                // asks the scroll view to bring the edited row into view.
                requireView()
                    .findViewById<SwipeRefreshLayout>(R.id.thread_swipe_container)
                    .addOnLayoutChangeListener(View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                        commentPosition?.let {
                            // Handler() binds to the calling thread's looper. view?. skips the
                            // work if the view is gone by the time the delay ends.
                            Handler().postDelayed({
                                view?.findViewById<NestedScrollView>(R.id.thread_nested_scroll_view)
                                    ?.apply {
                                        requestChildFocus(
                                            getChildAt(0),
                                            editingViewHolder?.commentItemView
                                        )
                                    }
                            }, 200L)
                        }
                    }.also { editLayoutListener = it })

                (requireView().findViewById<MaterialEditText>(R.id.thread_comment_edit_text)).apply {
                    // Clearing and then appending leaves the cursor after the old message, ready
                    // for editing.
                    setText("")
                    append(editedComment!!.message)

                    requestFocus()
                    showKeyboard()
                    // The watcher is added after the box is filled, so the fill itself does not
                    // rewrite the row.
                    addTextChangedListener(this@BralaVoThreadFragment)
                }

                // Touches on the scroll view are consumed while a comment is being edited
                requireView()
                    .findViewById<NestedScrollView>(R.id.thread_nested_scroll_view)
                    .setOnTouchListener { _, _ -> true }
            }
        }
    }

    /**
     * Undoes everything CommentToEditLoaded set up. The flag is cleared first so that the
     * setText("") further down reaches a watcher that ignores it.
     */
    fun exitEditCommentMode() {
        isEditingComment = false
        requireView().findViewById<ImageView>(R.id.thread_exit_comment_mode_button).visibility =
            View.GONE
        requireView().findViewById<NestedScrollView>(R.id.thread_nested_scroll_view)
            .setOnTouchListener(null)
        editLayoutListener?.let {
            requireView().findViewById<SwipeRefreshLayout>(R.id.thread_swipe_container)
                .removeOnLayoutChangeListener(it)
        }
        editLayoutListener = null

        // Throws when no holder was found, so edit mode must not be left while the edited row is
        // off screen.
        val viewHolder = editingViewHolder!!
        viewHolder.itemView.setOnTouchListener(null)
        (viewHolder.commentItemView!!.findViewById<View>(R.id.comment_root_view)!! as ConstraintLayout)
            .setBackgroundColor(
                ContextCompat.getColor(context!!, R.color.white_100)
            )
        editingViewHolder = null

        requireView().findViewById<MaterialEditText>(R.id.thread_comment_edit_text).setText("")
        requireView().findViewById<MaterialEditText>(R.id.thread_comment_edit_text)
            .removeTextChangedListener(this@BralaVoThreadFragment)

        // Rebinding the row restores its text from the list data, replacing the preview written by
        // afterTextChanged.
        commentPosition?.let {
            _recyclerAdapter.notifyItemChanged(it)
        }
    }

    /**
     * Hands the paged list to the adapter, which replaces what it shows.
     */
    private fun onCommentListSubmit(comments: PagedList<BralaVoCommentDomainModel>) {
        _recyclerAdapter.submitList(comments)
    }

    /**
     * A null status is ignored; true hides the offline banner and false shows a snackbar that
     * stays.
     */
    private fun onConnectionStatusChange(isConnected: Boolean?) {
        isConnected?.let { connected ->
            if (connected) hideOfflineBanner()
            else showPermanentOfflineSnackbar()
        }
    }

    /**
     * Pusher events are passed straight to the thread view model, which decides what to update.
     */
    private fun updateComponent(component: PusherEvent) {
        threadViewModel.handlePusherUpdate(component)
    }

    private fun updateNetworkState(event: NetworkUIModel) {
        showFragmentError(
            networkUIModel = event
        )
    }

    /**
     * canSend!! throws on a null value. An enabled button is tinted with the event primary colour,
     * a disabled one with the disabled colour.
     */
    private fun onCommentTextValidationUpdate(canSend: Boolean?) {
        if (canSend!!) {
            requireView().findViewById<MaterialButton>(R.id.thread_send_button).isEnabled = true
            requireView().findViewById<ImageView>(R.id.thread_send_image_view)
                .setColorFilter(Color.parseColor(_eventColors.primaryColor), PorterDuff.Mode.SRC_IN)
        } else {
            requireView().findViewById<MaterialButton>(R.id.thread_send_button).isEnabled = false
            requireView().findViewById<ImageView>(R.id.thread_send_image_view)
                .setColorFilter(
                    ContextCompat.getColor(context!!, R.color.disabled_button_color),
                    PorterDuff.Mode.SRC_IN
                )
        }
    }

    /**
     * A null thread is ignored. isLoaded captures threadLoaded before it is set at the end, so the
     * avatar and its click listener are applied only on the first pass after a load or resume.
     */
    private fun onThreadUpdate(thread: BralaVoThreadDomainModel?) {
        thread ?: return

        val isLoaded = threadLoaded

        // Sticky threads show the attachment avatar and the sticky title, with an empty second
        // name part; details are hidden and the avatar cannot be clicked.
        if (thread.isSticky) {
            val avatarLayout = requireView().findViewById<PersonView>(R.id.thread_avatar_layout)

            val attachment = thread.stickyAvatarAttachment
            if (attachment != null && !isLoaded) {
                avatarLayout.setInitials(
                    "",
                    ""
                )
                avatarLayout.setAvatar(attachment.url)
            }

            thread.stickyTitle?.let {
                avatarLayout.setName(it, "")
            }

            avatarLayout.hideDetails()
            avatarLayout.disableClick()
        } else {
            // For normal threads, name and details are refreshed on every update, but the avatar
            // image or initials and the profile click are set only on the first pass.
            val user = thread.user

            val firstName = user.firstName
            val lastName = user.lastName

            requireView().findViewById<PersonView>(R.id.thread_avatar_layout).setName(
                firstName,
                lastName
            )

            requireView().findViewById<PersonView>(R.id.thread_avatar_layout).setDetails(
                position = user.position,
                company = user.company
            )

            if (!isLoaded) {
                val userAvatarAttachment = user.avatarAttachment
                if (userAvatarAttachment == null) {
                    requireView().findViewById<PersonView>(R.id.thread_avatar_layout).setInitials(
                        user.firstName,
                        lastName
                    )
                } else {
                    val url = userAvatarAttachment.url
                    // With NetworkPolicy.OFFLINE, Picasso skips the network and serves the avatar
                    // only from its cache; the result is cropped to a circle.
                    Picasso.get().load(
                        url
                    ).noFade().transform(
                        CircleBitmapCreator()
                    ).networkPolicy(
                        NetworkPolicy.OFFLINE
                    ).into(requireView().findViewById<PersonView>(R.id.thread_avatar_layout)
                        .findViewById<ImageView>(R.id.avatar_image_view),
                        AvatarLoadCallback(3, url, this@BralaVoThreadFragment))
                }

                requireView().findViewById<PersonView>(R.id.thread_avatar_layout)
                    .setOnViewClickListener {
                        onCopy(user.id)
                    }
            }
        }

        // The when is a statement, so a time model without a branch leaves the date unchanged.
        when (
            val uiModel = DateUtils.toTimeModel(
                thread.createdAt
            )
        ) {
            is JustNowTimeModel -> requireView().findViewById<PersonView>(R.id.thread_avatar_layout)
                .setDate(resources.getString(R.string.time_just_now_uppercase))
            is MinutesTimeModel -> requireView().findViewById<PersonView>(R.id.thread_avatar_layout)
                .setDate(
                    context!!.resources.getString(R.string.time_duration_minutes).format(
                        uiModel.minutes
                    )
                )
            is HoursTimeModel -> requireView().findViewById<PersonView>(R.id.thread_avatar_layout)
                .setDate(
                    context!!.getString(R.string.time_duration_hours, uiModel.hours).format()
                )
            is RelativeTimeText -> requireView().findViewById<PersonView>(R.id.thread_avatar_layout)
                .setDate(uiModel.text)
        }

        val message = thread.message

        // An empty message leaves the text view with whatever it showed before.
        if (message.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.thread_content_text_view)
                .text = message
        }

        // Exactly one heart is visible: filled while liked, unfilled otherwise.
        if (thread.isLiked) {
            requireView().findViewById<ImageView>(R.id.thread_like_unfilled_button).visibility =
                View.GONE
            requireView().findViewById<ImageView>(R.id.thread_like_filled_button).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.thread_like_unfilled_button).visibility =
                View.VISIBLE
            requireView().findViewById<ImageView>(R.id.thread_like_filled_button).visibility =
                View.GONE
        }

        requireView().findViewById<TextView>(R.id.thread_likes_counter_text_view)
            .text = thread.likesCount.toString()

        requireView().findViewById<TextView>(R.id.thread_comments_counter_text_view)
            .text = thread.commentsCount.toString()

        // The listener is set again on every update, so it always uses the latest thread's user.
        requireView().findViewById<ImageView>(R.id.thread_3_dots_button).setOnClickListener {
            threadViewModel.setupThreadOptionPopup(thread.user)
        }

        // With an image, a global layout listener is registered for the attachment; without one,
        // the postponed enter transition starts at once.
        thread.image?.let {
            val rootView = view!!
            rootView.viewTreeObserver.addOnGlobalLayoutListener(
                ThreadAttachmentLoadListener(
                    rootView,
                    this,
                    thread
                )
            )
        } ?: startPostponedEnterTransition()

        if (!threadLoaded) threadLoaded = true
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
