/*
 * Shows the sessions of an agenda component so one can be picked for check-in. onAttach injects
 * dependencies and starts screen-time and display analytics for the component from the navigation
 * arguments. onViewCreated colours the views from the activity-wide MainViewModel, builds the
 * spinner and session adapters, and either starts the view model or replays the values it already
 * holds. LiveData observers, registered on the first access to the view model, push components,
 * the selected component, days and sessions into the spinner, day strip and list. Tapping a
 * session, or getting a result back from session search, navigates to check-in with the event id,
 * component id and session id.
 */
package com.quaderel.app.ui.event.admin.checkin.agenda

import dagger.android.support.AndroidSupportInjection
import app.navigation.agenda.ActionAgendaCheckInFragmentToCheckInFragment
import app.navigation.agenda.AgendaCheckInFragmentArgs
import app.navigation.agenda.AgendaSpinnerSetupTask
import app.analytics2.ScreenOnTimeRecorder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.session.SessionsRecyclerAdapter
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_agenda_check_in.*
import livedata.observeChanges
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.ui.loading.ProgressBarController
import agenda2.SpinnerAdapter
import app.analytics.events.AnalyticsEventLogger
import app.injection2.ViewModelFactory
import com.quaderel.app.extension.gone
import com.quaderel.app.extension.visible

class AgendaCheckInFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The observers are attached only once per fragment, on the first access, which happens in
     * onViewCreated. They use _spinnerAdapter and _sessionsAdapter, which are lateinit and only
     * assigned later in onViewCreated, so both must be set before any value is delivered.
     */
    private val _viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AgendaCheckInViewModel::class.java).apply {
            networkLiveData.observeChanges(this@AgendaCheckInFragment, { showFragmentError(it) })
            agendaComponentsLiveData.observeChanges(this@AgendaCheckInFragment, {
                onAgendaComponentsUpdate(it)
            })
            currentlySelectedComponentLiveData.observeChanges(this@AgendaCheckInFragment, { component ->
                component?.let {
                    setToolbarTitle(it.label)
                    // The spinner is moved to the entry with the same label, without animation, so
                    // it stays in step with a selection made in the view model.
                    val position = _spinnerAdapter.getPosition(it.label)
                    agenda_check_in_spinner.setSelection(position, false)
                }
            })
            daysLiveData.observeChanges(this@AgendaCheckInFragment, { days ->
                days?.let {
                    with(agenda_check_in_days_layout) {
                        setDays(it)
                        visible()
                    }
                }
            })
            sessionsLiveData.observeChanges(this@AgendaCheckInFragment, {
                it?.let { agendaItems ->
                    _sessionsAdapter.itemList = agendaItems
                }
            })
            daysWithSessionsLiveData.observeChanges(this@AgendaCheckInFragment, {
            })
        }
    }
    /**
     * Returns the same lazy instance, so reading it also registers the observers.
     */
    val viewModel: AgendaCheckInViewModel
        get() = _viewModel

    private val _mainViewModel by lazy {
        // Scoped to the activity, so this fragment shares colours and timezone with the rest of
        // the screen. activity!! throws if the fragment is not attached.
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }
    private val navArgs: AgendaCheckInFragmentArgs by navArgs()
    private lateinit var _eventColors: EventColorsDomainModel
    private lateinit var _spinnerAdapter: SpinnerAdapter
    private lateinit var _sessionsAdapter: SessionsRecyclerAdapter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory is set before either lazy
        // view model is built.
        AndroidSupportInjection.inject(this)
        ViewTag.AgendaCheckInViewTag.also { tag ->
            ScreenOnTimeRecorder(tag, navArgs.component.id, null).start(this)
            AnalyticsEventLogger.logDisplayScreen(tag, navArgs.component.id)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_agenda_check_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupSearchListener(SearchConfig.GeneralScheduleSearchConfig, false)

        LoadingScreenObserver(this, ProgressBarController(this), _viewModel.networkLiveData)

        // Both !! throw if the main view model has not loaded the event yet.
        _eventColors = _mainViewModel.eventColors!!
        val eventTimezone = _mainViewModel.eventTimezone!!
        // Color.parseColor throws IllegalArgumentException if the colour string cannot be parsed.
        val primaryColor = Color.parseColor(_eventColors.primaryColor)
        val accentColor = Color.parseColor(_eventColors.accentColor)
        agenda_check_in_collapsing_toolbar_layout.setContentScrimColor(primaryColor)
        agenda_check_in_spinner_container.setBackgroundColor(primaryColor)
        agenda_check_in_dropdown_arrow.setColorFilter(accentColor)
        agenda_check_in_choose_agenda_text_view.setTextColor(accentColor)
        // A day tapped in the strip is passed to the view model, which is expected to update
        // daysLiveData and sessionsLiveData.
        agenda_check_in_days_layout.setup(_eventColors) {
            _viewModel.changeDay(it)
        }
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextColorCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!)
        }
        agenda_check_in_recycler_view.addItemDecoration(dividerItemDecoration)
        // A session tap does nothing when no component is selected. Otherwise it opens check-in
        // for that event, component and session.
        _sessionsAdapter = SessionsRecyclerAdapter(_eventColors, eventTimezone, { session ->
            _viewModel.getCurrentlySelectedComponent()?.let {
                navigateSafelyFromFragment(
                    ActionAgendaCheckInFragmentToCheckInFragment(
                        CheckInUserSourceDomainModel.AgendaSession(
                            it.eventId,
                            it.id,
                            session.sessionId
                        )
                    )
                )
            }
        }, false, null, null)
        agenda_check_in_recycler_view.adapter = _sessionsAdapter
        _spinnerAdapter = SpinnerAdapter(context!!, _eventColors, 0)
        agenda_check_in_spinner.adapter = _spinnerAdapter
        // A null component list means the view model has not been set up yet, so it starts from
        // the navigation argument. If the list is already there, the new views are filled straight
        // from the values the view model holds, rather than waiting for the observers.
        if (_viewModel.agendaComponentsLiveData.value == null) {
            _viewModel.setup(navArgs.component)
        } else {
            onAgendaComponentsUpdate(_viewModel.agendaComponentsLiveData.value)
            _viewModel.daysLiveData.value?.let {
                with(agenda_check_in_days_layout) {
                    setDays(it)
                    visible()
                }
            }
            _viewModel.sessionsLiveData.value?.let {
                _sessionsAdapter.itemList = it
            }
        }

    }

    /**
     * There are three cases. Null or empty shows the placeholder. A single component hides both
     * the placeholder and the spinner, since there is nothing to choose. With more, for example 3
     * components, the spinner is refilled with their 3 labels.
     */
    private fun onAgendaComponentsUpdate(items: List<ComponentDomainModel>?) {
        when {
            items.isNullOrEmpty() -> {
                agenda_check_in_placeholder.visible()
            }
            items.size == 1 -> {
                agenda_check_in_placeholder.gone()
                agenda_check_in_spinner_container.gone()
            }
            else -> {
                _spinnerAdapter.apply {
                    // The adapter is cleared first so repeated updates replace the labels instead
                    // of adding to them.
                    clear()
                    addAll(items.map { it.label })
                }
                // Posting puts the setup task after the spinner's current message-queue work, once
                // the new labels are in place.
                agenda_check_in_spinner.post(AgendaSpinnerSetupTask(this))
                agenda_check_in_placeholder.gone()
                agenda_check_in_spinner_container.visible()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result of the session search screen
        if (requestCode == 427 && resultCode == Activity.RESULT_OK) {
            // data!! throws if a successful result has no Intent. A missing extra gives session id
            // 0.
            val sessionId = data!!.getIntExtra("SEARCH_RESULT_SESSION", 0)
            // As with a list tap, nothing happens when no component is selected. Other request
            // codes and cancelled results are ignored.
            _viewModel.getCurrentlySelectedComponent()?.also {
                navigateSafelyFromFragment(
                    ActionAgendaCheckInFragmentToCheckInFragment(
                        CheckInUserSourceDomainModel.AgendaSession(
                            it.eventId,
                            it.id,
                            sessionId
                        )
                    )
                )
            }
        }
    }

    /**
     * Returns null before the view is created or after it is destroyed.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    companion object {
        // @JvmField makes DEFAULT_ARG a plain static field for Java callers, with no getter.
        @JvmField
        val DEFAULT_ARG = 0
    }
}
