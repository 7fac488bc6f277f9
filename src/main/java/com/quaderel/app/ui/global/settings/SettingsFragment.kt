/*
 * Wires the settings screen's buttons to navigation, the sign-in check, account deletion and
 * logout, and reacts to the SettingsViewModel's states. The view model is created lazily, and its
 * observers are attached when it is created, so its first use in onViewCreated also starts the
 * observing. Injection, screen-time recording and the screen-display analytics event all happen in
 * onAttach, before super.
 */
package com.quaderel.app.ui.global.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.analytics.events.AnalyticsEventLogger
import app.analytics2.ScreenOnTimeRecorder
import app.injection2.ViewModelFactory
import app.networkstate.LogOut
import app.ui.dialog.DismissDialogListener
import app.ui.loading.ProgressBarController
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.viamedica.R
import dagger.android.support.AndroidSupportInjection
import dialog.AlertDialogBuilder
import javax.inject.Inject
import livedata.observe

/** Settings, opened from my profile's toolbar: change e-mail or password, about the application, delete the account, log out. */
class SettingsFragment : Fragment() {

    companion object {
        const val NO_FLAG = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Observers are registered with the fragment as owner, and only once, because the lazy block
     * runs a single time for each fragment instance.
     */
    private val settingsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SettingsViewModel::class.java).apply {
            observe(stateLiveData, this@SettingsFragment, ::onStateUpdated)
            observe(networkLiveData, this@SettingsFragment) { showFragmentError(it) }
        }
    }

    override fun onAttach(context: Context) {
        // Injection has to come before anything reads viewModelFactory, which the lazy view model
        // needs.
        AndroidSupportInjection.inject(this)
        ScreenOnTimeRecorder(ViewTag.SettingsViewTag, null, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(ViewTag.SettingsViewTag)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress bar follows loadingScreenLiveData, which deleteAccount hands to its
        // subscription.
        LoadingScreenObserver(this, ProgressBarController(this), settingsViewModel.loadingScreenLiveData)
        // appVersion reads the version name from the installed package on each access.
        view.findViewById<TextView>(R.id.settings_version_text_view).text =
            getString(R.string.settings_version, settingsViewModel.appVersion)

        // Changing the e-mail or the password and deleting the account need a signed-in user.
        view.findViewById<View>(R.id.settings_change_email_button).setOnClickListener {
            whenAuthorized(ViewTag.ChangeEmailViewTag) {
                navigateSafelyFromFragment(ActionOnlyNavDirections(R.id.action_settingsFragment_to_changeEmailFragment))
            }
        }
        view.findViewById<View>(R.id.settings_change_password_button).setOnClickListener {
            whenAuthorized(ViewTag.ChangePasswordViewTag) {
                navigateSafelyFromFragment(ActionOnlyNavDirections(R.id.action_settingsFragment_to_changePasswordFragment))
            }
        }
        view.findViewById<View>(R.id.settings_about_button).setOnClickListener {
            navigateSafelyFromFragment(ActionOnlyNavDirections(R.id.action_settingsFragment_to_aboutApplicationFragment))
        }
        view.findViewById<View>(R.id.settings_delete_account_button).setOnClickListener {
            // Deletion passes the settings screen's own view tag, unlike the other guarded
            // actions, which pass the tag of the screen they open.
            whenAuthorized(ViewTag.SettingsViewTag) {
                // Nothing is deleted until Yes is pressed; the outcome arrives later through
                // onStateUpdated.
                AlertDialogBuilder(requireContext())
                    .setMessage(R.string.settings_delete_account_message)
                    .setPositiveButton(R.string.yes) { _, _ -> settingsViewModel.deleteAccount() }
                    .setNegativeButton(R.string.no, DismissDialogListener(0))
                    .show()
            }
        }
        // MainActivity answers LogOut with MainViewModel.logOutUser: the server ends the session, then the device forgets it.
        view.findViewById<View>(R.id.settings_log_out_button).setOnClickListener {
            (activity as MainActivity).mainViewModel.networkLiveData.postValue(LogOut.INSTANCE)
            // Returns to the dashboard, keeping it on the stack, as soon as the logout is asked
            // for, without waiting for the server.
            findNavController().popBackStack(R.id.dashboardFragment, false)
        }
    }

    /**
     * authorize reports true or false to the callback, and the action runs only on true.
     */
    private fun whenAuthorized(viewTag: ViewTag, action: () -> Unit) =
        authorize(activity as MainActivity, viewTag) { if (it) action() }

    private fun onStateUpdated(state: SettingsUIModel) {
        // AccountDeleted is the only state, so it is the only case handled.
        when (state) {
            is AccountDeleted -> {
                showSnackbarFromFragment(getString(R.string.settings_account_deleted), R.color.snackbar_green_background_color)
                // The same return to the dashboard as logout, which keeps the dashboard on the
                // stack because inclusive is false.
                findNavController().popBackStack(R.id.dashboardFragment, false)
            }
        }
    }
}
