/*
 * Shows one quiz or survey question at a time and sends the user's answers to
 * QuizQuestionViewModel. The lazy view models register their LiveData observers the first time
 * they are read, and onViewCreated does that first read. The loaded question redraws the header,
 * progress bar, navigation buttons and answer rows. State events can uncheck answers, move to a
 * completion screen, or show dialogs. Pusher events can delete the quiz while it is on screen, and
 * checkbox toggles go back to the view model as responses.
 */
package com.quaderel.app.ui.event.quiz.question

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.applyInsetsListener
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.resetToolbarElevation
import com.quaderel.app.extension.setToolbarElevated
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.pusher.PusherViewModel
import com.quaderel.app.ui.widget.quiz.TextQuizAnswerView
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.quiz.QuizQuestionModeDomainModel
import com.quaderel.viamedica.R
import gesture.MapGestureListener
import app.ui.loading.ProgressBarController
import app.analytics2.ScreenOnTimeRecorder
import app.analytics.events.AnalyticsEventLogger
import app.pusher.event.PusherEvent
import app.pusher.event.QuizDeleted
import app.networkstate.ErrorMessage
import app.networkstate.NetworkUIModel
import app.networkstate.NoInternet
import app.networkstate.ServerUnavailable
import app.quiz3.CheckboxQuizAnswerView
import app.quiz3.CheckedChangeListener
import app.quiz3.QuizAnswerListener
import app.quiz3.QuizHostCallback
import app.quiz3.RadioQuizAnswerView
import app.quiz.QuizAnswerDomainModel
import app.quiz.QuizResponseDomainModel
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver

import quizquestion.QuestionLoaded
import quizquestion.QuizLoading
import quizquestion.QuizQuestionClickListener
import quizquestion.QuizQuestionFragmentArgs
import quizquestion.QuizQuestionTouchListener
import quizquestion.QuizQuestionToQuizCompletionAction
import quizquestion.QuizQuestionToSurveyCompletionAction
import quizquestion.QuizQuestionUIModel
import quizquestion.QuizSubmitSuccess
import quizquestion.QuizSubmitting
import quizquestion.UncheckAnswers

import dialog.AlertDialogBuilder
import livedata.observeWith as observeLiveData
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import app.injection2.ViewModelFactory
import javax.inject.Inject

/**
 * The fragment passes itself as the CheckedChangeListener to each checkbox and radio answer view
 * it creates. It also passes itself to the click and touch listeners set in onCreateView and
 * onViewCreated.
 */
class QuizQuestionFragment : Fragment(), QuizHostCallback, CheckedChangeListener {

