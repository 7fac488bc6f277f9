package com.quaderel.app.ui.event.helpdesk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.AnalyticsEventLogger
import app.analytics2.ScreenOnTimeRecorder
import app.helpdesk.EventContext
import app.helpdesk.HelpDeskDefault
import app.helpdesk.HelpDeskFragmentArgs
import app.helpdesk.HelpDeskPersonAdapter
import app.helpdesk.InboxThreadAlreadyExists
import app.injection2.ViewModelFactory
import app.navigation.actions.ActionGlobalInboxThreadFragment
import app.ui.loading.ProgressBarController
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.viamedica.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The help desk component: the people who answer at the event's desk; tapping one opens the inbox thread with
 * them, the existing one if there is one.
 */
class HelpDeskFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs: HelpDeskFragmentArgs by navArgs()

    private val viewModel: HelpDeskViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(HelpDeskViewModel::class.java).also { vm ->
            vm.stateLiveData.observe(this, ::updateFragmentState)
            vm.networkLiveData.observe(this) { showFragmentError(it) }
            vm.personsLiveData.observe(this) { persons ->
                _adapter.submitList(persons)
                val empty = persons.isNullOrEmpty()
                requireView().findViewById<View>(R.id.help_desk_recycler_view).visibility = if (empty) View.GONE else View.VISIBLE
                requireView().findViewById<View>(R.id.help_desk_empty_placeholder).visibility = if (empty) View.VISIBLE else View.GONE
            }
        }
    }

    private val _adapter = HelpDeskPersonAdapter(object : Function1<Any?, Unit> {
        override fun invoke(person: Any?) {
            viewModel.onPersonChosen(person as UserDomainModel)
        }
    })

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        ScreenOnTimeRecorder(ViewTag.HelpDeskViewTag, navArgs.component.id, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(ViewTag.HelpDeskViewTag, navArgs.component.id)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setHelpDeskParameters(navArgs)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_help_desk, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(navArgs.component.label)
        LoadingScreenObserver(this, ProgressBarController(this), viewModel.loadingScreenLiveData)
        view.findViewById<RecyclerView>(R.id.help_desk_recycler_view).adapter = _adapter
        viewModel.personsLiveData.value?.let { _adapter.submitList(it) }
        viewModel.loadPersons()
    }

    private fun updateFragmentState(state: EventContext) {
        when (state) {
            is InboxThreadAlreadyExists -> {
                val thread = state.thread
                val name = thread.name ?: thread.user?.let { "${it.firstName} ${it.lastName}" } ?: getString(R.string.inbox_deleted_user)
                navigateSafelyFromFragment(ActionGlobalInboxThreadFragment(thread.id, name, null))
            }
            // No thread with the chosen person yet: the thread screen starts one (thread id -1)
            is HelpDeskDefault -> viewModel.chosenPerson?.let {
                navigateSafelyFromFragment(ActionGlobalInboxThreadFragment(-1, "${it.firstName} ${it.lastName}", it.id))
            }
        }
    }
}
