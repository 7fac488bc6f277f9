/*
 * Shows the completed quizzes of one event component in a list, with filtering through a shared
 * filter view model and dialogs for results. The quiz view model's state stream drives what
 * happens next: a filter-popup state opens the filter dialog, a submit-success state opens the
 * quiz completion dialog, and loaded, dismissed or cleared states subscribe the list to the
 * quizzes stream. Filter choices come back through the activity-scoped filter view model, which is
 * observed only while the fragment is shown, and are passed on to the quiz view model. Views are
 * looked up through a cache that is emptied when the view is destroyed.
 */
package com.quaderel.app.ui.event.quiz.completed

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.common.filter.FilterViewModel
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.event.quiz.QuizViewModel
import com.quaderel.app.ui.event.quiz.uncompleted.adapter.QuizAdapterMode
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import app.fragment.VisibilityAwareFragment
import javax.inject.Inject
import livedata.observe as observeLiveData
import app.networkstate.NetworkUIModel
import quiz.HostCallbacks
import quiz.QuizAdapter
import app.quiz.QuizDomainModel
import app.quiz.navigation.ActionQuizFragmentToQuizCompletionDialog
import app.quiz.navigation.ActionQuizFragmentToSurveyCompletionDialog
import app.quiz.navigation.QuizFragmentArgs
import app.quiz.navigation.ClearFilters
import app.quiz.navigation.FilterPopupDismissed
import app.quiz.navigation.FiltersStateUpdate
import app.quiz.navigation.QuizAction
import app.quiz.navigation.QuizSubmitSuccess
import app.quiz.navigation.QuizzesLoaded
import app.quiz.navigation.ShowFilterPopup
import app.navigation.actions.ActionGlobalFilterDialogFragment
import quiz2.QuizListItem
import app.injection2.ViewModelFactory
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show

