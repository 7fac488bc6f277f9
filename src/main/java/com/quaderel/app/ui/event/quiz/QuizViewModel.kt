/*
 * Drives a quiz list screen. It checks whether an event component's data is loaded, loads its
 * quizzes, and exposes them as LiveData built from a repository stream filtered by quiz mode. It
 * also handles submit, result, reset and delete requests. Every Rx subscription joins one
 * CompositeDisposable, which onCleared disposes. Outcomes reach the UI as QuizAction values on
 * stateLiveData, a filter indicator flag on filtersStateLiveData, and errors or loading through
 * the two NetworkErrorLiveData fields. Because quizzesLiveData is lateinit, observeQuizzes or
 * filterQuizzes must run before anything reads it.
 */
package com.quaderel.app.ui.event.quiz

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.quiz.QuizModeDomainModel
import com.quaderel.viamedica.R
import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody
import app.domain.eventcomponents.EventComponentsUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicBoolean
import app.networkstate.NetworkErrorLiveData
import app.navigation.booking.ViewModelCallback
import app.quiz.DeleteQuizDomainBody
import app.quiz.DeleteQuizzesFromComponentDomainBody
import app.quiz.GetQuizResultDomainBody
import app.quiz.LoadQuizzesDomainBody
import app.quiz.ObserveQuizzesDomainBody
import app.quiz.ResetQuizProgressDomainBody
import app.quiz.SubmitQuizDomainBody
import quiz2.QuizListItem
import app.quiz.navigation.ClearFilters
import app.quiz.navigation.FiltersStateUpdate
import app.quiz.navigation.QuizAction
import app.quiz.navigation.QuizSubmitCancelled
import app.quiz.navigation.QuizSubmitStarted
import app.quiz.navigation.QuizSubmitSuccess
import app.quiz.navigation.FiltersReset
import app.quiz.navigation.QuizSubmitError
import app.quiz.navigation.QuizzesLoaded
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import app.quiz.navigation.ShowFilterPopup
import domain.quiz.QuizAnswerRequest
import domain.quiz.QuizCacheRequest
import domain.quiz.QuizDetailRequest
import domain.quiz.QuizListRequest
import domain.quiz.QuizResultRequest
import domain.quiz.QuizSaveRequest
import domain.quiz.QuizSubmitRequest
import extensions.toLiveData
import submitobservers.SubmitQuizObserver
import state.StateLiveData

/**
 * Context is a plain constructor parameter, not a property. It is used only while building the
 * initial filter labels and colors.
 */
