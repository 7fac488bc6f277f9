/*
 * Runs a quiz screen one question at a time. observeQuizQuestions keeps the question list from the
 * repository. On the first non-empty list after setQuizQuestionParameters, it picks the first
 * question with no stored response, or the last question if all have one. Checks and text input
 * edit a mutable copy of the current question's answer-to-response map, and each edit is saved for
 * that question at once. Next and previous save the map first and then post the new question with
 * its 1-based position and the total. Submitting either moves to an unanswered question or saves
 * and submits, at most once per instance.
 */
package com.quaderel.app.ui.event.quiz.question

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import app.networkstate.NetworkErrorLiveData
import io.reactivex.schedulers.Schedulers
import state.StateLiveData
import observer.ViewModelRequestObserver
import app.quiz.DeleteQuizDomainBody
import app.quiz.ObserveQuizQuestionsDomainBody
import app.quiz.QuizAnswerDomainModel
import app.quiz.QuizQuestionDomainModel
import com.quaderel.domain.quiz.QuizQuestionModeDomainModel
import app.quiz.QuizResponseDomainModel
import app.quiz.SaveQuizResponseDomainBody
import app.quiz.SubmitQuizDomainBody
import quizquestion.QuestionLoaded
import quizquestion.QuizQuestionUIModel
import quizquestion.QuizLoading
import quizquestion.QuizSubmitting
import quizquestion.UncheckAnswers
import domain.quiz.QuizCacheRequest
import domain.quiz.QuizListRequest
import domain.quiz.QuizStorageQueryRequest
import domain.quiz.QuizStorageRequest
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The four request objects each have one job here: the first streams the quiz questions, the
 * second saves a question's responses, the third submits the quiz and the fourth deletes the local
 * quiz.
 */
