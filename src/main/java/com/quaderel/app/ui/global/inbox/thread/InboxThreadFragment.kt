/*
 * Shows one inbox conversation: a paged message list, a compose bar with a send button, and the
 * other person's avatar in the shared app bar. Both view models are created lazily, and their
 * observers are attached in that same first access, so the first use in onViewCreated wires
 * everything up. The current-user callback builds the adapter and paginator and then sets
 * viewModelReady. UI models from the thread view model pass through updateFragmentState, which
 * keeps the paging fields threadId, isLoadingMessages, hasMorePages and nextMessageId. Those
 * fields drive onLoadMore, and they also drive the connection-based refresh in onResume.
 */
package com.quaderel.app.ui.global.inbox.thread

import dagger.android.support.AndroidSupportInjection
import app.analytics.events.AnalyticsEventLogger
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.applyInsetsListener
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.hideOfflineBanner
import com.quaderel.app.extension.loadAvatar
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.viamedica.R
import com.rengwuxian.materialedittext.MaterialEditText
import com.squareup.picasso.Picasso
import androidx.core.content.ContextCompat as ContextColorCompat
import app.inbox.chat.InboxThreadAdapter
import app.inbox.chat.InboxThreadCallbacks
import app.domain.inbox.InboxMessageDomainModel
import inboxthread.Idle
import inboxthread.InboxAdapterObserver
import inbox.InboxLayoutListener
import inboxthread.InboxThreadArgs
import inboxthread.InboxThreadUIModel
import inboxthread.MessageReceived
import inboxthread.MessageSent
import inboxthread.MessageUpdated
import inboxthread.MessagesLoaded
import inboxthread.ObserveMessages
import inboxthread.ThreadLoaded
import inboxthread.ThreadSelected
import inboxthread.Unknown
import livedata.observeWith
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.navigation.actions.ActionGlobalUserProfileFragment
import app.notification.PushNotificationHelper
import optional.BannerOptional
import com.paginate.Paginate
import com.paginate.recycler.LoadingListItemCreator
import app.ui.loading.ProgressBarController
import app.analytics2.ScreenOnTimeRecorder
import support.textChanges
import app.injection2.ViewModelFactory
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Acts as the paginator's callback through Paginate.Callbacks and as the adapter's callback for
 * resending a message through InboxThreadCallbacks.
 */
