/*
 * Shows a contact person's profile and routes the profile's clicks to email, website, map and the
 * avatar popup. On attach it injects dependencies and starts screen-time and display analytics
 * keyed by the person's id. Once the view exists it binds the person with event colours from the
 * activity-scoped MainViewModel and sets the toolbar title. It then either hides the toolbar's
 * video call button or attaches a listener to it, depending on whether the id parses as an
 * integer. The inbox thread view model is created lazily, so it and its state observer exist only
 * once a video call is requested.
 */
package com.quaderel.app.ui.global.profile.contactperson

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.quaderel.app.extension.gone
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.firebase.analytics.ViewTag
import inboxthread.Idle as InboxThreadStateModel
import inboxthread.InboxThreadUIModel
import com.quaderel.app.ui.global.inbox.thread.InboxThreadViewModel
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.tormetor.model.TormeTorDomainModel
import com.quaderel.viamedica.R
import contact.ContactPersonFragmentArgs
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_contact_person.*
import app.navigation.actions.ActionGlobalAvatarPopup
import profile.PersonProfileListener
import app.analytics2.ScreenOnTimeRecorder
import livedata.observeWith
import app.analytics.events.AnalyticsEventLogger
import app.injection2.ViewModelFactory
import extensions.composeEmail
import extensions.openMap
import extensions.openWebSite

class ContactPersonFragment : Fragment(), PersonProfileListener {

    /**
     * Set by AndroidSupportInjection in onAttach, and both lazy view models read it, so neither
     * may be touched before onAttach.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory

    private val navArgs: ContactPersonFragmentArgs by navArgs()
    /**
     * Scoped to the host activity, so it is shared with other fragments of that activity. It
     * throws if first used while the fragment is detached.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }
    /**
     * The observer is registered inside the lazy initializer, so state updates start only on first
     * access, which here is the video call tap.
     */
    private val inboxThreadViewModel: InboxThreadViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(InboxThreadViewModel::class.java).apply {
            stateLiveData.observeWith(this@ContactPersonFragment, ::updateFragmentState)
        }
    }

    /**
     * Injection runs before super.onAttach so that the injected factory is ready before any later
     * lifecycle step uses it.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        val viewTag = ViewTag.ContactPersonViewTag
        val id = navArgs.contactPerson.id

        ScreenOnTimeRecorder(viewTag, null, id).start(this)
        AnalyticsEventLogger.logDisplayScreen(viewTag, itemId = navArgs.contactPerson.id)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_contact_person, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // TormeTorDomainModel instances get their own binding, and every other person is bound
        // generically. Passing this fragment as the listener sends profile clicks to the callbacks
        // below.
        navArgs.contactPerson.let {
            if (it is TormeTorDomainModel)
                partner_contact_person_profile_layout.bindTormeTor(
                    this,
                    mainViewModel.eventColors,
                    it
                )
            else
                partner_contact_person_profile_layout.bindPerson(
                    this,
                    mainViewModel.eventColors,
                    it
                )
        }
        setToolbarTitle(navArgs.toolbarTitle)

        // The video call listener is only set when the id is not numeric or the button is not found
        navArgs.contactPerson.id.toIntOrNull()?.let {
            // An id such as "42" parses to 42, so the video call button is hidden. An id such as
            // "abc" gives null, and the listener branch runs.
            activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)
                ?.findViewById<ImageView>(R.id.appbar_video_call_button)
                ?.let { button -> button.gone() }
        } ?: run {
            // The first tap creates the inbox thread view model through its lazy initializer
            // before joinVideoCall runs.
            activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)
                ?.setOnVideoCallListener { inboxThreadViewModel.joinVideoCall() }
        }

    }

    private fun updateFragmentState(state: InboxThreadUIModel) {
        if (state is InboxThreadStateModel) return
    }

    /**
     * Opens the avatar popup for the tapped person, and that popup needs the person's
     * avatarAttachment to be non-null.
     */
    override fun onPersonClicked(person: IPerson) {
        navigateSafelyFromFragment(ActionGlobalAvatarPopup(person))
    }

    override fun onEmailClicked(email: String) {
        context?.let { composeEmail(it, email) }
    }

    override fun onWebsiteClicked(website: String) {
        context?.openWebSite(website)
    }

    override fun onAddressClicked(address: String) {
        context?.openMap(address)
    }

}
