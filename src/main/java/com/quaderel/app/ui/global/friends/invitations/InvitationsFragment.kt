/*
 * Shows the user's invitations in a divided RecyclerView with pull-to-refresh and an empty-state
 * placeholder. It asks InvitationsViewModel to reload when the fragment becomes visible, on a
 * pull, on the first connection before any list has arrived, and on a pusher ChannelsReset event.
 * The view model's first access subscribes this fragment to four of its LiveData streams. That
 * first access happens in onViewCreated, after onAttach has injected the factory. Results come
 * back through the observers: lists go to the adapter, UiState changes show snackbars or stop the
 * spinner, and network models go to showFragmentError.
 */
package com.quaderel.app.ui.global.friends.invitations

import invitations.InvitationsAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.fragment.VisibilityAwareFragment
import app.networkstate.NetworkUIModel
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.ui.main.MainViewModel
import app.pusher.event.PusherEvent
import com.quaderel.app.ui.pusher.PusherViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import app.injection2.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import bd.ErrorState
import bd.IdleState
import bd.LoadingState
import listener.InvitationListener
import bd.SuccessState
import bd.UiState
import javax.inject.Inject
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import util.InjectorRegistry
import app.ui.loading.ProgressBarController
import app.pusher.event.ChannelsReset
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show