    private val args: QuizQuestionFragmentArgs by navArgs()
    private lateinit var eventColors: EventColorsDomainModel
    /**
     * The fragment creates this in onCreateView with a MapGestureListener bound to itself. It is
     * public and lateinit, so reading it before onCreateView throws.
     */
    lateinit var _gestureDetector: GestureDetector

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * All three observers are registered with the fragment as lifecycle owner, and only once per
     * fragment instance, on first access. That first access is the loadingScreenLiveData read in
     * onViewCreated. Each later read returns the same model without adding observers.
     */
    val viewModel: QuizQuestionViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(QuizQuestionViewModel::class.java).apply {
            stateLiveData.observeLiveData<QuizQuestionUIModel>(this@QuizQuestionFragment) {
                updateFragmentState(it)
            }
            quizQuestionLiveData.observeLiveData<QuestionLoaded>(this@QuizQuestionFragment) {
                onQuizQuestionSubmit(it)
            }
            networkLiveData.observeLiveData<NetworkUIModel>(this@QuizQuestionFragment) {
                updateNetworkState(it)
            }
        }
    }

    /**
     * Scoped to the activity, so this fragment shares the instance with other fragments of that
     * activity. activity!! throws if it is first read while the fragment is detached.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Scoped to the activity like mainViewModel. Its observer runs only after this lazy property
     * has been read once.
     */
    private val pusherViewModel: PusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(PusherViewModel::class.java)
            .apply {
                pusherLiveData.observeLiveData<PusherEvent>(this@QuizQuestionFragment) {
                    updateComponent(it)
                }
            }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory is set before any lazy
        // view model can be built. Both analytics calls tag the screen with the component id and
        // the quiz id as a string.
        AndroidSupportInjection.inject(this)
        ScreenOnTimeRecorder(ViewTag.QuizQuestionViewTag, args.component.id, args.quizId.toString()).start(this)
        AnalyticsEventLogger.logDisplayScreen(ViewTag.QuizQuestionViewTag, args.component.id, args.quizId.toString())
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The detector is rebuilt each time the view is created.
        _gestureDetector = GestureDetector(activity, MapGestureListener(this))
        val view: View = inflater.inflate(R.layout.fragment_quiz_question, container, false)
        // The integer tells the shared listener which view it is attached to: 0 here for the root
        // view and 1 for the answers scroll view.
        view.setOnTouchListener(QuizQuestionTouchListener(this, 0))

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // The toolbar is flat while this screen is resumed and elevated again when it pauses.
        setToolbarElevated()

        super.onPause()
    }

    override fun onResume() {
        resetToolbarElevation()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val quizQuestionLayout: ConstraintLayout =
            requireView().findViewById(R.id.quiz_question_root_constraint_layout)
        applyInsetsListener(quizQuestionLayout)
        LoadingScreenObserver(
            this,
            ProgressBarController(this),
            viewModel.loadingScreenLiveData
        )
        // Parameters are handed over before observeQuizQuestions is called further down, so the
        // view model knows the event, component and quiz first.
        viewModel.setQuizQuestionParameters(
            args.component.eventId, args.component.id,
            args.quizId, args.visibleResults
        )
        setToolbarTitle(QuizQuestionFragmentArgs.fromBundle(arguments!!).quizTitle)
        // Throws if the main view model has no event colors. The value must be assigned here
        // because onQuizQuestionSubmit and the completion navigations read this lateinit field
        // later.
        eventColors = mainViewModel.eventColors!!

        // toColorInt parses the color strings and throws IllegalArgumentException for a string it
        // cannot parse.
        val eventColorParsed = eventColors.primaryColor.toColorInt()
        val eventColorTextParsed = eventColors.primaryTextColor.toColorInt()
        requireView().findViewById<View>(R.id.quiz_question_header_background_view)
            .background = ColorDrawable(eventColorParsed)
        requireView().findViewById<TextView>(R.id.quiz_question_title_text_view)
            .setTextColor(ColorStateList.valueOf(eventColorTextParsed))
        requireView().findViewById<TextView>(R.id.quiz_question_indicator_text_view)
            .setTextColor(ColorStateList.valueOf(eventColorTextParsed))
        requireView().findViewById<MaterialButton>(R.id.quiz_question_next_button).apply {
            backgroundTintList = ColorStateList.valueOf(eventColorParsed)
            setTextColor(ColorStateList.valueOf(eventColorTextParsed))
        }
        requireView().findViewById<MaterialButton>(R.id.quiz_question_previous_button).apply {
            backgroundTintList = ColorStateList.valueOf(eventColorParsed)
            setTextColor(ColorStateList.valueOf(eventColorTextParsed))
        }
        requireView().findViewById<MaterialButton>(R.id.quiz_question_submit_button).apply {
            backgroundTintList = ColorStateList.valueOf(eventColorParsed)
            setTextColor(ColorStateList.valueOf(eventColorTextParsed))
        }
        requireView().findViewById<RoundCornerProgressBar>(R.id.quiz_question_progress_bar)
            .apply {
                setProgressColor(eventColors.accentColor.toColorInt())
            }
        // All three buttons share one listener type, told apart by an index: 0 for next, 1 for
        // previous, 2 for submit.
        requireView().findViewById<MaterialButton>(R.id.quiz_question_next_button)
            .setOnClickListener(QuizQuestionClickListener(this, 0))
        requireView().findViewById<MaterialButton>(R.id.quiz_question_previous_button)
            .setOnClickListener(QuizQuestionClickListener(this, 1))
        requireView().findViewById<MaterialButton>(R.id.quiz_question_submit_button)
            .setOnClickListener(QuizQuestionClickListener(this, 2))
        requireView().findViewById<NestedScrollView>(R.id.quiz_question_answers_container_nested_scroll)
            .setOnTouchListener(QuizQuestionTouchListener(this, 1))
        viewModel.observeQuizQuestions()
        // Initialises the lazy view model so that pusher messages start being observed
        pusherViewModel.apply { }
    }

    private fun updateComponent(message: PusherEvent) {
        when (message) {
            is QuizDeleted -> {
                // The event is acted on only when both the component id and the quiz id match this
                // screen. A deletion for another quiz in the same component is ignored.
                if (message.componentId == args.component.id && message.quizId == args.quizId) {
                    viewModel.deleteQuiz(args.quizId)
                }
            }
            else -> {
            }
        }
    }

    private fun updateFragmentState(state: QuizQuestionUIModel) {
        when (state) {
            is UncheckAnswers -> {
                val answersToUnCheck = state.answersToUncheck
                val linearLayout = requireView().findViewById<LinearLayout>(
                    R.id.quiz_question_answers_container_linear_layout
                )
                // Each child of the answers container is cast to QuizAnswerListener, so a child of
                // any other type throws ClassCastException. The id lookup is a linear search for
                // each child.
                for (i in 0 until linearLayout.childCount) {
                    val child = linearLayout.getChildAt(i) as QuizAnswerListener
                    // onAnswerSelected is called only for children whose quizAnswerID appears in
                    // answersToUncheck. Every other child is left alone.
                    answersToUnCheck.firstOrNull { it.id == child.quizAnswerID }
                        ?.let { child.onAnswerSelected() }
                }
            }
            is QuizSubmitSuccess -> {
                val isQuiz = state.quizResult.visibleResult
                val quizId = state.quizResult.quizId
                // When results are visible, the full quiz result goes to the quiz completion
                // screen. Otherwise only the quiz id and colors go to the survey completion
                // screen.
                if (isQuiz) {
                    navigateSafelyFromFragment(
                        QuizQuestionToQuizCompletionAction(quizId, state.quizResult, eventColors)
                    )
                } else {
                    navigateSafelyFromFragment(
                        QuizQuestionToSurveyCompletionAction(quizId, eventColors)
                    )
                }
            }
            is QuizSubmitting -> {
                // The QuizSubmitting state is shown as the unanswered-question message.
                showMessageDialog(getString(R.string.quiz_unanswered_question_error))
            }
            is QuizLoading -> {
                // The dialog is shown, and then this screen is popped right away.
                showMessageDialog(getString(R.string.quiz_deleted_error))
                findNavController().navigateUp()
            }
        }
    }

    private fun onQuizQuestionSubmit(questionLoaded: QuestionLoaded?) {
        // A null value from the LiveData is ignored, and the current content stays on screen.
        questionLoaded ?: return
        requireView().findViewById<TextView>(R.id.quiz_question_title_text_view).text =
            questionLoaded.quizQuestion.text
        val questionText = getString(R.string.quiz_question)
        requireView().findViewById<TextView>(R.id.quiz_question_indicator_text_view).text =
            "$questionText ${questionLoaded.quizIndex}/${questionLoaded.quizCount}"
        requireView().findViewById<RoundCornerProgressBar>(R.id.quiz_question_progress_bar)
            .apply {
                // The progress is a percentage: index 2 of 5 gives 2/5 × 100 = 40, and the last
                // question gives 100. With a quizCount of 0 the float division gives NaN or
                // Infinity rather than throwing.
                setProgress(
                    (questionLoaded.quizIndex.toFloat() / questionLoaded.quizCount.toFloat()) * 100
                )
            }
        val linearLayout = requireView().findViewById<LinearLayout>(
            R.id.quiz_question_answers_container_linear_layout
        )
        // The previous question's answer views are cleared so that rows do not pile up across
        // questions.
        linearLayout.removeAllViews()
        // The single-question case must be checked first. With index 1 and count 1, the next
        // branch would also match and would wrongly show the previous button. First, a single
        // question shows only submit.
        if (questionLoaded.quizCount == 1) {
            requireView().findViewById<MaterialButton>(R.id.quiz_question_next_button).hide()
            requireView().findViewById<MaterialButton>(R.id.quiz_question_previous_button).hide()
            requireView().findViewById<MaterialButton>(R.id.quiz_question_submit_button).show()
        } else if (questionLoaded.quizIndex == questionLoaded.quizCount) {
            requireView().findViewById<MaterialButton>(R.id.quiz_question_next_button).hide()
            requireView().findViewById<MaterialButton>(R.id.quiz_question_previous_button).show()
            requireView().findViewById<MaterialButton>(R.id.quiz_question_submit_button).show()
        } else if (questionLoaded.quizIndex == 1) {
            requireView().findViewById<MaterialButton>(R.id.quiz_question_next_button).show()
            requireView().findViewById<MaterialButton>(R.id.quiz_question_previous_button).hide()
            requireView().findViewById<MaterialButton>(R.id.quiz_question_submit_button).hide()
        } else {
            requireView().findViewById<MaterialButton>(R.id.quiz_question_next_button).show()
            requireView().findViewById<MaterialButton>(R.id.quiz_question_previous_button).show()
            requireView().findViewById<MaterialButton>(R.id.quiz_question_submit_button).hide()
        }

        (questionLoaded.quizQuestion.answersWithResponses as Map<QuizAnswerDomainModel, QuizResponseDomainModel?>).forEach {
            when {
                // The answer's own mode is checked before the question's mode. Any answer that is
                // neither RADIO nor CHECKBOX gets a text view, even when the question itself is RADIO.
                it.key.mode != QuizQuestionModeDomainModel.RADIO &&
                    it.key.mode != QuizQuestionModeDomainModel.CHECKBOX -> {
                    val quizAnswerView = TextQuizAnswerView(context!!).apply {
                        bind(answer = it.key, response = it.value, colors = eventColors)
                    }
                    // The view model subscribes to each text view's change stream, so typed text
                    // reaches it without passing through this fragment.
                    viewModel.observeTextAnswer(quizAnswerView.onAnswerTextChangeObservable)
                    linearLayout.addView(quizAnswerView)
                }
                questionLoaded.quizQuestion.mode == QuizQuestionModeDomainModel.RADIO -> {
                    linearLayout.addView(RadioQuizAnswerView(context!!).apply {
                        setOnCheckedChangeListener(this@QuizQuestionFragment)
                        bind(quizAnswer = it.key, quizResponse = it.value, eventColors = eventColors)
                    })
                }
                else -> {
                    // Checkbox rows are set up field by field instead of with bind. The row starts
                    // checked exactly when the answer already has a response.
                    linearLayout.addView(CheckboxQuizAnswerView(context!!).apply {
                        setOnCheckedChangeListener(this@QuizQuestionFragment)
                        _eventColors = this@QuizQuestionFragment.eventColors
                        quizAnswerId = it.key.id
                        setText(it.key.text)
                        if (it.value == null) {
                            showUnchecked()
                        } else {
                            showChecked()
                        }
                    })
                }
            }
        }
    }

    /**
     * Three known network states get dialogs with their own text. Any other model goes to
     * showFragmentError.
     */
    private fun updateNetworkState(model: NetworkUIModel) {
        when (model) {
            is NoInternet -> {
                showMessageDialog(
                    resources.getString(R.string.connection_offline_text)
                )
            }
            is ServerUnavailable -> {
                showMessageDialog(
                    resources.getString(R.string.error_server_unavailable)
                )
            }
            is ErrorMessage -> {
                showMessageDialog(model.message)
            }
            else -> {
                showFragmentError(model)
            }
        }
    }

    private fun showMessageDialog(message: String) {
        // context!! throws if the fragment is detached when a state or network event arrives.
        AlertDialogBuilder(context!!)
            .setMessage(message)
            .setPositiveButton(R.string.accept_capital_letters) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    /**
     * The view is toggled before its checked flag is read, so the view model gets the new state.
     * For example, a box that was unchecked is reported with true. The response carries only the
     * answer id and a null second value.
     */
    override fun onCheckedChange(view: CheckboxQuizAnswerView) {
        view.toggle()
        viewModel.handleQuizResponse(QuizResponseDomainModel(view.quizAnswerId, null), view.checked)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
