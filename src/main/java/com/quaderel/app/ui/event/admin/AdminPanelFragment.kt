/*
 * Shows the admin panel screen, whose two check-in buttons each get an AdminPanelClickListener
 * that differs only by the index it is given. In onAttach the fragment injects its dependencies,
 * then starts screen-time recording and logs a screen display, both tagged with the component id
 * from the navigation arguments. The view model is created lazily, and its first access in
 * onViewCreated also subscribes the fragment to the state and network LiveData. Injection must
 * therefore finish before that first access, because the lazy block reads viewModelFactory.
 * Network errors are shown through showFragmentError.
 */
package com.quaderel.app.ui.event.admin

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import app.analytics2.ScreenOnTimeRecorder
import app.injection2.ViewModelFactory
import app.networkstate.NetworkUIModel
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.viamedica.R
import livedata.observe
import app.analytics.events.AnalyticsEventLogger
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_admin_panel.*
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.navigation.AdminPanelClickListener
import app.navigation.AdminPanelFragmentArgs
import app.ui.loading.ProgressBarController

class AdminPanelFragment : Fragment() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val navArgs by navArgs<AdminPanelFragmentArgs>()
    /**
     * The lazy delegate runs the observe calls only once per fragment instance, so the observers
     * are never registered twice for the same view model.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AdminPanelViewModel::class.java).apply {
            stateLiveData.observe(this@AdminPanelFragment, this@AdminPanelFragment::updateFragmentState)
            networkLiveData.observe(this@AdminPanelFragment, this@AdminPanelFragment::updateNetworkState)
        }
    }

    private fun updateFragmentState(state: AdminPanelUIModel) { }

    private fun updateNetworkState(state: NetworkUIModel) {
        showFragmentError(state)
    }

    override fun onAttach(context: Context) {
        // Runs before anything reads viewModelFactory; touching the viewModel before this would
        // throw because the lateinit property is not yet set.
        AndroidSupportInjection.inject(this@AdminPanelFragment)

        // Tagged with the admin view tag and the component id, and bound to this fragment through
        // start(this).
        ScreenOnTimeRecorder(
            ViewTag.AdminViewTag,
            navArgs.component.id,
            null
        ).start(this)

        AnalyticsEventLogger.logDisplayScreen(ViewTag.AdminViewTag, navArgs.component.id)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_admin_panel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the first access of viewModel, so the view model is created and its observers
        // are attached here. The loading observer then watches the same networkLiveData.
        LoadingScreenObserver(this, ProgressBarController(this), viewModel.networkLiveData)
        // Index 0 goes to the event check-in button and index 1 to the agenda check-in button.
        admin_panel_event_check_in_button.setOnClickListener(AdminPanelClickListener(this, 0))
        admin_panel_agenda_check_in_button.setOnClickListener(AdminPanelClickListener(this, 1))
    }

}