class InvitationsFragment : VisibilityAwareFragment(), InvitationListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var _invitationsRecyclerAdapter: InvitationsAdapter
    /**
     * Because the value is lazy, the four observers are registered once per fragment instance,
     * with this fragment as the owner. Reading it before onAttach fails, because viewModelFactory
     * is still uninitialised.
     */
    val _invitationsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[InvitationsViewModel::class.java].apply {
            InjectorRegistry.observe(
                invitationsLiveData,
                this@InvitationsFragment,
                ::submitInvitations
            )
            InjectorRegistry.observe(
                stateLiveData,
                this@InvitationsFragment,
                ::updateInvitationsFragmentState
            )
            InjectorRegistry.observe(
                networkLiveData,
                this@InvitationsFragment,
                ::updateNetworkState
            )
            InjectorRegistry.observe(
                connectionLiveData,
                this@InvitationsFragment,
                ::onConnectionStatusChanged
            )
        }
    }

    /** The view model the invitation rows act on. */
    val viewModel: InvitationsViewModel
        get() = _invitationsViewModel

    /**
     * Scoped to the activity, so it is shared with other fragments of that activity. activity!!
     * throws if the fragment is detached.
     */
    private val _mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    /**
     * Also activity-scoped, and its first access subscribes to pusher events.
     */
    private val _pusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[PusherViewModel::class.java].apply {
            InjectorRegistry.observe(
                pusherLiveData,
                this@InvitationsFragment,
                ::updateInvitationsOnSocketMessage
            )
        }
    }

    /**
     * Set to true by the first delivered list and never reset. It stops reloads triggered by the
     * connection after that.
     */
    private var invitationsLoaded = false
    /**
     * Set to true when a connection change starts a load. It is cleared by a delivered list or an
     * ErrorState, so a second connected signal in between does not start another load.
     */
    private var isRefreshing: Boolean = false

    /**
     * Also used as the pull-to-refresh handler. It loads with showLoading = false, so the loading
     * screen is not requested.
     */
    override fun onFragmentShown() {
        _invitationsViewModel.loadInvitations(showLoading = false)
    }

    override fun onFragmentHidden() {/* not implemented*/
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before any lazy view
        // model is touched.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_invitations, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing loadingScreenLiveData is the first access to the view model here, which
        // registers its observers.
        LoadingScreenObserver(
            this,
            ProgressBarController(this),
            _invitationsViewModel.loadingScreenLiveData
        )

        val eventColors = _mainViewModel.getEventColors()

        // Despite its name, linearLayoutManager is a vertical DividerItemDecoration. It draws the
        // item_space_divider_1dp drawable, and the !! throws if that drawable cannot be loaded.
        val linearLayoutManager = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val dividerDrawable = ContextColorCompat.getDrawable(
            requireContext(),
            R.drawable.item_space_divider_1dp
        )
        linearLayoutManager.setDrawable(dividerDrawable!!)
        requireView().findViewById<RecyclerView>(R.id.invitations_recycler_view).addItemDecoration(linearLayoutManager)

        // The fragment is passed as the adapter's InvitationListener, along with the event colours
        // from the main view model.
        _invitationsRecyclerAdapter = InvitationsAdapter(
            requireContext(),
            this,
            eventColors
        )
        requireView().findViewById<RecyclerView>(R.id.invitations_recycler_view).apply {
            adapter = _invitationsRecyclerAdapter
        }

        // The spinner this starts is stopped by a SuccessState or an ErrorState.
        requireView().findViewById<SwipeRefreshLayout>(R.id.invitations_swipe_container)
            .setOnRefreshListener { onFragmentShown() }

        // Touching the lazy value subscribes to pusher messages
        _pusherViewModel
    }

    /**
     * A null list throws at the !!. The list is given to the adapter first, then the visibility is
     * switched: an empty list shows the placeholder and hides the list, and any other list does
     * the reverse.
     */
    private fun submitInvitations(invitations: List<Any>?) {
        invitationsLoaded = true
        isRefreshing = false
        _invitationsRecyclerAdapter.itemList = invitations!!

        if (invitations.isEmpty()) {
            requireView().findViewById<EmptyStatePlaceholder>(R.id.invitations_placeholder_container).show()
            requireView().findViewById<RecyclerView>(R.id.invitations_recycler_view).hide()
        } else {
            requireView().findViewById<EmptyStatePlaceholder>(R.id.invitations_placeholder_container).hide()
            requireView().findViewById<RecyclerView>(R.id.invitations_recycler_view).show()
        }
    }

    /**
     * Each UiState has its own effect. IdleState shows the invitation_accepted text and
     * LoadingState the invitation_cancelled text, both in green. SuccessState stops the spinner
     * and shows a refreshed message, but leaves isRefreshing as it is. ErrorState clears the flag
     * and the spinner without showing a message.
     */
    private fun updateInvitationsFragmentState(state: UiState) {
        when (state) {
            is IdleState -> {
                showSnackbarFromFragment(
                    message = getString(R.string.invitation_accepted),
                    colorResId = R.color.snackbar_green_background_color
                )
            }
            is LoadingState -> {
                showSnackbarFromFragment(
                    message = getString(R.string.invitation_cancelled),
                    colorResId = R.color.snackbar_green_background_color
                )
            }
            is SuccessState -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.invitations_swipe_container)
                    .isRefreshing = false
                showSnackbarFromFragment(
                    message = resources.getString(R.string.connection_refreshed_successfully),
                    colorResId = R.color.snackbar_green_background_color
                )
            }
            is ErrorState -> {
                isRefreshing = false
                requireView().findViewById<SwipeRefreshLayout>(R.id.invitations_swipe_container)
                    .isRefreshing = false
            }
            else -> {/* not implemented*/
            }
        }
    }

    private fun updateNetworkState(networkModel: NetworkUIModel) {
        showFragmentError(
            fragment = this,
            networkUIModel = networkModel
        )
    }

    /**
     * A null value throws at the !!. Example: when the app starts offline, false does nothing. A
     * later true, with nothing loaded and no load pending, starts one load.
     */
    private fun onConnectionStatusChanged(isConnected: Boolean?) {
        if (isConnected!! && !invitationsLoaded && !isRefreshing) {
            isRefreshing = true
            _invitationsViewModel.loadInvitations(showLoading = false)
        }
    }

    private fun updateInvitationsOnSocketMessage(pusherEvent: PusherEvent) {
        // Other pusher events are ignored here.
        if (pusherEvent is ChannelsReset) {
            _invitationsViewModel.loadInvitations(showLoading = false)
        }
    }

    private companion object {
        const val defaultIndex: Int = 0
    }
}
