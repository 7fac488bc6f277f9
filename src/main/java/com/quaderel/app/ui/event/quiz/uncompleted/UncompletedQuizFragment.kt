/*
 * Shows the uncompleted quizzes of one event component as a list, and handles the empty state,
 * toolbar filters, swipe-to-reset, opening a quiz from a deep link, and the dialogs shown after a
 * submit. QuizViewModel is created lazily. Its first access, in onViewCreated, registers observers
 * for state, filters and network errors. State events then drive the UI: quiz lists fill the
 * adapter or the placeholder, and submit outcomes open dialogs or error messages. The adapter
 * calls back into openQuiz and submitQuiz through HostCallbacks. Views are looked up through
 * findChildView, whose cache is cleared in onDestroyView.
 */
package com.quaderel.app.ui.event.quiz.uncompleted

import dagger.android.support.AndroidSupportInjection
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quaderel.app.common.filter.FilterViewModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarElevated
import com.quaderel.app.extension.show
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.quiz.QuizViewModel
import com.quaderel.app.ui.event.quiz.uncompleted.adapter.QuizAdapterMode
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.pusher.PusherViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.viamedica.R
import app.pusher.event.QuizDeleted
import app.pusher.event.QuizzesUpdated
import app.quiz.QuizDomainModel
import app.quiz.navigation.ActionQuizFragmentToQuizCompletionDialog
import app.quiz.navigation.ActionQuizFragmentToQuizQuestionFragment
import app.quiz.navigation.ActionQuizFragmentToSurveyCompletionDialog
import app.quiz.navigation.ClearFilters
import app.quiz.navigation.FiltersReset
import app.quiz.navigation.QuizFragmentArgs
import app.quiz.navigation.QuizSubmitCancelled
import app.quiz.navigation.QuizSubmitError
import app.quiz.navigation.QuizSubmitStarted
import app.quiz.navigation.QuizSubmitSuccess
import app.quiz.navigation.QuizzesLoaded
import app.quiz.navigation.ShowFilterPopup
import app.networkstate.DataNotFound
import app.networkstate.NotAuthenticated
import app.fragment.VisibilityAwareFragment
import app.ui.loading.ProgressBarController
import app.ui.util3.SwipeToDeleteCallback
import dialog.AlertDialogBuilder
import androidx.core.content.ContextCompat as ContextColorCompat
import app.injection2.ViewModelFactory
import app.navigation.actions.ActionGlobalFilterDialogFragment
import com.quaderel.app.model.filter.FilterItem
import javax.inject.Inject
import livedata.observeWith as observeLiveData
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import quiz.HostCallbacks
import quiz.QuizAdapter
import quiz.QuizViewHolder

class UncompletedQuizFragment : VisibilityAwareFragment(), HostCallbacks {

