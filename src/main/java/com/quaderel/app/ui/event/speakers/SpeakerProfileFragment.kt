/*
 * Displays one speaker's profile and the sessions they take part in, using the navigation
 * arguments for ids. Data flows from four LiveData streams on SpeakerProfileViewModel into the
 * render methods below. An activity-scoped MainViewModel supplies the event colours and timezone
 * that both the profile and the session list need. Taps on sessions, other speakers and avatars
 * become navigation actions, session selection changes go back to the view model, and contact taps
 * open email, web or map. Injection in onAttach has to happen before either lazy view model is
 * first read.
 */
package com.quaderel.app.ui.event.speakers

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import app.analytics.events.AnalyticsEventLogger
import app.networkstate.NetworkUIModel
import com.quaderel.app.extension.authorizeIgnoringResult
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.session.SessionsRecyclerAdapter
import app.agenda2.AgendaSessionDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.viamedica.R
import app.navigation.actions.ActionGlobalAvatarPopup
import directions.ActionGlobalSessionDetail
import livedata.observeWith
import extensions.composeEmail
import extensions.openMap
import extensions.openWebSite
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_speaker_profile.*
import profile.PersonProfileListener
import routes.ComponentRouteFactory
import app.analytics2.ScreenOnTimeRecorder
import app.event.url.ComponentUrls
import app.injection2.ViewModelFactory
import app.speakers.PelraVanFragmentTag as SpeakersUIModel
import app.speakers.SpeakerProfileAction
import app.speakers.SpeakerProfileFragmentArgs
import app.speakers.SpeakersListAction

class SpeakerProfileFragment : Fragment(), PersonProfileListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private val args: SpeakerProfileFragmentArgs by navArgs()
    private lateinit var speakerSessionsAdapter: SessionsRecyclerAdapter

    /**
     * The first read gets the view model, passes it the fragment's argument bundle and subscribes
     * every render method before returning it. That read happens in onViewCreated, so the
     * observers exist before loading starts. It throws if the fragment has no arguments.
     */
    private val speakerProfileViewModel by lazy {
        val vm = ViewModelProviders.of(
            this,
            viewModelFactory
        )[SpeakerProfileViewModel::class.java]
        vm.setViewModelArguments(arguments!!)
        vm.stateLiveData.observeWith(this, ::updateFragmentState)
        vm.speakerLiveData.observeWith(this, ::showSpeaker)
        vm.sessionsLiveData.observeWith(this, ::showSpeakerSessions)
        vm.networkLiveData.observeWith(this, ::updateNetworkState)
        vm
    }

    /**
     * Scoped to the activity, so this is the same instance the host activity holds. It throws if
     * read while the fragment is detached.
     */
    private val mainViewModel by lazy {
        activity!!.let {
            ViewModelProviders.of(
                it,
                viewModelFactory
            )[MainViewModel::class.java]
        }
    }

    override fun onAttach(context: Context) {
        // Must run first, because viewModelFactory is null until now and both lazy view models
        // read it.
        AndroidSupportInjection.inject(this)

        // Screen time and the display event are both keyed by the same view tag plus the component
        // and speaker ids from the arguments.
        ViewTag.SpeakerProfileViewTag.let { viewTag ->
            ScreenOnTimeRecorder(viewTag, args.componentId, args.speakerId).start(this)
            AnalyticsEventLogger.logDisplayScreen(viewTag, args.componentId, args.speakerId)
        }

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_speaker_profile, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Results arrive asynchronously through showSpeaker and showSpeakerSessions, not as return
        // values.
        speakerProfileViewModel.loadSpeaker()
        speakerProfileViewModel.getSessionsForSpeaker()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only two state types lead to an action: one shows a ticket-limit dialog that can only be
     * closed with its OK button, and the other starts authorization. Null and any other state are
     * ignored.
     */
    private fun updateFragmentState(state: SpeakersUIModel?) {
        when (state) {
            is SpeakerProfileAction -> {
                val message = getString(R.string.session_ticket_limit_exceeded_error)
                AlertDialog.Builder(context!!)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .setCancelable(false)
                    .create().show()
            }
            is SpeakersListAction -> {
                // Assumes the host activity is MainActivity; any other host throws
                // ClassCastException.
                authorizeIgnoringResult(activity as MainActivity, ViewTag.SpeakerProfileViewTag)
            }
            else -> Unit
        }
    }

    private fun updateNetworkState(state: NetworkUIModel?) {
        showFragmentError(this, state)
    }

    private fun showSpeaker(model: SpeakerDomainModel?) {
        // A null emission leaves the current profile on screen.
        model?.let { speaker ->
            user_profile_layout.bindSpeakerProfile(this, mainViewModel.eventColors, speaker)
        }
    }

    private fun showSpeakerSessions(sessions: List<AgendaSessionDomainModel>?) {
        // A new adapter is built on every emission. It throws if the event colours or timezone are
        // not loaded yet, or if the list is null.
        speakerSessionsAdapter = SessionsRecyclerAdapter(
            mainViewModel.eventColors!!,
            mainViewModel.eventTimezone!!,
            ::onSessionClick,
            true,
            ::onSpeakerClick,
            ::onSessionSelectionChange
        )
        user_profile_layout
            .bindSpeakerProfileSessions(
                speakerSessionsAdapter,
                sessions!!
            )
    }

    private fun onSessionClick(session: AgendaSessionDomainModel) {
        // The URL is built from this event and the tapped session's own agenda component, not the
        // speaker's component.
        val sessionUrl = ComponentUrls.buildSessionUrl(
            args.eventId,
            session.agendaComponentId,
            session.sessionId
        )
        navigateSafelyFromFragment(
            this,
            ActionGlobalSessionDetail(
                args.eventId,
                session.agendaComponentId,
                sessionUrl,
                true
            )
        )
    }

    private fun onSpeakerClick(speaker: SpeakerDomainModel) {
        // Opens another profile screen for the tapped speaker, using that speaker's own component
        // id.
        navigateSafelyFromFragment(
            this,
            ComponentRouteFactory.speakerProfileDirections(args.eventId, speaker.speakerComponentId, speaker.id)
        )
    }

    private fun onSessionSelectionChange(session: AgendaSessionDomainModel, selected: Boolean) {
        speakerProfileViewModel.handleSessionSelection(session, selected)
    }

    override fun onPersonClicked(person: IPerson) {
        navigateSafelyFromFragment(
            this, ActionGlobalAvatarPopup(person)
        )
    }

    override fun onEmailClicked(email: String?) {
        // Does nothing while detached; otherwise the email may be null and is passed on unchanged,
        // as are the website and address below.
        context?.let { composeEmail(it, email) }
    }

    override fun onWebsiteClicked(website: String?) {
        context?.openWebSite(website)
    }

    override fun onAddressClicked(address: String?) {
        context?.openMap(address)
    }
}