class QuizViewModel(
    context: Context,
    private val _loadQuizzesUseCase: QuizListRequest,
    private val _observeQuizzesUseCase: QuizResultRequest,
    private val _submitQuizUseCase: QuizSubmitRequest,
    private val _getQuizResultUseCase: QuizAnswerRequest,
    private val _resetQuizProgressUseCase: QuizSaveRequest,
    private val _deleteLocalQuizUseCase: QuizCacheRequest,
    private val _deleteQuizzesFromComponentUseCase: QuizDetailRequest,
    private val _checkIfComponentDataIsLoadedUseCase: EventComponentsUseCase
) : ViewModel() {

    /**
     * Collects every subscription made here so onCleared can cancel them together. Anything added
     * after dispose is disposed at once, as CompositeDisposable does.
     */
    private val _compositeDisposable = CompositeDisposable()

    /**
     * Carries the QuizAction each operation posts: ClearFilters, QuizzesLoaded, FiltersReset,
     * QuizSubmitStarted, QuizSubmitSuccess, QuizSubmitCancelled and ShowFilterPopup.
     */
    val stateLiveData = StateLiveData<QuizAction>()
    val filtersStateLiveData = MutableLiveData<FiltersStateUpdate>()
    /**
     * Error channel. doOnError and the loaded-component branch of loadQuizzes dispatch to it, and
     * it is handed to both observer classes.
     */
    val networkLiveData = NetworkErrorLiveData()
    /**
     * Passed to ViewModelCallback and SubmitQuizObserver as their loading-screen channel. This
     * class never dispatches to it directly.
     */
    val loadingScreenLiveData = NetworkErrorLiveData()

    /**
     * A new LiveData is assigned on every observeQuizzes or filterQuizzes call. Observers attached
     * to the previous instance do not follow the reassignment, so the UI has to observe again
     * after each call.
     */
    lateinit var quizzesLiveData: LiveData<List<QuizListItem>>

    /**
     * Guards submitQuiz against overlapping submits. Nothing in this class sets it back to false;
     * as a public JvmField it can be cleared from outside.
     */
    @JvmField
    var _submitQuizInProgress: AtomicBoolean = AtomicBoolean(false)

    /**
     * Builds one FilterItem per QuizModeDomainModel value, with the mode as id. The when has no
     * else branch, so adding an enum value requires adding a case here.
     */
    private var _quizFilterList: List<FilterItem> = QuizModeDomainModel.values().map { quizMode ->
        when (quizMode) {
            QuizModeDomainModel.QUIZZES -> {
                FilterItem(
                    id = quizMode.mode,
                    name = context.resources.getString(R.string.quiz_quizzes),
                    color = context.resources.getString(R.color.quizzes_filter_color)
                )
            }
            QuizModeDomainModel.SURVEYS -> {
                FilterItem(
                    id = quizMode.mode,
                    name = context.resources.getString(R.string.quiz_surveys),
                    color = context.resources.getString(R.color.surveys_filter_color)
                )
            }
        }
    }

    // Filters count as applied as soon as any quiz mode is unchecked.
    private fun areFiltersApplied(): Boolean {
        return _quizFilterList.any { !it.isChecked }
    }

    /**
     * A RestApiException.RequestException is swallowed here. Every other throwable is dispatched
     * with mode ALL.
     */
    private fun doOnError(throwable: Throwable) {
        if (throwable !is RestApiException.RequestException) {
            networkLiveData.dispatchError(throwable, NetworkObserverMode.ALL)
        }
    }

    fun deleteQuiz(quizId: Int) {
        val body = DeleteQuizDomainBody(
            quizId
        )
        _compositeDisposable.add(
            _deleteLocalQuizUseCase
                .toSingle(_deleteLocalQuizUseCase.quizRepository.deleteQuiz(body))
                .subscribe(
                    {
                    },
                    {
                    }
                )
        )
    }

    /**
     * On success, reloads the component's quizzes with forceRefresh false. In that reload, a
     * loaded component posts no FiltersReset, and its errors use WITHOUT_OFFLINE.
     */
    fun deleteQuizzesFromComponent(component: ComponentDomainModel) {
        val body = DeleteQuizzesFromComponentDomainBody(
            component.id
        )
        _compositeDisposable.add(
            _deleteQuizzesFromComponentUseCase
                .toSingle(_deleteQuizzesFromComponentUseCase.quizRepository.deleteQuizzesFromComponent(body))
                .subscribe(
                    {
                        loadQuizzes(
                            component = component,
                            forceRefresh = false
                        )
                    },
                    {
                    }
                )
        )
    }

    /**
     * Stores the filters before anything else, so areFiltersApplied and any later observeQuizzes
     * see the new choice. Example: QUIZZES checked and SURVEYS unchecked gives a body holding only
     * the QUIZZES mode id, and the indicator becomes true.
     */
    fun filterQuizzes(
        eventId: Int,
        isLocal: Boolean,
        filters: List<FilterItem>
    ) {
        _quizFilterList = filters
        val body = ObserveQuizzesDomainBody(
            eventId,
            ArrayList(filters.filter { it.isChecked }.map { it.id }),
            isLocal
        )
        quizzesLiveData = _observeQuizzesUseCase
            .toObservable(_observeQuizzesUseCase.quizRepository.observeQuizzes(body))
            .toLiveData(BackpressureStrategy.BUFFER) as LiveData<List<QuizListItem>>

        // ClearFilters is posted first, then the indicator state computed from the list just
        // stored.
        stateLiveData.postValue(ClearFilters.INSTANCE)
        filtersStateLiveData.postValue(FiltersStateUpdate(areFiltersApplied()))
    }

    /**
     * Fetches the result of an already known quiz. A successful fetch is reported with the same
     * QuizSubmitSuccess action type, carrying the cast result model.
     */
    fun getQuizResult(
        eventId: Int,
        componentId: Int,
        quizId: Int,
        visibleResults: Boolean
    ) {
        val body = GetQuizResultDomainBody(
            eventId,
            componentId,
            quizId,
            visibleResults
        )
        _compositeDisposable.add(_getQuizResultUseCase
            .toSingle(_getQuizResultUseCase.quizRepository.getQuizResult(body))
            .subscribe(
                { quizResultDomainModel ->
                    stateLiveData.postValue(QuizSubmitSuccess(quizResultDomainModel as QuizResultDomainModel))
                },
                { doOnError(it as Throwable) }
            )
        )
    }

    /**
     * Proceeds in two steps. It first asks whether the component's data is already loaded, then
     * subscribes the quiz load in one of two ways depending on that answer.
     */
    fun loadQuizzes(
        component: ComponentDomainModel,
        forceRefresh: Boolean = false
    ) {
        _compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase
                .loadComponent(CheckIfComponentDataIsLoadedDomainBody(component))
                .subscribe(
                    { isLoaded ->
                        val body = LoadQuizzesDomainBody(component.eventId, component.id)
                        // The quiz Single is built in both cases; the isLoaded flag decides only
                        // how it is subscribed.
                        val quizzesObservable = _loadQuizzesUseCase.toSingle(
                            _loadQuizzesUseCase.quizRepository.loadQuizzes(body)
                        ) as Single<Any>
                        // Not loaded yet: ViewModelCallback handles the result, given
                        // forceRefresh, this view model, both network channels, mode ALL and the
                        // number 7.
                        if (!(isLoaded as Boolean)) {
                            _compositeDisposable.add(
                                quizzesObservable.subscribeWith(
                                    ViewModelCallback(
                                        forceRefresh,
                                        this,
                                        networkLiveData,
                                        loadingScreenLiveData,
                                        NetworkObserverMode.ALL,
                                        7
                                    )
                                )
                            )
                        } else {
                            // Already loaded: success and failure are handled inline below.
                            _compositeDisposable.add(
                                quizzesObservable.subscribe(
                                    {
                                        // Only an explicit refresh resets the filters after a
                                        // successful load.
                                        if (forceRefresh) {
                                            stateLiveData.postValue(FiltersReset.INSTANCE)
                                        }
                                    },
                                    {
                                        // A failed forced refresh reports with mode ALL and posts
                                        // QuizSubmitCancelled. A failed plain load reports with
                                        // WITHOUT_OFFLINE and posts no action.
                                        if (forceRefresh) {
                                            networkLiveData.dispatchError(it as Throwable, NetworkObserverMode.ALL)
                                            stateLiveData.postValue(QuizSubmitCancelled.INSTANCE)
                                        } else {
                                            networkLiveData.dispatchError(it as Throwable, NetworkObserverMode.WITHOUT_OFFLINE)
                                        }
                                    }
                                )
                            )
                        }
                    },
                    {
                    }
                )

        )
    }

    /**
     * Same stream setup as filterQuizzes, but it uses the stored filter list unchanged and posts
     * QuizzesLoaded instead of touching the filter indicator.
     */
    fun observeQuizzes(
        eventId: Int,
        isLocal: Boolean
    ) {
        val body = ObserveQuizzesDomainBody(
            eventId,
            ArrayList(_quizFilterList.filter { it.isChecked }.map { it.id }),
            isLocal
        )
        quizzesLiveData = _observeQuizzesUseCase
            .toObservable(_observeQuizzesUseCase.quizRepository.observeQuizzes(body))
            .toLiveData(BackpressureStrategy.BUFFER) as LiveData<List<QuizListItem>>

        stateLiveData.postValue(QuizzesLoaded.INSTANCE)
    }

    /**
     * Disposes the subscriptions before the base class cleanup runs.
     */
    override fun onCleared() {
        _compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * On success, posts QuizSubmitStarted. Errors go through doOnError, so a RequestException
     * posts nothing.
     */
    fun resetQuiz(quizId: Int) {
        val body = ResetQuizProgressDomainBody(
            quizId
        )
        _compositeDisposable.add(
            _resetQuizProgressUseCase.toSingle(
                _resetQuizProgressUseCase.quizRepository.resetQuizProgress(body)
            ).subscribe(
                {
                    stateLiveData.postValue(QuizSubmitStarted.INSTANCE)
                },
                {
                    doOnError(it as Throwable)
                }
            )
        )
    }

    /**
     * Hands the popup the current list instance, which is the one filterQuizzes last stored, or
     * the initial list.
     */
    fun showFilterPopup() {
        stateLiveData.postValue(ShowFilterPopup(_quizFilterList))
    }

    fun submitQuiz(
        eventId: Int,
        componentId: Int,
        quizId: Int,
        visibleResults: Boolean
    ) {
        // getAndSet returns the previous value atomically. With two quick taps, the first sees
        // false and submits, and the second sees true and does nothing.
        val inProgress = _submitQuizInProgress.getAndSet(true)
        if (!inProgress) {
            val body = SubmitQuizDomainBody(
                eventId,
                componentId,
                quizId,
                visibleResults
            )
            // SubmitQuizObserver receives this view model, both channels and mode ONLY_LOADING,
            // and handles the cast result.
            _compositeDisposable.add(
                (_submitQuizUseCase.toSingle(
                    _submitQuizUseCase.quizRepository.submitQuiz(body)
                ) as Single<QuizResultDomainModel>).subscribeWith(
                    SubmitQuizObserver(
                        this,
                        networkLiveData,
                        loadingScreenLiveData,
                        NetworkObserverMode.ONLY_LOADING
                    )
                )
            )
        }
    }

    /**
     * Recomputes the indicator from the stored filter list without reloading any quizzes.
     */
    fun updateFilterIndicatorState() {
        filtersStateLiveData.postValue(FiltersStateUpdate(areFiltersApplied()))
    }
}
