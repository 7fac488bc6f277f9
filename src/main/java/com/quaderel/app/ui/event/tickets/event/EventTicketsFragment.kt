/*
 * Shows the user's event ticket reservations in a list and opens a ticket dialog when one is
 * chosen, either from a tap passed on by the adapter or from a result returned by a search screen.
 * onViewCreated builds the adapter, sets up the recycler view, then asks TicketsViewModel to
 * initialize and load tickets. The lazily created view model's observers push each new list into
 * the adapter and switch between the list and an empty placeholder. Both selection paths read the
 * current user from the view model and share the navigationPending flag, which onFragmentShown
 * clears.
 */
package com.quaderel.app.ui.event.tickets.event

import dagger.android.support.AndroidSupportInjection
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import app.fragment.VisibilityAwareFragment
import app.ui.diff.AgendaSessionTicketListener
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.event.tickets.TicketsViewModel
import com.quaderel.app.ui.event.tickets.event.recycler.EventTicketAdapter
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import com.quaderel.viamedica.R
import event.tickets.EventTicketsDestinationListener
import app.injection2.ViewModelFactory
import kotlinx.android.synthetic.main.fragment_tickets_event.*
import livedata.observe
import androidx.navigation.fragment.findNavController
import androidx.core.content.ContextCompat
import app.navigation.actions.ActionGlobalTicketDialogFragment
import bq.hideView
import bq.showView
import java.util.concurrent.atomic.AtomicBoolean

class EventTicketsFragment :
    VisibilityAwareFragment(),
    AgendaSessionTicketListener {

    /**
     * Added in onResume and removed in onPause, so it is registered only while the fragment is
     * resumed.
     */
    private val destinationChangedListener = EventTicketsDestinationListener(this, 0)

    /**
     * Differs from the other listener only in its integer argument and in being tied to the view's
     * lifetime.
     */
    private val viewDestinationChangedListener = EventTicketsDestinationListener(this, 1)

    // Set once a ticket screen is opened, so a second tap does not navigate again until the fragment is shown again
    val navigationPending = AtomicBoolean(false)

    /**
     * Set by AndroidSupportInjection in onAttach; reading either view model before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The observers are attached inside this lazy block, so they are added once per fragment
     * instance, on first read, and not again when the view is recreated.
     */
    private val _ticketsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(
            TicketsViewModel::class.java
        ).apply {
            observe(
                networkLiveData,
                this@EventTicketsFragment
            ) { showFragmentError(it) }
            // A null list and an empty list both show the placeholder, and submitList is given the
            // raw value, null included.
            observe(eventTicketsLiveData, this@EventTicketsFragment) { eventTickets ->
                _ticketsAdapter.submitList(eventTickets)
                if (eventTickets.isNullOrEmpty()) {
                    tickets_event_recycler_view.hideView()
                    tickets_event_empty_placeholder.showView()
                } else {
                    tickets_event_empty_placeholder.hideView()
                    tickets_event_recycler_view.showView()
                }
            }
        }
    }

    /**
     * The list observer submits to this adapter, so it must be assigned before _ticketsViewModel
     * is first read, as onViewCreated does.
     */
    lateinit var _ticketsAdapter: EventTicketAdapter

    /**
     * Scoped to the activity rather than this fragment, and activity!! throws if this is first
     * read while detached.
     */
    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(
            MainViewModel::class.java
        )
    }

    // ------------------- FRAGMENT LIFECYCLE ---------------------------------------------------

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so viewModelFactory is ready before any view model
        // is requested.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tickets_event, container, false)
    }

    override fun onFragmentShown() {
        setupSearchListener(SearchConfig.TicketReservationSearchConfig, false)
        // Clearing the flag here lets a ticket be opened again after the user comes back from the
        // dialog.
        navigationPending.set(false)
    }

    override fun onFragmentHidden() {
    }

    override fun onResume() {
        super.onResume()
        findNavController().addOnDestinationChangedListener(destinationChangedListener)
    }

    override fun onPause() {
        super.onPause()
        findNavController().removeOnDestinationChangedListener(destinationChangedListener)
    }

    override fun onDestroyView() {
        findNavController().removeOnDestinationChangedListener(viewDestinationChangedListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _ticketsAdapter = EventTicketAdapter(this)
        // Because the observers are not re-added on view recreation, any list the view model
        // already holds is pushed into the new adapter here.
        _ticketsViewModel.eventTicketsLiveData.value?.let { _ticketsAdapter.submitList(it) }
        initRecyclerView()
        _ticketsViewModel.initialize()
        _ticketsViewModel.loadUserTickets()
        // This second listener is added on every view creation and removed in onDestroyView,
        // unlike the one paired in onResume and onPause.
        findNavController()
            .addOnDestinationChangedListener(viewDestinationChangedListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this request code is handled; the extra is dispatched by
        // its runtime type, and a missing extra or any other type is ignored.
        if (requestCode == 440 && resultCode == Activity.RESULT_OK) {
            data?.let {
                it.getSerializableExtra("SEARCH_RESULT_TICKETS")?.let { searchResult ->
                    when (searchResult) {
                        is EventTicketReservationDomainModel -> onEventTicketSelected(searchResult)
                        is AgendaSessionTicketReservationDomainModel -> onAgendaSessionTicketSelected(
                            searchResult
                        )
                    }
                }
            }
        }
    }

    // ------------------- INTERNAL METHODS -----------------------------------------------------

    private fun initRecyclerView() {
        val recyclerView = tickets_event_recycler_view

        val dividerItemDecoration = DividerItemDecoration(
            recyclerView.context,
            DividerItemDecoration.VERTICAL
        )
        // The !! throws if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(recyclerView.context, R.drawable.item_space_divider_1dp)!!
        )
        recyclerView.apply {
            addItemDecoration(dividerItemDecoration)
            // With no item animator, list updates are applied without change animations.
            itemAnimator = null
            adapter = _ticketsAdapter
        }
    }

    override fun onAgendaSessionTicketSelected(agendaSessionTicket: AgendaSessionTicketReservationDomainModel) {
        val currentUser = _ticketsViewModel.currentUserLiveData.value
        // getAndSet claims the flag atomically: the first tap after onFragmentShown reads false,
        // sets true and navigates, while a second tap reads true and is dropped.
        if (currentUser != null && !navigationPending.getAndSet(true)) {
            // The dialog action takes the agenda session ticket here and null for the event
            // ticket, the reverse of onEventTicketSelected.
            navigateSafelyFromFragment(
                ActionGlobalTicketDialogFragment(
                    currentUser,
                    _mainViewModel.eventColors,
                    agendaSessionTicket,
                    null
                )
            )
        }
    }

    fun onEventTicketSelected(eventTicket: EventTicketReservationDomainModel) {
        // As in the agenda path, the flag is only claimed when a user is known, so a tap before the
        // user loads leaves later taps free to navigate.
        val currentUser = _ticketsViewModel.currentUserLiveData.value
        if (currentUser != null && !navigationPending.getAndSet(true)) {
            currentUser.let {
                // Passes null for the agenda session ticket and the event ticket last, so the
                // dialog gets exactly one ticket kind.
                navigateSafelyFromFragment(
                    ActionGlobalTicketDialogFragment(
                        it,
                        _mainViewModel.eventColors,
                        null,
                        eventTicket
                    )
                )
            }
        }
    }

}
