/*
 * Lists the agenda session ticket reservations from TicketsViewModel, or an empty placeholder when
 * there are none, and scrolls once to the first session that has not started. Tapping a ticket, or
 * getting one back from the search screen, opens the ticket dialog for the current user. Dagger
 * injection in onAttach must run before either lazily created view model is read. onViewCreated
 * builds the adapter before its first read of TicketsViewModel, and that read registers the
 * observers that feed the adapter. After that it calls initialize.
 */
package com.quaderel.app.ui.event.tickets.session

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
import app.networkstate.NetworkUIModel
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.event.tickets.TicketsViewModel
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import com.quaderel.viamedica.R
import app.fragment.VisibilityAwareFragment
import androidx.core.content.ContextCompat as ContextColorCompat
import kotlinx.android.synthetic.main.fragment_tickets_session.*
import livedata.observeChanges
import org.joda.time.DateTime
import app.navigation.actions.ActionGlobalTicketDialogFragment
import agenda.tickets.adapter.TicketReservationVerticalAdapter
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import app.injection2.ViewModelFactory
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class SessionTicketsFragment : VisibilityAwareFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory

    private lateinit var _ticketsAdapter: TicketReservationVerticalAdapter

    /**
     * The flag lives on the fragment rather than the view, so the scroll happens at most once per
     * fragment instance, even if the view is recreated.
     */
    private val isInitialScrollPending = AtomicBoolean(true)

    /**
     * Created on first access, which first happens in onViewCreated after the adapter exists. The
     * observers are registered only then and are tied to the fragment's own lifecycle.
     */
    private val _ticketsViewModel: TicketsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(TicketsViewModel::class.java)
            .apply {
                networkLiveData.observeChanges(
                    this@SessionTicketsFragment,
                    this@SessionTicketsFragment::updateNetworkState
                )
                agendaSessionTicketsLiveData.observeChanges(
                    this@SessionTicketsFragment,
                    this@SessionTicketsFragment::onAgendaSessionTicketsUpdate
                )
            }
    }
    private val _mainViewModel: MainViewModel by lazy {
        // Shared with the host activity, so this throws if it is read while the fragment is not
        // attached.
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(MainViewModel::class.java)
    }

    /**
     * Registers the ticket reservation search each time the fragment becomes visible.
     */
    override fun onFragmentShown() {
        setupSearchListener(SearchConfig.TicketReservationSearchConfig, false)
    }

    override fun onFragmentHidden() {
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        showFragmentError(networkUIModel)
    }

    /**
     * A null list and an empty list both hide the list and show the placeholder.
     */
    private fun onAgendaSessionTicketsUpdate(list: List<AgendaSessionTicketReservationDomainModel>?) {
        _ticketsAdapter.submitList(list)
        if (list.isNullOrEmpty()) {
            tickets_session_recycler_view.hide()
            tickets_session_empty_placeholder.show()
        } else {
            tickets_session_empty_placeholder.hide()
            tickets_session_recycler_view.show()
            // scroll once to the first session that has not started yet
            if (isInitialScrollPending.getAndSet(false)) {
                // Sessions with a null agendaSession or startTimestamp count as -1, so they are
                // never upcoming. For example, with starts [past, past, future, future], index is
                // 2. If every session has started, index is null and no scroll happens.
                val now = DateTime().millis
                val index = list.firstOrNull {
                    (it.agendaSession?.startTimestamp ?: -1L) > now
                }?.let { list.indexOf(it) }
                index?.let {
                    tickets_session_recycler_view.scrollToPosition(
                        it
                    )
                }
            }
        }
    }

    private fun onAgendaSessionTicketClick(agendaSessionTicketReservationDomainModel: AgendaSessionTicketReservationDomainModel) {
        // Does nothing while the current user has no value yet.
        _ticketsViewModel.currentUserLiveData.value?.let {
            navigateSafelyFromFragment(
                ActionGlobalTicketDialogFragment(
                    it,
                    _mainViewModel.eventColors,
                    agendaSessionTicketReservationDomainModel,
                    null
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result of the ticket search screen
        if (requestCode == 440 && resultCode == Activity.RESULT_OK && data != null) {
            val result = data.getSerializableExtra("SEARCH_RESULT_TICKETS")
            if (result != null) {
                // An event ticket goes in the fourth dialog argument and a session ticket in the
                // third, through the same path as a tap. Any other result type is ignored.
                when (result) {
                    is EventTicketReservationDomainModel -> {
                        _ticketsViewModel.currentUserLiveData.value?.let {
                            navigateSafelyFromFragment(
                                ActionGlobalTicketDialogFragment(
                                    it,
                                    _mainViewModel.eventColors,
                                    null,
                                    result
                                )
                            )
                        }
                    }
                    is AgendaSessionTicketReservationDomainModel -> {
                        onAgendaSessionTicketClick(result)
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before any lazy view
        // model can use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_tickets_session, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be assigned before the first read of _ticketsViewModel below, because
        // that read registers the observer that submits lists to it.
        _ticketsAdapter = TicketReservationVerticalAdapter(
            _mainViewModel.eventColors,
            ::onAgendaSessionTicketClick
        )
        // Shows any list the view model already holds, without waiting for the observer.
        _ticketsViewModel.agendaSessionTicketsLiveData.value?.let { _ticketsAdapter.submitList(it) }
        tickets_session_recycler_view.apply {
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                    .apply {
                        setDrawable(
                            ContextColorCompat.getDrawable(
                                context, R.drawable.item_space_divider_1dp
                            )!!
                        )
                    }
            )
            // With the animator removed, submitted lists update rows without change animations.
            itemAnimator = null
            adapter = _ticketsAdapter
        }
        // Called after the observers are registered and the adapter is attached, so the data it
        // produces reaches the list.
        _ticketsViewModel.initialize()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
