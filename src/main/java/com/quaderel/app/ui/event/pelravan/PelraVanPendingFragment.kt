/*
 * Shows a component's pending invitations in a list and reacts to the actions on each row. Every
 * view-model observer is registered once, on the first use of the lazy view model in
 * onViewCreated, with the fragment as owner. The view model gets the component from the arguments
 * and then loads the meetings, and its pending list drives onMeetingsUpdate. Row taps come back
 * through the BusinessMatchingCallbacks overrides. Those overrides either go to other screens or
 * ask the view model, whose answer arrives through stateLiveData.
 */
package com.quaderel.app.ui.event.pelravan

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.fragment.VisibilityAwareFragment
import app.injection2.ViewModelFactory
import app.navigation.actions.ActionGlobalInboxThreadFragment
import app.navigation.actions.ActionGlobalPelraVanMeetingFragment
import app.navigation.actions.ActionGlobalUserProfileFragment
import callbacks.BusinessMatchingCallbacks
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.gone
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.visible
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragmentType
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingNavigationOrigin
import com.quaderel.app.ui.event.pelravan.recycler.PelraVanRecyclerAdapter
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.domain.component.info.ComponentInfoModelMapper
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.viamedica.R
import dagger.android.support.AndroidSupportInjection
import livedata.observeChanges
import navigation.InboxThreadAlreadyExistsState
import navigation.InboxThreadDoesNotExistState
import navigation.PelraVanFragmentArgs
import navigation.PendingFragmentClickListener

/**
 * The pending invitations of a business matching component, sent and received, on the second tab
 * of [PelraVanFragment]. A tap on an invitation opens it for accepting.
 */
class PelraVanPendingFragment : VisibilityAwareFragment(), BusinessMatchingCallbacks {

    /**
     * Set by AndroidSupportInjection in onAttach. It must be set before pelraVanViewModel or the
     * MainViewModel lookup is first reached, or the lateinit read throws.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The component in these arguments feeds setup, the adapter's component info and the meeting
     * screen opened from a row.
     */
    val navArgs by navArgs<PelraVanFragmentArgs>()

    /**
     * Being lazy, the three observers are attached only once for the fragment, even when the view
     * is created again. They use the fragment itself as lifecycle owner.
     */
    val pelraVanViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[PelraVanViewModel::class.java].apply {
            pendingMeetingsLiveData.observeChanges(this@PelraVanPendingFragment, ::onMeetingsUpdate)
            networkLiveData.observeChanges(this@PelraVanPendingFragment) { showFragmentError(it) }
            stateLiveData.observeChanges(this@PelraVanPendingFragment) {
                // An existing thread opens with its own id and name. Otherwise the thread screen
                // gets -1, the user's first and last name joined by a space, and the user's id.
                when (it) {
                    is InboxThreadAlreadyExistsState -> navigateSafelyFromFragment(ActionGlobalInboxThreadFragment(it.thread.id, it.thread.name, null))
                    is InboxThreadDoesNotExistState -> navigateSafelyFromFragment(
                        ActionGlobalInboxThreadFragment(-1, "${it.user.firstName} ${it.user.lastName}", it.user.id)
                    )
                }
            }
        }
    }

    /**
     * A new adapter is built for each created view.
     */
    private lateinit var meetingsAdapter: PelraVanRecyclerAdapter

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the factory is ready for every later lifecycle
        // call.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * The accepted-meetings layout is reused here. The parts a pending list has no use for are
     * hidden in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_business_matching_accepted, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing true always puts the argument's component in place. That starts the observation
        // of the pending list, and loadMeetings needs it.
        pelraVanViewModel.setup(navArgs.component, true)
        // Scoped to the activity. Its event colours and timezone must already be set, or the !!
        // below throws a NullPointerException.
        val mainViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)[MainViewModel::class.java]
        // With isAcceptedTimeslot false, rows hide the reschedule button and a tap calls
        // onMeetingSelected rather than onMeetingDetails.
        meetingsAdapter = PelraVanRecyclerAdapter(
            pelraVanComponentInfo = ComponentInfoModelMapper.getPelraVanComponentInfo(navArgs.component),
            isAcceptedTimeslot = false,
            eventColors = mainViewModel.eventColors!!,
            pelraVanCallbacks = this,
            currentUserId = pelraVanViewModel.getCurrentUserId(),
            eventTimezone = mainViewModel.eventTimezone!!
        )
        view.findViewById<RecyclerView>(R.id.bm_accepted_recycler_view).adapter = meetingsAdapter
        // The day strip and the availability button are hidden because this list has no days.
        view.findViewById<View>(R.id.bm_accepted_days_layout).gone()
        view.findViewById<MaterialButton>(R.id.bm_accepted_determine_availability_button).gone()
        // The add button and the empty placeholder share one listener class, told apart only by
        // the second argument.
        view.findViewById<MaterialButton>(R.id.bm_accepted_add_meeting_button)
            .setOnClickListener(PendingFragmentClickListener(this, 0))
        view.findViewById<EmptyStatePlaceholder>(R.id.bm_accepted_empty_placeholder)
            .setOnClickListener(PendingFragmentClickListener(this, 1))
        // Runs after setup, because loadMeetings does nothing while no component is set.
        pelraVanViewModel.loadMeetings(false)
    }

    /**
     * submitList diffs against the shown list. An empty result hides the list and shows the
     * placeholder, and any non-empty one does the reverse.
     */
    private fun onMeetingsUpdate(meetings: List<PelraVanMeetingDomainModel>) {
        meetingsAdapter.submitList(meetings)
        if (meetings.isEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.bm_accepted_recycler_view).gone()
            requireView().findViewById<EmptyStatePlaceholder>(R.id.bm_accepted_empty_placeholder).visible()
        } else {
            requireView().findViewById<EmptyStatePlaceholder>(R.id.bm_accepted_empty_placeholder).gone()
            requireView().findViewById<RecyclerView>(R.id.bm_accepted_recycler_view).visible()
        }
    }

    override fun onFragmentShown() {}

    override fun onFragmentHidden() {}

    /**
     * Never reached from this list, since the adapter only calls it for accepted rows.
     */
    override fun onMeetingDetails(model: PelraVanMeetingDomainModel) {}

    /**
     * No local change is made here. The row goes away when the observed pending list drops it.
     */
    override fun deleteMeeting(model: PelraVanMeetingDomainModel) {
        pelraVanViewModel.deleteMeeting(model)
    }

    override fun startChat(user: UserDomainModel) {
        // The result comes back through stateLiveData and leads to the thread screen.
        pelraVanViewModel.checkIfThreadExists(user)
    }

    override fun openUserProfile(userId: String) {
        navigateSafelyFromFragment(ActionGlobalUserProfileFragment(userId, null, false))
    }

    override fun onMeetingSelected(model: PelraVanMeetingDomainModel) {
        // For a meeting from user "a" to user "b", the current user "a" gets "b", and the current
        // user "b" gets "a".
        val otherUser = if (model.fromUser.id == pelraVanViewModel.getCurrentUserId()) model.toUser else model.fromUser
        // Opens the meeting screen in Accept mode for this invitation, with this screen as origin.
        navigateSafelyFromFragment(
            ActionGlobalPelraVanMeetingFragment(navArgs.component, otherUser, PelraVanMeetingFragmentType.Accept(model), PelraVanMeetingNavigationOrigin.PelraVan)
        )
    }

    override fun rescheduleMeeting(model: PelraVanMeetingDomainModel) {}

    companion object {
        const val DEFAULT_CODE = 0
    }
}