    /**
     * Injected in onAttach before super. Every lazy view model below depends on it, so none of
     * them may be touched before the fragment is attached.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs by navArgs<QuizFragmentArgs>()

    /**
     * The lazy block runs once, on first access, and registers three observers with the fragment
     * as lifecycle owner. The first access is the LoadingScreenObserver call in onViewCreated, so
     * the observers exist from then on.
     */
    private val _quizViewModel: QuizViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(QuizViewModel::class.java).also { model ->
            model.stateLiveData.observeLiveData(this) {
                // Dispatches each state event. Events not listed here are ignored.
                when (it) {
                    is QuizzesLoaded, ClearFilters.INSTANCE -> {
                        // Each QuizzesLoaded or ClearFilters event adds an observer of the quiz
                        // list. That observer toggles between the placeholder and the list and
                        // feeds the adapter.
                        _quizViewModel.quizzesLiveData.observeLiveData(this@UncompletedQuizFragment) {
                            // A null list and an empty list are both treated as empty, which shows
                            // the placeholder and hides the list.
                            if (it == null || it.isEmpty()) {
                                // The placeholder text depends on the filter state. With filters
                                // applied it shows the filter text and a refresh button. Otherwise
                                // it shows the uncompleted text with an icon and a click action. A
                                // null filter state counts as not applied.
                                if (_quizViewModel.filtersStateLiveData.value?.areFiltersApplied == true) {
                                    (findChildView(R.id.quiz_uncompleted_placeholder_container) as EmptyStatePlaceholder).apply {
                                        text = getString(R.string.filter_placeholder_text)
                                        showWithRefreshButton()
                                    }
                                } else {
                                    (findChildView(R.id.quiz_uncompleted_placeholder_container) as EmptyStatePlaceholder).apply {
                                        text = getString(R.string.quiz_uncompleted_placeholder_text)
                                        showWithExclamationIcon()
                                        setOnClickListener { navigateToCompletedQuizTab() }
                                    }
                                }
                                (findChildView(R.id.quiz_uncompleted_placeholder_container) as EmptyStatePlaceholder).show()
                                (findChildView(R.id.quiz_uncompleted_recycler_view) as RecyclerView).hide()
                            } else {
                                (findChildView(R.id.quiz_uncompleted_recycler_view) as RecyclerView).show()
                                (findChildView(R.id.quiz_uncompleted_placeholder_container) as EmptyStatePlaceholder).hide()

                                // Unwraps each entity to its quiz so the deep-link id can be
                                // looked up. The adapter still receives the original entities
                                // below.
                                val quizList = ArrayList<QuizDomainModel>(it.size)

                                for (quizEntity in it) {
                                    quizList += quizEntity.quiz
                                }

                                // Handles the deep link only once per fragment instance, on the
                                // first non-empty list. Empty lists leave the flag false, so the
                                // check waits for data.
                                if (!quizzesInitialized) {
                                    quizzesInitialized =
                                        true
                                    // Quiz provided from the deep link
                                    navArgs.deepLink?.let { deepLink ->
                                        val deepLinkJustArguments = deepLink.split("/")

                                        // Example: "p/q/r/survey_quiz_component/7" splits into
                                        // five parts. Part 3 matches and part 4 parses to 7, so
                                        // the link is treated as a survey quiz with id 7. A
                                        // non-numeric or missing part 4 gives false.
                                        val isSurveyQuiz =
                                            deepLinkJustArguments.getOrNull(3) == "survey_quiz_component" &&
                                                deepLinkJustArguments.getOrNull(4)?.toIntOrNull() != null

                                        // Re-splits the link and reads part 4 again, which is
                                        // already known to parse to an Int when isSurveyQuiz is
                                        // true.
                                        val surveyQuizId = if (isSurveyQuiz) {
                                            deepLink.split("/")[4].toIntOrNull()
                                        } else {
                                            null
                                        }

                                        surveyQuizId?.let { surveyQuizId ->
                                            val surveyQuiz = quizList.firstOrNull {
                                                it.id == surveyQuizId
                                            }

                                            // A quiz with the link's id in the loaded list opens
                                            // directly. Otherwise the result for that quiz id is
                                            // requested for this component's event.
                                            if (surveyQuiz != null) {
                                                openQuiz(surveyQuiz)
                                            } else {
                                                _quizViewModel.getQuizResult(
                                                    navArgs.component.eventId,
                                                    navArgs.component.id,
                                                    surveyQuizId,
                                                    false
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                            // Runs for empty and non-empty lists alike, so the adapter is emptied
                            // when no quizzes remain.
                            _quizAdapter.submitList(
                                it
                            )
                        }
                    }
                    is ShowFilterPopup -> {
                        // Turns the filter list into an array for the navigation arguments of the
                        // filter dialog, together with the event colors and this component's id.
                        navigateSafelyFromFragment(
                            ActionGlobalFilterDialogFragment((it.quizFilters as List<FilterItem>).toTypedArray(), _eventColors, navArgs.component.id, null)
                        )
                    }
                    is QuizSubmitSuccess -> {
                        with(it.quizResult) {
                            // visibleResult picks the dialog. The quiz completion dialog receives
                            // the whole result, while the survey dialog gets only the quiz id and
                            // the colors.
                            if (visibleResult) {
                                navigateSafelyFromFragment(
                                    ActionQuizFragmentToQuizCompletionDialog(quizId, this, _eventColors)
                                )
                            } else {
                                navigateSafelyFromFragment(
                                    ActionQuizFragmentToSurveyCompletionDialog(quizId, _eventColors)
                                )
                            }
                        }
                    }
                    is QuizSubmitError -> {
                        // Maps each exception type to a message. Throwable types not listed here
                        // show nothing. Branches that read errors.first() throw
                        // NoSuchElementException if the error list is empty.
                        when (val error = it.throwable) {
                            is RestApiException.NoInternetException -> {
                                showErrorDialog(resources.getString(R.string.connection_offline_text))
                            }
                            is RestApiException.ServerUnavailableException -> {
                                showErrorDialog(resources.getString(R.string.error_server_unavailable))
                            }
                            is RestApiException.RequestException -> {
                                showErrorDialog(error.errors.first().message)
                            }
                            is RestApiException.NotAuthenticatedException -> {
                                showFragmentError(NotAuthenticated(error.errors.first().message))
                            }
                            is RestApiException.NotAuthorizedException -> {
                                // Not-authorized errors are shown with the same NotAuthenticated
                                // state as not-authenticated ones.
                                showFragmentError(NotAuthenticated(error.errors.first().message))
                            }
                            is RestApiException.NotFoundException -> {
                                showFragmentError(DataNotFound(error.errors.first().message))
                            }
                        }
                    }
                    is QuizSubmitStarted ->{
                        // Redraws every row when a submit starts.
                        _quizAdapter.notifyDataSetChanged()
                    }
                    is FiltersReset -> {
                        (findChildView(R.id.quiz_uncompleted_swipe_container) as SwipeRefreshLayout).isRefreshing = false

                        (findChildView(R.id.quiz_uncompleted_placeholder_container) as EmptyStatePlaceholder).showWithRefreshButton()
                        // After a filter reset, the refresh spinner is stopped and the
                        // placeholder's refresh button is shown. A green snackbar then confirms
                        // the refresh.
                        val successMessage = resources.getString(R.string.connection_refreshed_successfully)
                        showSnackbarFromFragment(successMessage, R.color.snackbar_green_background_color)
                    }
                    is QuizSubmitCancelled -> {
                        (findChildView(R.id.quiz_uncompleted_swipe_container) as SwipeRefreshLayout).isRefreshing = false
                    }
                }
            }

            // Updates the toolbar filter indicator only while this fragment is visible to the
            // user. A null filter state would throw at the !! below.
            model.filtersStateLiveData.observeLiveData(this) {
                if (userVisible) {
                    if (it!!.areFiltersApplied) {
                        activity!!.findViewById<MeetingAppBar>(R.id.main_toolbar).showFilterAndIndicator()
                    } else {
                        activity!!.findViewById<MeetingAppBar>(R.id.main_toolbar).showFilterHideIndicator()
                    }
                }
            }

            // Network errors from the view model go to the shared fragment error display.
            model.networkLiveData.observeLiveData(this) {
                showFragmentError(it)
            }
        }
    }

    /**
     * Scoped to the activity, so the instance is shared with the host activity. It needs an
     * attached activity when first accessed.
     */
    private val _mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    private val _pusherViewModel by lazy {
        // The model is activity-scoped but observed with this fragment's lifecycle. Pusher events
        // for other components, and event types other than the two below, are ignored.
        ViewModelProviders.of(activity!!, viewModelFactory).get(PusherViewModel::class.java).also { model ->
            model.pusherLiveData.observeLiveData(this) {
                when {
                    it is QuizzesUpdated && it.componentId == navArgs.component.id -> {
                        // Reloads this component's quizzes when the pusher reports an update for
                        // it.
                        _quizViewModel.loadQuizzes(navArgs.component, false)
                    }
                    it is QuizDeleted -> {
                        if (it.componentId == navArgs.component.id) {
                            // Removes the deleted quiz by id, only when the deletion belongs to
                            // this component.
                            _quizViewModel.deleteQuiz(it.quizId)
                        }
                    }
                }
            }
        }
    }

    private val _filterViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(FilterViewModel::class.java)
    }

    /**
     * Set in onViewCreated. The state observers that read it only fire once the fragment is
     * started, which comes after onViewCreated.
     */
    private lateinit var _quizAdapter: QuizAdapter
    private lateinit var _eventColors: EventColorsDomainModel

    /**
     * Stays true for the fragment's lifetime, so a deep link is acted on at most once.
     */
    private var quizzesInitialized = false

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Caches found views by id. Misses are not stored, so a later lookup retries findViewById.
     */
    private val viewCache8 = mutableMapOf<Int, View>()
    override fun clearViewCache() {
        viewCache8.clear()
    }

    /**
     * Returns null before the view exists or when the id is absent. Callers cast the result with
     * as, which throws on null.
     */
    fun findChildView(viewId: Int): View? {
        if (viewCache8[viewId] == null) {
            view?.findViewById<View>(viewId)?.also {
                viewCache8[viewId] = it
            }
        }
        return viewCache8[viewId]
    }

    /**
     * When the tab becomes visible, it wires the toolbar filter button to this fragment and
     * refreshes the filter indicator. It then starts observing filter choices. Each non-null
     * choice filters this component's quizzes.
     */
    override fun onFragmentShown() {
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.setOnFilterClickListener {
            _quizViewModel.showFilterPopup()
        }
        _quizViewModel.updateFilterIndicatorState()

        _filterViewModel.filterLiveData.observeLiveData(this) {
            it?.let {
                _quizViewModel.filterQuizzes(navArgs.component.id, false, it)
            }
        }
    }

    override fun onFragmentHidden() {
        // Paired with onFragmentShown. It removes the filter observers this fragment owns, so a
        // hidden tab no longer reacts to filter choices.
        _filterViewModel.filterLiveData.removeObservers(this)
    }

    private fun navigateToCompletedQuizTab() {
    }

    private fun showErrorDialog(message: String) {
        // Shows a message with a single button that only dismisses the dialog.
        AlertDialogBuilder(context!!)
            .setMessage(message)
            .setPositiveButton(R.string.accept_capital_letters) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun openQuiz(quiz: QuizDomainModel) {
        // A quiz that requires login while the user is signed out first opens the authorize screen
        // for a result, with request code REQUEST_CODE_AUTHORIZATION.
        if (quiz.isLoginRequired && !_mainViewModel.getAuthorizationStatus()) {
            // The extra tags the authorize screen with the survey-quizzes view tag.
            val authIntent = Intent(context, AuthorizeActivity::class.java)
            authIntent.putExtra(
                "source_view_tag",
                ViewTag.SurveyQuizzesViewTag
            )
            startActivityForResult(
                authIntent,
                MainActivity.REQUEST_CODE_AUTHORIZATION
            )
        } else {
            // Opens the question screen with the component, the quiz id and title, and whether
            // results are visible.
            navigateSafelyFromFragment(
                ActionQuizFragmentToQuizQuestionFragment(
                    component = navArgs.component,
                    quizId = quiz.id,
                    quizTitle = quiz.title,
                    visibleResults = quiz.visibleResults
                )
            )
        }
    }

    override fun submitQuiz(quiz: QuizDomainModel) {
        // The outcome comes back through stateLiveData and is handled by the submit branches
        // above.
        _quizViewModel.submitQuiz(
            navArgs.component.eventId,
            navArgs.component.id,
            quiz.id,
            quiz.visibleResults
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful login from the request started in openQuiz clears this component's
        // stored quizzes.
        if (requestCode == MainActivity.REQUEST_CODE_AUTHORIZATION && resultCode == Activity.RESULT_OK) {
            _quizViewModel.deleteQuizzesFromComponent(navArgs.component)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super so viewModelFactory is set before any view model is created.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_quiz_uncompleted, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the first access of _quizViewModel, so its lazy block registers the state,
        // filter and network observers here.
        LoadingScreenObserver(this, ProgressBarController(this), _quizViewModel.loadingScreenLiveData)

        // The !! requires the main view model to have event colors before this view is created.
        // The adapter and the dialogs use these colors.
        _eventColors = _mainViewModel.eventColors!!

        val itemDecorator = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextColorCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!)
        }

        // The adapter gets the authorization status once, at creation. Later logins are not passed
        // to it.
        _quizAdapter =
            QuizAdapter(QuizAdapterMode.UNCOMPLETED, _eventColors, this@UncompletedQuizFragment, _mainViewModel.getAuthorizationStatus())

        // A swipe resets the quiz at the position the swiped holder is bound to.
        val swipeToDeleteCallback = SwipeToDeleteCallback(
            context!!,
            { viewHolder ->
                _quizViewModel.resetQuiz((viewHolder as QuizViewHolder).boundPosition)
            },
            R.drawable.icon_close,
            R.color.quiz_swipe_background_color,
            R.color.white_100
        )
        val itemTouchHelper = ItemTouchHelper(swipeToDeleteCallback)

        (findChildView(R.id.quiz_uncompleted_recycler_view) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(itemDecorator)
            adapter = _quizAdapter
        }
        // Attaches swipe handling to the same list that now holds the adapter.
        itemTouchHelper.attachToRecyclerView(findChildView(R.id.quiz_uncompleted_recycler_view) as RecyclerView)

        (findChildView(R.id.quiz_uncompleted_swipe_container) as SwipeRefreshLayout).setOnRefreshListener {
            // Pull-to-refresh reloads this component's quizzes with the default arguments.
            _quizViewModel.loadQuizzes(navArgs.component)
        }

        // Starts the first load, then observes this component's quizzes.
        _quizViewModel.loadQuizzes(navArgs.component)
        _quizViewModel.observeQuizzes(navArgs.component.id, false)
        // Creates the pusher view model so it starts observing pusher messages
        _pusherViewModel
    }

    override fun onPause() {
        // Sets the toolbar elevation before the fragment pauses.
        setToolbarElevated()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views once the view is destroyed, so a recreated view resolves its ids to
        // its own new views.
        clearViewCache()
    }
}