class CompletedQuizFragment : VisibilityAwareFragment(), HostCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var _quizAdapter: QuizAdapter

    private val navArgs: QuizFragmentArgs by navArgs()

    /**
     * Scoped to the activity so the filter dialog and this fragment share one instance; the
     * activity must be attached, and the factory must already be injected at first access.
     */
    private val filterViewModel: FilterViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(FilterViewModel::class.java)
    }
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }
    /**
     * The three observers are registered once, on first access of this lazy, with the fragment
     * rather than its view as lifecycle owner.
     */
    private val quizViewModel: QuizViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(QuizViewModel::class.java).apply {
            observeLiveData(stateLiveData, this@CompletedQuizFragment, this@CompletedQuizFragment::updateFragmentState)
            observeLiveData(
                filtersStateLiveData,
                this@CompletedQuizFragment,
                this@CompletedQuizFragment::onFiltersIndicatorStateUpdate
            )
            observeLiveData(networkLiveData, this@CompletedQuizFragment, this@CompletedQuizFragment::updateNetworkState)
        }
    }

    /**
     * Only non-null views are stored, so a missing id is searched again on every call.
     */
    private val viewsById = LinkedHashMap<Int, View?>()

    lateinit var _eventColors: EventColorsDomainModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before any lazy view
        // model is created.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun clearViewCache() {
        viewsById.clear()
    }

    override fun onFragmentHidden() {
        // While hidden, filter results posted to the shared model are not applied to this list.
        filterViewModel.filterLiveData.removeObservers(this)
    }

    override fun onFragmentShown() {
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.setOnFilterClickListener {
            quizViewModel.showFilterPopup()
        }

        quizViewModel.updateFilterIndicatorState()

        // Registered again on every show; LiveData hands a new observer its current value, so the
        // last filter selection is reapplied on return.
        observeLiveData(filterViewModel.filterLiveData, this, this::onApplyFilters)
    }

    private fun updateFragmentState(state: QuizAction?) {
        // Other states fall through with no effect; the filter and result branches read
        // _eventColors, which must be set in onViewCreated before these arrive.
        when (state) {
            is ShowFilterPopup -> {
                navigateSafelyFromFragment(
                    ActionGlobalFilterDialogFragment(
                        (state.quizFilters as List<FilterItem>).toTypedArray(),
                        _eventColors,
                        navArgs.component.id,
                        null
                    )
                )
            }
            is QuizSubmitSuccess -> navigateSafelyFromFragment(
                ActionQuizFragmentToQuizCompletionDialog(
                    state.quizResult.quizId,
                    state.quizResult,
                    _eventColors
                )
            )
            is QuizzesLoaded, is FilterPopupDismissed, ClearFilters.INSTANCE -> observeLiveData(
                quizViewModel.quizzesLiveData,
                this,
                this::onQuizListSubmit
            )
        }
    }

    private fun onQuizListSubmit(quizzes: List<QuizListItem>?) {
        // An empty result shows the placeholder with the layout's text at first; once a non-empty
        // list has been shown, the text is swapped, so a later empty result (for example after
        // filtering) shows the filter message.
        if (quizzes.isNullOrEmpty()) {
            getViewById<EmptyStatePlaceholder>(R.id.quiz_completed_placeholder_container)!!.show()
        } else {
            getViewById<EmptyStatePlaceholder>(R.id.quiz_completed_placeholder_container)!!.hide()
            getViewById<EmptyStatePlaceholder>(R.id.quiz_completed_placeholder_container)!!.text =
                getString(R.string.filter_placeholder_text)
        }
        // A null list is passed through as well, clearing the adapter.
        _quizAdapter.submitList(quizzes)
    }

    private fun onFiltersIndicatorStateUpdate(newState: FiltersStateUpdate?) {
        // The toolbar belongs to the activity, so only the visible fragment may change its filter
        // indicator; a null state would throw.
        if (userVisible) {
            if (newState!!.areFiltersApplied) {
                activity!!.findViewById<MeetingAppBar>(R.id.main_toolbar).showFilterAndIndicator()
            } else {
                activity!!.findViewById<MeetingAppBar>(R.id.main_toolbar).showFilterHideIndicator()
            }
        }
    }

    private fun updateNetworkState(networkState: NetworkUIModel?) {
        // A null network state throws here.
        showFragmentError(networkState!!)
    }

    private fun onApplyFilters(quizFilters: List<FilterItem>?) {
        // A null filter list is ignored; the component id and flag match those used in
        // observeQuizzes.
        quizFilters?.let {
            quizViewModel.filterQuizzes(navArgs.component.id, true, it)
        }
    }

    override fun openQuiz(quiz: QuizDomainModel) {
        val quizId = quiz.id
        val hasResults = quiz.visibleResults
        // With visible results the view model fetches the result; otherwise the survey completion
        // dialog opens directly with only the id and colors.
        if (hasResults) {
            quizViewModel.getQuizResult(
                navArgs.component.eventId,
                navArgs.component.id,
                quizId,
                hasResults
            )
        } else {
            navigateSafelyFromFragment(
                ActionQuizFragmentToSurveyCompletionDialog(
                    quizId,
                    _eventColors
                )
            )
        }
    }

    override fun submitQuiz(quiz: QuizDomainModel) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_quiz_completed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Vertical divider using a drawable resource; a missing drawable or detached context
        // throws.
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(
            ContextColorCompat.getDrawable(
                context!!,
                R.drawable.item_space_divider_1dp
            )!!
        )

        // Passing this as callbacks routes item taps back to openQuiz and submitQuiz.
        _quizAdapter = QuizAdapter(QuizAdapterMode.COMPLETED, null, this, mainViewModel.getAuthorizationStatus())

        getViewById<RecyclerView>(R.id.quiz_completed_recycler_view)!!.apply {
            addItemDecoration(itemDecoration)
            adapter = _quizAdapter
        }

        // Colors are read before observeQuizzes so state handlers that navigate already have them.
        _eventColors = mainViewModel.eventColors!!

        quizViewModel.observeQuizzes(navArgs.component.id, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so views from the destroyed layout are not returned after the view is recreated.
        clearViewCache()
    }

    // Finds a view in the fragment's layout once and keeps it for later lookups.
    fun <T : View> getViewById(viewId: Int): T? {
        // Before onCreateView or after onDestroyView an uncached id yields null; the cast to T is
        // unchecked, so a wrong type fails only where the result is used.
        var view = viewsById[viewId]
        if (view == null && getView() != null) {
            view = requireView().findViewById(viewId)
            if (view != null) viewsById[viewId] = view
        }
        return view as T?
    }
}