class QuizQuestionViewModel(
    private val _observeQuizQuestionsUseCase: QuizStorageRequest,
    private val _saveQuizResponseUseCase: QuizStorageQueryRequest,
    private val _submitQuizUseCase: QuizCacheRequest,
    private val _deleteLocalQuizUseCase: QuizListRequest
) : ViewModel() {

    /**
     * This stays unset until the first non-empty question list arrives. Until then, every method
     * that reads it, such as handleQuizResponse, findFirstUnansweredQuestion or the move and
     * submit methods, throws.
     */
    private lateinit var _currentQuizQuestion: QuizQuestionDomainModel
    /**
     * This is replaced in full on every emission from observeQuizQuestions, so it holds the stored
     * responses as the repository last reported them.
     */
    private lateinit var _quizQuestions: List<QuizQuestionDomainModel>
    /**
     * The initial question is chosen only while this is false. Later emissions refresh the list
     * without moving the user away from the current question.
     */
    private var _isQuestionInitialized: Boolean = false
    private val _compositeDisposable = CompositeDisposable()

    /**
     * Receives QuizSubmitting, UncheckAnswers and QuizLoading.
     */
    val stateLiveData = StateLiveData<QuizQuestionUIModel>()
    /**
     * These two are handed to the request observer of the submit chain only.
     */
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()
    /**
     * Each QuestionLoaded carries the question, its 1-based position and the list size.
     */
    val quizQuestionLiveData = MutableLiveData<QuestionLoaded>()

    /**
     * Holds one entry per answer of the current question, with a null value when that answer is
     * not chosen. Only its non-null values are sent when saving.
     */
    private lateinit var _quizAnswerResponseMap: MutableMap<QuizAnswerDomainModel, QuizResponseDomainModel?>

    /**
     * The value -1 remains until setQuizQuestionParameters runs. The submit body uses these values
     * as they stand.
     */
    private var _eventId: Int = -1
    private var _componentId: Int = -1
    private var _quizId: Int = -1
    private var _visibleResults: Boolean = false

    fun setQuizQuestionParameters(
        eventId: Int,
        componentId: Int,
        quizId: Int,
        visibleResults: Boolean
    ) {
        _eventId = eventId
        _componentId = componentId
        _quizId = quizId
        // Clearing the flag lets the next non-empty emission pick the initial question again.
        _isQuestionInitialized = false
        _visibleResults = visibleResults
    }

    fun saveQuestionResponseAndSubmitQuiz() {
        // The unanswered check wins over submission. It posts QuizSubmitting and jumps to the
        // first question whose stored responses are all null. If no stored question qualifies, for
        // example because only the current map is empty, nothing is loaded.
        findFirstUnansweredQuestion()?.let {
            stateLiveData.postValue(QuizSubmitting.INSTANCE)
            loadFirstUnansweredQuestion()
        } ?: run {
            // getAndSet lets exactly one call start the save-then-submit chain. Nothing in this
            // class sets the flag back to false.
            if (!_submitQuizInProgress.getAndSet(true)) {
                _compositeDisposable.add(
                    (_saveQuizResponseUseCase.loadQuiz(
                        SaveQuizResponseDomainBody(
                            _currentQuizQuestion.id,
                            ArrayList(_quizAnswerResponseMap.values.filterNotNull())
                        )
                    ) as Single<Any>).flatMap<Any> {
                        // Submission starts only after the current question's responses have been
                        // saved. If the save fails, submitQuiz is never requested.
                        _submitQuizUseCase.toSingle(
                            _submitQuizUseCase.quizRepository.submitQuiz(
                                SubmitQuizDomainBody(_eventId, _componentId, _quizId, _visibleResults)
                            )
                        ) as Single<Any>
                    }.subscribeWith(
                        ViewModelRequestObserver(
                            this,
                            networkLiveData,
                            loadingScreenLiveData,
                            NetworkObserverMode.ALL,
                            16
                        )
                    )
                )
            }
        }
    }

    /**
     * Skipped questions block submission: a question counts as unanswered when every value in its
     * answersWithResponses map is null, and a question with no answers at all also counts because
     * all() on an empty collection is true. The current question counts by the answers chosen on it,
     * as its stored responses come back through the observation only later.
     */
    fun findFirstUnansweredQuestion(): Int? =
        _quizQuestions.firstOrNull { question ->
            (if (question.id == _currentQuizQuestion.id) _quizAnswerResponseMap else question.answersWithResponses).values.all { it == null }
        }?.id

    @JvmField
    var _submitQuizInProgress = AtomicBoolean(false)

    /**
     * Falls back to the last question when every question already has a response. If the list is
     * empty, last() throws, so callers check isNotEmpty first.
     */
    private fun getInitialQuestion(): QuizQuestionDomainModel =
        _quizQuestions.firstOrNull { question ->
            question.answersWithResponses.values.all { it == null }
        } ?: _quizQuestions.last()

    /**
     * Uses the stored answersWithResponses, not the unsaved current map, and stops at the first
     * match.
     */
    private fun loadFirstUnansweredQuestion() {
        _quizQuestions.forEachIndexed { index, question ->
            if (question.answersWithResponses.values.all { it == null }) {
                setQuizQuestion(question)
                quizQuestionLiveData.postValue(
                    QuestionLoaded(question, index + 1, _quizQuestions.size)
                )
                return
            }
        }
    }

    private fun loadInitialQuestion() {
        if (_quizQuestions.isNotEmpty()) {
            setQuizQuestion(getInitialQuestion())
            _isQuestionInitialized = true
            // indexOf relies on equality of the question models. If there is no match, it returns
            // -1 and the posted position becomes 0.
            val index = _quizQuestions.indexOf(_currentQuizQuestion)
            quizQuestionLiveData.postValue(
                QuestionLoaded(_currentQuizQuestion, index + 1, _quizQuestions.size)
            )
        }
    }

    internal fun loadNextQuestion() {
        // Last index whose id matches the current question, 0 when none matches
        var currentQuestionIndex = 0
        _quizQuestions.forEachIndexed { index, question ->
            if (question.id == _currentQuizQuestion.id) {
                currentQuestionIndex = index
            }
        }

        // Example: with 5 questions and the current one at index 2, index 3 is loaded and posted
        // as position 4. At index 4, nothing happens.
        if (_quizQuestions.size > currentQuestionIndex + 1) {
            val newQuestion = _quizQuestions[currentQuestionIndex + 1]
            setQuizQuestion(newQuestion)
            quizQuestionLiveData.postValue(
                QuestionLoaded(newQuestion, currentQuestionIndex + 2, _quizQuestions.size)
            )
        }
    }

    internal fun loadPreviousQuestion() {
        // Last index whose id matches the current question, 0 when none matches
        var currentQuestionIndex = 0
        _quizQuestions.forEachIndexed { index, question ->
            if (question.id == _currentQuizQuestion.id) {
                currentQuestionIndex = index
            }
        }

        // Example: with the current question at index 2, index 1 is loaded and posted as position
        // 2, its 1-based place. At index 0, nothing happens.
        if (currentQuestionIndex > 0) {
            setQuizQuestion(_quizQuestions[currentQuestionIndex - 1])
            quizQuestionLiveData.postValue(
                QuestionLoaded(_currentQuizQuestion, currentQuestionIndex, _quizQuestions.size)
            )
        }
    }

    private fun setQuizQuestion(question: QuizQuestionDomainModel) {
        _currentQuizQuestion = question
        // A copy is taken, so edits to the map do not touch the question object held in the list.
        _quizAnswerResponseMap =
            (question.answersWithResponses as Map<QuizAnswerDomainModel, QuizResponseDomainModel?>).toMutableMap()
    }

    fun handleQuizResponse(quizResponse: QuizResponseDomainModel, checked: Boolean) {
        when (_currentQuizQuestion.mode) {
            QuizQuestionModeDomainModel.CHECKBOX -> handleCheckboxResponse(quizResponse, checked)
            QuizQuestionModeDomainModel.RADIO -> {
                handleRadioResponse(quizResponse, checked)
                // After a radio check, every other answer has a null value. These keys are posted
                // so the view can clear them. With a single answer the list is empty and nothing
                // is posted. After an uncheck, the list includes the cleared answer.
                val unansweredQuestions =
                    ArrayList(_quizAnswerResponseMap.filterValues { it == null }.keys)

                if (unansweredQuestions.isNotEmpty()) {
                    stateLiveData.postValue(UncheckAnswers(unansweredQuestions))
                }
            }
            else -> {
                // Text answers: the checked flag is derived from the user's input by the caller
                handleCheckboxResponse(quizResponse, checked)
            }
        }

        // Each edit is saved at once, fire and forget. Errors are dropped, and the subscription
        // stays in the composite until onCleared.
        _compositeDisposable.add(
            _saveQuizResponseUseCase.loadQuiz(
                SaveQuizResponseDomainBody(
                    _currentQuizQuestion.id,
                    ArrayList(_quizAnswerResponseMap.values.filterNotNull())
                )
            ).subscribe({}, {})
        )
    }

    fun observeQuizQuestions() {
        _compositeDisposable.add(
            _observeQuizQuestionsUseCase
                .toObservable(_observeQuizQuestionsUseCase.quizRepository.observeQuizQuestions(ObserveQuizQuestionsDomainBody(_quizId)))
                .doOnNext { quizQuestions ->
                    _quizQuestions = quizQuestions as List<QuizQuestionDomainModel>
                    if (quizQuestions.isNotEmpty() && !_isQuestionInitialized) {
                        loadInitialQuestion()
                    }
                }
                .subscribe({}, {})
        )
    }

    private fun handleCheckboxResponse(
        quizResponse: QuizResponseDomainModel,
        checked: Boolean
    ) {
        // The response's quizAnswerId must match one answer of the current question. Otherwise the
        // !! below throws.
        val quizAnswer = _quizAnswerResponseMap.keys.firstOrNull {
            it.id == quizResponse.quizAnswerId
        }

        _quizAnswerResponseMap[quizAnswer!!] = if (checked) {
            quizResponse
        } else {
            null
        }
    }

    private fun handleRadioResponse(
        quizResponse: QuizResponseDomainModel,
        checked: Boolean
    ) {

        if (!checked) {
            val quizAnswer = _quizAnswerResponseMap.keys.firstOrNull {
                it.id == quizResponse.quizAnswerId
            }

            _quizAnswerResponseMap[quizAnswer!!] = null
            return
        }
        // Only existing keys are reassigned, so the map's size never changes while it is being
        // iterated. The chosen answer gets the response and every other answer gets null.
        _quizAnswerResponseMap.entries.forEach {
            val newQuizResponse = if (it.key.id == quizResponse.quizAnswerId) {
                quizResponse
            } else {
                null
            }

            _quizAnswerResponseMap[it.key] = newQuizResponse
        }
    }

    /**
     * Blank or whitespace-only text counts as unchecked and clears that answer. A null text throws
     * in the !! and ends the subscription through the empty error handler. Handling runs on the io
     * scheduler, which is why the LiveData updates use postValue.
     */
    fun observeTextAnswer(quizTextAnswerObservable: Observable<QuizResponseDomainModel>) {
        _compositeDisposable.add(
            quizTextAnswerObservable
                .observeOn(Schedulers.io())
                .subscribe(
                    { quizResponse ->
                        val checked =
                            quizResponse.text!!.isBlank().not()
                        handleQuizResponse(
                            quizResponse,
                            checked
                        )
                    },
                    {}
                )
        )
    }

    override fun onCleared() {
        // Disposing stops the question stream and any pending save, submit or delete, so no
        // callback posts after the ViewModel is cleared.
        _compositeDisposable.dispose()
        super.onCleared()
    }

    fun deleteQuiz(id: Int) {
        _compositeDisposable.add(
            _deleteLocalQuizUseCase.toSingle(
                _deleteLocalQuizUseCase.quizRepository.deleteQuiz(DeleteQuizDomainBody(id))
            ).subscribe(
                {
                    // A successful delete asks the view to show loading. Delete errors are
                    // ignored.
                    stateLiveData.postValue(QuizLoading.INSTANCE)
                },
                {}
            )
        )
    }

    fun saveQuestionResponseAndMoveInDirection(moveDirection: QuizMoveDirection) {
        _compositeDisposable.add(
            _saveQuizResponseUseCase.loadQuiz(
                SaveQuizResponseDomainBody(
                    _currentQuizQuestion.id,
                    ArrayList(_quizAnswerResponseMap.values.filterNotNull())
                )
            ).subscribe(
                {
                    // The move happens only after the save succeeds. If the save fails, the user
                    // stays on the current question with no feedback.
                    when (moveDirection) {
                        QuizMoveDirection.NEXT -> {
                            loadNextQuestion()
                        }
                        QuizMoveDirection.PREVIOUS -> {
                            loadPreviousQuestion()
                        }
                    }
                },
                {

                }
            )
        )
    }
}