internal class InboxThreadFragment : Fragment(), Paginate.Callbacks, InboxThreadCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The first access, at the LoadingScreenObserver call in onViewCreated, creates the view model
     * and registers every observer below with this fragment as owner, so they are registered once
     * per view model access path rather than per call site.
     */
    private val inboxThreadViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(InboxThreadViewModel::class.java)
            .apply {
                stateLiveData.observeWith(this@InboxThreadFragment, this@InboxThreadFragment::updateFragmentState)
                // The send button is enabled and tinted only while the view model reports the text
                // as valid; the non-null assertion means a null emission throws.
                messageValidationLiveData.observeWith(this@InboxThreadFragment) {
                    if (it!!) {
                        requireView().findViewById<MaterialButton>(R.id.inbox_message_send_button).isEnabled = true
                        // The enabled tint prefers the event's primary color string parsed by
                        // Color.parseColor and falls back to APP_MAIN_COLOR when the activity view
                        // model has no event colors.
                        mainViewModel.eventColors?.let { colorsUIModel ->
                            requireView().findViewById<ImageView>(R.id.inbox_message_send_image_view)
                                .setColorFilter(
                                    Color.parseColor(colorsUIModel.primaryColor),
                                    PorterDuff.Mode.SRC_IN
                                )
                        } ?: requireView().findViewById<ImageView>(R.id.inbox_message_send_image_view)
                            .setColorFilter(
                                ContextColorCompat.getColor(requireContext(), R.color.APP_MAIN_COLOR),
                                PorterDuff.Mode.SRC_IN
                            )
                    } else {
                        requireView().findViewById<MaterialButton>(R.id.inbox_message_send_button).isEnabled = false
                        requireView().findViewById<ImageView>(R.id.inbox_message_send_image_view)
                            .setColorFilter(
                                ContextColorCompat.getColor(requireContext(), R.color.disabled_button_color),
                                PorterDuff.Mode.SRC_IN
                            )
                    }
                }
                pagedListStatusLiveData.observeWith(this@InboxThreadFragment, this@InboxThreadFragment::updateFragmentState)
                networkLiveData.observeWith(this@InboxThreadFragment) { showFragmentError(it) }
                // Builds the adapter only once the logged-in user is known, because the adapter
                // needs that user's id, presumably to tell own messages from others'.
                currentUserLiveData.observeWith(this@InboxThreadFragment) {
                    inboxMessagesRecyclerAdapter =
                        InboxThreadAdapter(this@InboxThreadFragment, it!!.id, mainViewModel.eventColors)
                            .apply {
                                registerAdapterDataObserver(InboxAdapterObserver(this@InboxThreadFragment, 0))
                            }

                    requireView().findViewById<RecyclerView>(R.id.inbox_messages_recycler_view).run {
                        adapter = inboxMessagesRecyclerAdapter
                        // The paginator needs both an adapter and a layout manager on the list
                        if (adapter == null) {
                            throw IllegalStateException("Adapter needs to be set!")
                        }
                        if (layoutManager == null) {
                            throw IllegalStateException("LayoutManager needs to be set on the RecyclerView")
                        }
                        // Requests the next page through onLoadMore when the list nears
                        // its end; the 5 is passed as the threshold argument of this paginator.
                        Paginate.with(this, this@InboxThreadFragment)
                            .setLoadingTriggerThreshold(5)
                            .addLoadingListItem(false)
                            .setLoadingListItemCreator(LoadingListItemCreator.DEFAULT)
                            .build()
                    }

                    // A thread id of -1 means no thread exists yet, so message loading and read
                    // marking wait until ThreadSelected supplies one.
                    if (threadId != -1) {
                        setupInboxMessagesLiveData(threadId)
                        markThreadAsRead(threadId)
                    }

                    // From here on, onResume's connection observer may refresh messages; before
                    // this the adapter is not yet initialised.
                    viewModelReady = true
                }

                toUserLiveData.observeWith(this@InboxThreadFragment) { it?.let { user -> onThreadUserUpdate(user) } }
            }
    }
    /**
     * Scoped to the activity, so this view model and its event colors and connection state are
     * shared with the activity rather than owned by this fragment.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(MainViewModel::class.java)
            .apply {
                // Shows a system notification for a new inbox message unless the message belongs
                // to the thread that is open right now.
                inboxNewMessageLiveData.observeWith(this@InboxThreadFragment) { pushNotificationUIModel ->
                    pushNotificationUIModel?.let {
                        // Example: a deep link "x/y/17" splits into ["x", "y", "17"]; index 2
                        // gives 17, and when threadId is 17 no notification is shown. If a third
                        // segment is missing or not a number, the notification is always shown.
                        val deepLink = it.deepLink.split("/")
                        val inboxThreadIdIndex = 2
                        val inboxThreadId = deepLink.getOrNull(inboxThreadIdIndex)?.toIntOrNull()
                        if (inboxThreadId == null || inboxThreadId != threadId) {
                            pushNotificationHelper.showNotification(requireContext(), it)
                        }
                    }
                }
            }
    }
    /**
     * Set true by the current-user callback; it gates the message refresh done when the connection
     * comes back.
     */
    private var viewModelReady = false
    /**
     * True from onLoadMore until MessagesLoaded or ThreadSelected arrives, so the paginator cannot
     * start a second page request meanwhile.
     */
    private var isLoadingMessages = false
    private var hasMorePages = false
    /**
     * Paging cursor taken from the last MessagesLoaded and passed to the next load or refresh;
     * null after a thread switch.
     */
    private var nextMessageId: Long? = null
    private lateinit var inboxMessagesRecyclerAdapter: InboxThreadAdapter
    /**
     * Starts as the navigation argument in onCreate and can change later through ThreadSelected;
     * -1 means no thread yet.
     */
    private var threadId: Int = -1
    /**
     * Added to the list's view tree observer in onResume and removed in onPause, so it is
     * registered only while the fragment is resumed.
     */
    private val globalLayoutListener = InboxLayoutListener(this)
    @Inject
    lateinit var pushNotificationHelper: PushNotificationHelper
    private val navArgs by navArgs<InboxThreadArgs>()

    override fun onAttach(context: Context) {
        // Injection must run before anything reads viewModelFactory or pushNotificationHelper.
        AndroidSupportInjection.inject(this)
        // A threadId of -1 is logged with no item id, so screen time and the display event carry
        // the thread id only for an existing thread.
        ScreenOnTimeRecorder(ViewTag.InboxThreadViewTag, null, if (navArgs.threadId != -1) navArgs.threadId.toString() else null).start(this)
        AnalyticsEventLogger.logDisplayScreen(ViewTag.InboxThreadViewTag, itemId = if (navArgs.threadId != -1) navArgs.threadId.toString() else null)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied into a mutable field because the thread can be created or switched while the
        // screen is open.
        threadId = navArgs.threadId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_inbox_thread, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // Hides the keyboard when leaving, and detaches the layout listener that onResume
        // attaches.
        hideKeyboard()
        requireView().findViewById<RecyclerView>(R.id.inbox_messages_recycler_view).viewTreeObserver.removeOnGlobalLayoutListener(
            globalLayoutListener
        )
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Observers from an earlier resume are removed first, so only one observer is active
        // while the fragment is resumed.
        mainViewModel.connectionLiveData.removeObservers(this)
        // When the connection is available, a known thread is refreshed from the current cursor,
        // but only after the current-user callback has run. The offline banner follows the same
        // flag both ways.
        mainViewModel.connectionLiveData.observeWith(this) { isAvailable ->
            if (isAvailable!! && threadId != -1 && viewModelReady) {
                inboxThreadViewModel.updateInboxMessages(threadId, nextMessageId)
            }
            if (isAvailable) {
                hideOfflineBanner()
            } else {
                showPermanentOfflineSnackbar()
            }
        }
        requireView().findViewById<RecyclerView>(R.id.inbox_messages_recycler_view).viewTreeObserver.addOnGlobalLayoutListener(
            globalLayoutListener
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager set below must exist before the current-user callback builds the
        // paginator, because that callback throws if it is missing.
        applyInsetsListener(requireView().findViewById<CoordinatorLayout>(R.id.inbox_thread_root_coordinator_layout))
        setToolbarTitle(navArgs.toolbarTitle)
        LoadingScreenObserver(this, ProgressBarController(this), inboxThreadViewModel.loadingScreenLiveData)
        requireView().findViewById<RecyclerView>(R.id.inbox_messages_recycler_view).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
        val drawable = ContextColorCompat.getDrawable(
            requireContext(),
            R.drawable.item_space_divider_1dp
        )
        dividerItemDecoration.setDrawable(drawable!!)
        requireView().findViewById<RecyclerView>(R.id.inbox_messages_recycler_view).addItemDecoration(dividerItemDecoration)
        // With event colors present, the send icon and the edit text's primary color use the
        // event's primary color; otherwise the XML defaults stay.
        mainViewModel.eventColors?.let {
            val eventColor = Color.parseColor(it.primaryColor)
            requireView().findViewById<ImageView>(R.id.inbox_message_send_image_view).setColorFilter(eventColor)
            requireView().findViewById<MaterialEditText>(R.id.inbox_message_comment_edit_text).setPrimaryColor(
                eventColor
            )
        }

        // Waits until typing has paused for 500 ms, so observeFields receives one text value per
        // pause instead of one per keystroke.
        val messageCommentChanges = requireView().findViewById<MaterialEditText>(R.id.inbox_message_comment_edit_text).textChanges().debounce(
            500, TimeUnit.MILLISECONDS
        )
        val composeMessageComment = messageCommentChanges.map<CharSequence> { event ->
            event.view.text.toString()
        }
        inboxThreadViewModel.observeFields(composeMessageComment)

        requireView().findViewById<MaterialButton>(R.id.inbox_message_send_button).setOnClickListener {
            val commentEditText = requireView().findViewById<MaterialEditText>(R.id.inbox_message_comment_edit_text)
            val message = commentEditText.text.toString()
            // Without a thread yet, the first message creates it with the thread's user.
            if (threadId == -1) {
                // listOfNotNull drops a null userId, giving an empty participant list in that
                // case.
                inboxThreadViewModel.createThread(message, listOfNotNull(navArgs.userId))
            } else {
                inboxThreadViewModel.sendMessage(message, threadId)
            }
            // Clearing the field also emits a text change, so after the debounce observeFields
            // receives an empty string.
            commentEditText.text?.clear()
        }
        // The app bar's video-call action is routed to this thread's view model while this screen
        // is shown.
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.setOnVideoCallListener { inboxThreadViewModel.joinVideoCall() }
        // The logged-in user request triggers the adapter and paginator setup; the thread request
        // later yields ThreadLoaded.
        inboxThreadViewModel.getCurrentLoggedInUser()
        inboxThreadViewModel.getInboxThread(navArgs.threadId)
        // If the view model already holds the other user, for example when it outlives a recreated
        // view, the app bar is filled at once; otherwise the user is fetched by the navigation
        // argument.
        inboxThreadViewModel.toUserLiveData.value?.let {
            onThreadUserUpdate(it)
        } ?: inboxThreadViewModel.getThreadUser(navArgs.userId)
    }

    /**
     * This method is called by our Paginator
     */
    override fun onLoadMore() {
        // Skips the request while a page is loading or while no thread exists yet; the flag is
        // cleared again by MessagesLoaded or ThreadSelected.
        if (!isLoadingMessages && threadId != -1) {
            isLoadingMessages = true
            inboxThreadViewModel.loadInboxMessages(threadId, nextMessageId)
        }
    }

    override fun resendMessage(message: InboxMessageDomainModel) {
        // Resends through the thread currently held by the fragment, which may differ from the
        // navigation argument after ThreadSelected.
        inboxThreadViewModel.resendMessage(message, threadId)
    }

    override fun isLoading(): Boolean {
        // Paginate does not call onLoadMore while this returns true.
        return isLoadingMessages
    }

    override fun hasLoadedAllItems(): Boolean {
        // Returns the hasMore value stored from the last MessagesLoaded; Paginate stops requesting
        // pages while this returns true.
        return hasMorePages
    }

    private fun updateFragmentState(uiModel: InboxThreadUIModel) {
        when (uiModel) {
            is MessagesLoaded -> {
                // Ends the in-flight page request and stores whether more pages exist and where
                // the next one starts.
                isLoadingMessages = false
                hasMorePages = uiModel.hasMore
                nextMessageId = uiModel.nextMessageId
            }
            is ObserveMessages -> {
                // Each emission switches between the empty-state placeholder and the list. It
                // hands a non-empty list to the adapter and marks a known thread as read.
                inboxThreadViewModel.messagesLiveData.observeWith(this) {
                    if (it.isNullOrEmpty()) {
                        requireView().findViewById<EmptyStatePlaceholder>(R.id.inbox_empty_messages_container).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.inbox_messages_recycler_view).visibility = View.GONE
                    } else {
                        requireView().findViewById<EmptyStatePlaceholder>(R.id.inbox_empty_messages_container).visibility = View.GONE
                        requireView().findViewById<RecyclerView>(R.id.inbox_messages_recycler_view).visibility = View.VISIBLE
                        inboxMessagesRecyclerAdapter.submitList(it)
                    }

                    if (threadId != -1) {
                        inboxThreadViewModel.markThreadAsRead(threadId)
                    }
                }
            }
            is MessageSent -> {
                // Scrolls to the newest message at the end of the list; with 12 items the target
                // position is 11.
                requireView().findViewById<RecyclerView>(R.id.inbox_messages_recycler_view)
                    .scrollToPosition(this.inboxMessagesRecyclerAdapter.itemCount - 1)
            }
            is MessageReceived -> {
                requireView().findViewById<RecyclerView>(R.id.inbox_messages_recycler_view)
                    .scrollToPosition(this.inboxMessagesRecyclerAdapter.itemCount - 1)
            }
            is MessageUpdated -> {
                requireView().findViewById<RecyclerView>(R.id.inbox_messages_recycler_view)
                    .scrollToPosition(this.inboxMessagesRecyclerAdapter.itemCount - 1)
            }
            is ThreadSelected -> {
                // Switching threads resets all paging state, so the next page request starts with
                // a null cursor. It then attaches message observation and marks the new thread as
                // read.
                threadId = uiModel.threadId
                isLoadingMessages = false
                hasMorePages = false
                nextMessageId = null
                inboxThreadViewModel.setupInboxMessagesLiveData(threadId)
                inboxThreadViewModel.markThreadAsRead(threadId)
            }
            is ThreadLoaded -> {
                val inboxThread = uiModel.thread
                val layoutParams =
                    (requireView().findViewById<ConstraintLayout>(R.id.inbox_message_main_container).layoutParams as CoordinatorLayout.LayoutParams)
                // A thread without a user hides the compose bar and drops the bottom margin to 0;
                // otherwise the margin reserves compose_bar_height for the bar.
                if (inboxThread.user == null) {
                    layoutParams.bottomMargin = 0
                    requireView().findViewById<Group>(R.id.inbox_message_compose_bar_group).visibility = View.GONE
                } else {
                    layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.compose_bar_height)
                    requireView().findViewById<Group>(R.id.inbox_message_compose_bar_group).visibility = View.VISIBLE
                    // Fetches the other user only if the view model does not hold one yet, so it
                    // is not requested twice.
                    val toUser = inboxThreadViewModel.toUserLiveData.value?.value
                    if (toUser == null) {
                        inboxThreadViewModel.getThreadUser(inboxThread.user!!.id)
                    }
                }
                // Reassigning the layout params makes the changed bottom margin take effect on the
                // view.
                requireView().findViewById<ConstraintLayout>(R.id.inbox_message_main_container).layoutParams = layoutParams
            }
            is Idle -> {
            }
            is Unknown -> {
            }
        }
    }

    /**
     * Fills the avatar in the activity's app bar; this only applies when the activity is a
     * MainActivity with a main toolbar.
     */
    private fun onThreadUserUpdate(bannerUserUIModel: BannerOptional<IPerson>) {
        bannerUserUIModel.value?.let { user ->
            val onAvatarClick: () -> Unit = {
                navigateSafelyFromFragment(
                    ActionGlobalUserProfileFragment((bannerUserUIModel.value!! as UserDomainModel).id, null, false)
                )
            }
            (activity as? MainActivity)?.run {
                // Tapping the avatar opens the profile of that user, whose id is read after
                // casting to UserDomainModel.
                findViewById<MeetingAppBar>(R.id.main_toolbar)?.run {
                    findViewById<FrameLayout>(R.id.appbar_person_avatar_container_frame_layout).apply {
                        setOnClickListener { onAvatarClick() }
                    }
                    // Shows the attachment image when one exists; otherwise clears the image and
                    // shows two uppercase initials, e.g. first name "jo" and last name "ng" give
                    // "JN".
                    user.avatarAttachment?.let {
                        Picasso.get().loadAvatar(
                            url = it.url,
                            target = findViewById(R.id.appbar_person_avatar_image_view)
                        )
                    } ?: run {
                        findViewById<ImageView>(R.id.appbar_person_avatar_image_view).setImageDrawable(null)
                        findViewById<TextView>(R.id.appbar_person_avatar_placeholder).text =
                            "${user.firstName[0].uppercaseChar()}${user.lastName[0].uppercaseChar()}"
                    }
                }
            }
        } ?: (activity as? MainActivity)?.run {
            // With no user, the image, the initials and the click listener are all cleared so
            // nothing stale remains.
            findViewById<MeetingAppBar>(R.id.main_toolbar)?.run {
                findViewById<ImageView>(R.id.appbar_person_avatar_image_view).setImageDrawable(null)
                findViewById<TextView>(R.id.appbar_person_avatar_placeholder).text = ""
                findViewById<FrameLayout>(R.id.appbar_person_avatar_container_frame_layout).apply {
                    setOnClickListener(null)
                }
            }
        }
    }

    companion object {
        /** The message list's first position. */
        const val INITIAL_INDEX = 0
    }
}
