/*
 * Screen where the user types a new discussion question for a session and sends it. Text changes
 * pass through a debounce into the AlreNorViewModel, whose validation result enables or disables
 * the send button, and the button hands the text to sendNewPost. The view model's moderation state
 * then opens a moderation dialog or goes back up the stack, and its network state produces error
 * dialogs. Event colors come from the activity-wide MainViewModel and are stored in onViewCreated.
 */
package com.quaderel.app.ui.event.agenda.session.discussion.question

import app.analytics.events.AnalyticsEventLogger
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.agenda.session.discussion.AlreNorViewModel
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import com.rengwuxian.materialedittext.MaterialEditText
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableMap
import pridabex.ModerationState
import livedata.observe
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.event.args.ActionAddDiscussionQuestionFragmentToModerationDialog
import app.event.args.AddDiscussionQuestionFragmentArgs
import app.networkstate.ErrorMessage
import app.networkstate.NoInternet
import app.networkstate.ServerUnavailable
import app.ui.loading.ProgressBarController
import app.analytics2.ScreenOnTimeRecorder
import app.injection2.ViewModelFactory
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AddDiscussionQuestionFragment : Fragment() {

    /**
     * Both lazy view model providers below read this; as a lateinit it throws if either is first
     * touched before it has been assigned.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory

    private val args: AddDiscussionQuestionFragmentArgs by navArgs()

    /**
     * The observers are registered inside the lazy block, so they attach once per fragment
     * instance, on the first read of this property; in onViewCreated that first read is the
     * LoadingScreenObserver setup.
     */
    private val alreNorViewModel: AlreNorViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(AlreNorViewModel::class.java).apply {
                with(this@AddDiscussionQuestionFragment) {
                    observe(stateLiveData, this) {
                        when (it) {
                            // Waiting for moderation closes the keyboard and opens the moderation
                            // dialog with the session id and the event colors used for tinting.
                            ModerationState.waitingForModeration -> {
                                hideKeyboard()
                                navigateSafelyFromFragment(
                                    ActionAddDiscussionQuestionFragmentToModerationDialog(
                                        args.sessionId,
                                        _eventColors
                                    )
                                )
                            }
                            // A cleared question closes the keyboard and returns to the previous
                            // screen; any other state changes nothing here.
                            ModerationState.moderationCleared -> {
                                hideKeyboard()
                                findNavController().navigateUp()
                            }
                        }
                    }

                    // Offline and server-down states show fixed localized texts, ErrorMessage
                    // shows its own text, and every other network state goes to showFragmentError.
                    observe(networkLiveData, this) {
                        when (it) {
                            is NoInternet -> showErrorDialog(resources.getString(R.string.connection_offline_text))
                            is ServerUnavailable -> showErrorDialog(resources.getString(R.string.error_server_unavailable))
                            is ErrorMessage -> showErrorDialog(it.message)
                            else -> showFragmentError(it)
                        }
                    }

                    // Valid text gives the button the event's primary color as background and the
                    // secondary color as text; invalid text greys it out with the disabled color
                    // and white text.
                    observe(editTextValidationLiveData, this) { isValid ->
                        if (isValid!!) {
                            requireView().findViewById<MaterialButton>(R.id.add_question_button)
                                .apply {
                                    isEnabled = true
                                    backgroundTintList =
                                        ColorStateList.valueOf(Color.parseColor(_eventColors.primaryColor))
                                    setTextColor(Color.parseColor(_eventColors.secondaryColor))
                                }
                        } else {
                            requireView().findViewById<MaterialButton>(R.id.add_question_button)
                                .apply {
                                    isEnabled = false
                                    backgroundTintList =
                                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.disabled_button_color))
                                    setTextColor(ContextCompat.getColor(context, R.color.white_100))
                                }
                        }
                    }
                }
            }
    }

    /**
     * Alert with a single accept button whose only action is closing the dialog.
     */
    private fun showErrorDialog(message: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.accept_capital_letters) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Scoped to the activity, so every fragment of that activity gets this same instance, which
     * holds the event colors.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }
    /**
     * Assigned in onViewCreated; the button coloring and the moderation navigation read it later,
     * so it must be set before those observers fire.
     */
    private lateinit var _eventColors: EventColorsDomainModel

    /**
     * Starts the on-screen time recording and logs one screen display, both tagged with the
     * component id and the session id as text.
     */
    override fun onAttach(context: Context) {
        v0.g_2.inject(this)
        ScreenOnTimeRecorder(
            ViewTag.AgendaAlreNorNewQuestionView,
            args.componentId,
            args.sessionId.toString()
        ).start(this)
        AnalyticsEventLogger.logDisplayScreen(
            ViewTag.AgendaAlreNorNewQuestionView,
            args.componentId,
            args.sessionId.toString()
        )
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_add_discussion_question, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Closes the keyboard whenever the screen leaves the foreground so it does not stay over the
     * next screen.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LoadingScreenObserver(
            this,
            ProgressBarController(this),
            alreNorViewModel.loadingScreenLiveData
        )

        // Color.parseColor throws IllegalArgumentException if either color string is not a valid
        // color.
        _eventColors = mainViewModel.eventColors!!
        val primaryColor = Color.parseColor(_eventColors.primaryColor)
        val secondaryColor = Color.parseColor(_eventColors.secondaryColor)
        requireView().findViewById<MaterialEditText>(R.id.add_question_edit_text)
            .setPrimaryColor(primaryColor)

        // The button starts in the event colors; the validation observer later recolors it and
        // sets whether it is enabled.
        requireView().findViewById<MaterialButton>(R.id.add_question_button).apply {
            setTextColor(secondaryColor)
            backgroundTintList = ColorStateList.valueOf(primaryColor)
            setOnClickListener {
                // The view model's state observer leaves this screen once the question is sent.
                alreNorViewModel.sendNewPost(
                    args.eventId, args.componentId, args.sessionId,
                    requireView().findViewById<MaterialEditText>(R.id.add_question_edit_text).text.toString(), false
                )
            }
        }

        // Turns every text change event into the current question text
        val postLengthVerifier = { event: app.view.events.TextViewAfterTextChangeEvent -> event.view.text.toString() }
        // The 500 ms debounce passes text on only after typing pauses for half a second, so the
        // quick keystrokes a, ab, abc give observeFields one value, abc.
        alreNorViewModel.observeFields(
            ObservableMap(
                v0.g_2.afterTextChangeEvents(requireView().findViewById<MaterialEditText>(R.id.add_question_edit_text))
                    .debounce(500, TimeUnit.MILLISECONDS) as Observable<app.view.events.TextViewAfterTextChangeEvent>,
                postLengthVerifier
            )
        )

        // Puts focus on the question field right away so typing can start without a tap.
        requireView().findViewById<MaterialEditText>(R.id.add_question_edit_text).apply {
            requestFocus()
            bq.a_2.showKeyboard(this)
        }
    }
}
