/*
 * Shows a session rating form: it loads the question set through a view model, adds one rating
 * widget per question to a container, collects their answers and sends them. In onViewCreated the
 * send button is tinted with the event colors, and the form is rebuilt from configuration the view
 * model already holds or is requested afresh. Observers set up when the view model is first read
 * build the widgets, react to a successful send and show network errors. Answers go to the view
 * model on every pause and are sent on button click. View lookups go through a cache that is
 * emptied when the view is destroyed.
 */
package com.quaderel.app.ui.event.agenda.session.rating

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.events.AnalyticsEventLogger
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.networkstate.ErrorMessage
import app.networkstate.NetworkUIModel
import app.networkstate.NoInternet
import app.networkstate.ServerUnavailable
import com.quaderel.app.extension.applyInsetsListener
import com.quaderel.app.extension.showFragmentError as handleNetworkState
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.rating.closed.ClosedQuestionRatingView
import com.quaderel.app.ui.widget.rating.stars.StarsRatingView
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import livedata.observe as observeLiveData
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.ui.rating.SessionRatingFragmentArgs
import app.views.openquestion.OpenQuestionRatingView
import app.ui.loading.ProgressBarController
import app.agenda.rating.AgendaSessionRatingDomainModel
import app.agenda.rating.AgendaSessionRatingResponseDomainModel
import app.agenda.rating.AgendaSessionRatingTypeOption
import response.ResponseProvider
import app.analytics2.ScreenOnTimeRecorder
import app.injection2.ViewModelFactory

class SessionRatingFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Maps a layout id to its found view; it must be cleared in onDestroyView, or a recreated view
     * hierarchy would be served views from the destroyed one.
     */
    private val viewCache = mutableMapOf<Int, View>()

    private val navArgsLazy = navArgs<SessionRatingFragmentArgs>()
    /**
     * The three observers are registered inside the lazy initializer, so they are set up once per
     * fragment instance, on the first read of the value, which happens in onViewCreated.
     */
    private val ratingViewModelLazy = lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SessionRatingViewModel::class.java).apply {
            observeLiveData(ratingLiveData, this@SessionRatingFragment, this@SessionRatingFragment::onRatingConfigurationUpdate)
            observeLiveData(ratingResultLiveData, this@SessionRatingFragment, this@SessionRatingFragment::onSendFeedbackSuccess)
            observeLiveData(networkLiveData, this@SessionRatingFragment, this@SessionRatingFragment::updateNetworkState)
        }
    }
    private val mainViewModelLazy = lazy {
        // Scoped to the activity, so the MainViewModel instance is shared with other fragments of
        // the same activity; activity!! throws if the fragment is not attached.
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }
    /**
     * Assigned in onViewCreated before any question view is built; the closed and open question
     * widgets read it, and reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var _eventColors : EventColorsDomainModel

    private fun getArgs(): SessionRatingFragmentArgs = navArgsLazy.value

    override fun onAttach(context: Context) {
        // Injection must run before anything reads viewModelFactory, which both lazy view models
        // need.
        AndroidSupportInjection.inject(this)
        ScreenOnTimeRecorder(
            ViewTag.AgendaSessionRating,
            getArgs().eventId,
            getArgs().sessionId.toString(),
        ).start(this)
        AnalyticsEventLogger.logDisplayScreen(ViewTag.AgendaSessionRating, getArgs().eventId, getArgs().sessionId.toString())
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_session_rating, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Only children that implement ResponseProvider add a response; any other child in the
     * container, and a view without an answer (no stars), is skipped.
     */
    private fun getResponsesFromViews(): List<AgendaSessionRatingResponseDomainModel> {
        return getCachedViewById<LinearLayout>(R.id.agenda_rating_container_linear_layout).children
            .filter { it is ResponseProvider }
            .mapNotNull { (it as ResponseProvider).response }
            .filter {
                // A null id list is kept; only an empty list drops the response, so a question
                // whose answer carries no ids at all is still sent.
                val answerIds = it.answerIdsResponse
                answerIds == null || answerIds.size > 0
            }
            .toList()
    }

    override fun onPause() {
        hideKeyboard()
        // Collected before super.onPause while the views still exist, so the view model holds the
        // latest answers each time the screen leaves the foreground.
        ratingViewModelLazy.value.storeRatingResponses(getResponsesFromViews())

        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the first read of the rating view model, so its observers are registered here.
        LoadingScreenObserver(this, ProgressBarController(this), ratingViewModelLazy.value.loadingScreenLiveData)

        applyInsetsListener(getCachedViewById<CoordinatorLayout>(R.id.agenda_rating_root_coordinator_layout))

        // The !! throws if the main view model has no colors yet, and Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        _eventColors = mainViewModelLazy.value.eventColors!!
        val primaryColor = Color.parseColor(_eventColors.primaryColor)
        val secondaryColor = Color.parseColor(_eventColors.secondaryColor)

        getCachedViewById<MaterialButton>(R.id.agenda_rating_send_feedback_button).apply {
            setTextColor(secondaryColor)
            backgroundTintList = ColorStateList.valueOf(primaryColor)
        }

        // The let block returns Unit, never null, so the request runs only when the view model
        // holds no configuration yet; after a view recreation the stored list rebuilds the form
        // without a new request.
        ratingViewModelLazy.value.ratingLiveData.value?.let { onRatingConfigurationUpdate(it) }
            ?: run { ratingViewModelLazy.value.getRatingQuestions(getArgs().componentId, getArgs().sessionId) }

        getCachedViewById<MaterialButton>(R.id.agenda_rating_send_feedback_button).setOnClickListener {
            // Responses are read from the views at click time, so the sent answers are those on
            // screen when the button is pressed.
            ratingViewModelLazy.value.sendRatingResponses(getArgs().eventId, getArgs().componentId, getArgs().sessionId, getResponsesFromViews())
        }
    }

    private fun onRatingConfigurationUpdate(sessionRating: List<AgendaSessionRatingDomainModel>?) {
        // The question views are built only once
        if (getCachedViewById<LinearLayout>(R.id.agenda_rating_container_linear_layout).childCount <= 1) {
            sessionRating?.let {
                it.forEach { question ->
                    when (question.type) {
                        AgendaSessionRatingTypeOption.STARS -> {
                            // context!! throws if this runs while the fragment is detached.
                            getCachedViewById<LinearLayout>(R.id.agenda_rating_container_linear_layout).addView(StarsRatingView(context!!).apply {
                                setData(question, getArgs().sessionId)
                            })
                        }

                        AgendaSessionRatingTypeOption.CLOSED_QUESTION -> {
                            getCachedViewById<LinearLayout>(R.id.agenda_rating_container_linear_layout).addView(ClosedQuestionRatingView(context!!).apply {
                                setData(question, getArgs().sessionId, _eventColors)
                            })
                        }
                        AgendaSessionRatingTypeOption.OPEN_QUESTION -> {
                            getCachedViewById<LinearLayout>(R.id.agenda_rating_container_linear_layout).addView(OpenQuestionRatingView(context!!).apply {
                                setQuestion(question, getArgs().sessionId, _eventColors)
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * The Boolean is ignored: any emission, even false or null, shows the thank-you snackbar and
     * leaves the screen.
     */
    private fun onSendFeedbackSuccess(success: Boolean?) {
        showSnackbarFromFragment(
            resources.getString(R.string.feedback_thank_you),
            R.color.snackbar_green_background_color
        )
        findNavController().navigateUp()
    }

    private fun updateNetworkState(state: NetworkUIModel) {
        // Offline, server-unavailable and message errors get a dialog; every other state goes to
        // the shared fragment handler.
        when (state) {
            is NoInternet -> showMessageDialog(resources.getString(R.string.connection_offline_text))
            is ServerUnavailable -> showMessageDialog(resources.getString(R.string.error_server_unavailable))
            is ErrorMessage -> showMessageDialog(state.message)
            else -> handleNetworkState(state)
        }
    }

    private fun showMessageDialog(message: String) {
        // The accept button has an empty handler, so pressing it only dismisses the dialog.
        MaterialAlertDialogBuilder(context!!).setMessage(message)
            .setPositiveButton(R.string.accept_capital_letters) { _, _ ->
            }
            .show()
    }

    /**
     * The cast is unchecked: asking for the wrong view type fails with a ClassCastException where
     * the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> getCachedViewById(resId: Int): T {
        var cachedView = viewCache[resId]
        if (cachedView == null) {
            // A miss, such as a read before the view exists, is not cached, so a later call
            // searches again.
            cachedView = view?.findViewById(resId)
            if (cachedView != null) {
                viewCache[resId] = cachedView
            }
        }
        return cachedView as T
    }
}
