/*
 * Backs a session discussion screen. init stores the event, component and session ids, then picks
 * the checked sort item and sets sortTypeLiveData. That emission makes postsLiveData build a
 * paged, mapped source for that session, so init must run before posts appear. Loading, posting,
 * deleting, liking and session lookups go through the injected use cases, and their results come
 * back through the LiveData fields. Every subscription is kept in compositeDisposable until
 * onCleared.
 */
package com.quaderel.app.ui.event.agenda.session.discussion

import app.agenda.transactions.AgendaDataProvider
import app.agenda2.AgendaSessionDomainModel
import app.agenda2.GetSessionDomainBody
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.model.sort.SortItem
import com.quaderel.domain.agenda.ObserveSessionUseCase
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.validation.usecase.NotEmptyTextValidationUseCase
import com.quaderel.viamedica.R
import discussion.DiscussionKind
import discussion.DiscussionKindOne
import discussion.DiscussionKindZero
import discussion.AlreNorPostDomainModel
import app.session.requests.DeleteAgendaSessionQuestionDomainBody
import app.session.requests.LoadAlreNorPostsDomainBody
import app.session.requests.SendAlreNorPostDomainBody
import app.session.requests.UpdateAlreNorPostLikeStatusDomainBody
import pridabex.DiscussionPopup
import pridabex.EmptyState
import pridabex.ErrorDismissedState
import pridabex.AlreNorObserver
import pridabex.ShowCommentOptionPopup
import pridabex.ShowSortPopup
import app.sessions.SessionRepositoryUseCase
import app.sessions.SessionUseCase
import app.sessions.SessionsBackgroundUseCase
import app.sessions.SessionsUseCase
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import mapper.PostMapper
import app.networkstate.NetworkErrorLiveData
import profile.GetMyProfileUseCase

class AlreNorViewModel(
    context: Context,
    private val _agendaLiveDataProvider: AgendaDataProvider,
    private val _getMyProfileUseCase: GetMyProfileUseCase,
    private val _updateAlreNorPostLikeStatusUseCase: SessionRepositoryUseCase,
    private val _sendAlreNorPostUseCase: SessionsBackgroundUseCase,
    private val _loadAlreNorPostsUseCase: SessionUseCase,
    private val _deleteAgendaSessionQuestionUseCase: SessionsUseCase,
    private val _notEmptyTextValidationUseCase: NotEmptyTextValidationUseCase,
    private val _observeSessionUseCase: ObserveSessionUseCase
) : ViewModel() {

    /**
     * Holds each subscription started by this class so that onCleared can dispose all of them in
     * one call.
     */
    val compositeDisposable = CompositeDisposable()

    /** Set by a pull-to-refresh before it reloads the posts. */
    var forceRefresh = false

    /**
     * These stay at -1 until init runs. The posts switchMap reads _sessionId only when a sort type
     * is emitted, not when the class is built.
     */
    private var _eventId = -1
    private var _componentId = -1
    private var _sessionId = -1

    /**
     * Builds the default sort menu. The label depends on the kind's type, and only the
     * DiscussionKindOne item starts checked, so the likes sort is the initial choice. Each item's
     * id is the kind's value, and init and updateSort map that id back to a kind, accepting only 0
     * and 1.
     */
    private var _sortItems = listOf<DiscussionKind>(
        DiscussionKindZero.INSTANCE,
        DiscussionKindOne.INSTANCE
    ).map {
        SortItem(
            it.kind,
            when (it) {
                is DiscussionKindZero -> context.getString(R.string.sort_by_most_recent)
                else -> context.getString(R.string.sort_by_likes)
            },
            it is DiscussionKindOne
        )
    }

    val sortTypeLiveData = MutableLiveData<DiscussionKind>()
    /**
     * Each new sort value throws away the previous paged source and starts a new one. Observers of
     * postsLiveData keep a single LiveData but then receive the list from the new source.
     */
    val postsLiveData: LiveData<PagedList<AlreNorPostDomainModel>> =
        Transformations.switchMap(sortTypeLiveData) { newSortType ->
            gt.a_2.a("postsLiveData: newSortType, refreshing source")

            // DiscussionKindZero orders posts by creation date. Any other kind orders them by
            // likes count and then creation date. PostMapper converts each entry to
            // AlreNorPostDomainModel.
            val dataSourceFactory =
                when (newSortType) {
                    is DiscussionKindZero -> _agendaLiveDataProvider.createSortDiscussionPostByCreationDate(
                        _sessionId
                    )
                    else -> _agendaLiveDataProvider.createSortDiscussionPostByLikesCountAndCreationDate(
                        _sessionId
                    )
                }.map(PostMapper())

            // Pages hold 10 posts each.
            LivePagedListBuilder(dataSourceFactory, 10).build()
        }

    /**
     * Carries one-off UI states such as the option, sort, empty and error-dismissed popups.
     * postValue is used here because callbacks may arrive off the main thread.
     */
    val stateLiveData = MutableLiveData<DiscussionPopup>()
    val networkLiveData = NetworkErrorLiveData()
    /**
     * Handed to AlreNorObserver so that sending and deleting posts can drive a loading screen
     * apart from networkLiveData.
     */
    val loadingScreenLiveData = NetworkErrorLiveData()

    val sessionLiveData = MutableLiveData<AgendaSessionDomainModel>()
    val editTextValidationLiveData = MutableLiveData<Boolean>()

    fun init(eventId: Int, componentId: Int, sessionId: Int) {
        _eventId = eventId
        _componentId = componentId
        _sessionId = sessionId

        // If no item is checked, no sort type is set, and postsLiveData then stays empty.
        val fromDatabase = _sortItems.firstOrNull { it.isChecked }

        fromDatabase?.let {
            gt.a_2.a("init: sortItemFound")

            // An id of 1 gives DiscussionKindOne and 0 gives DiscussionKindZero. Any other id
            // throws and stops initialisation.
            val sortType = when (it.id) {
                1 -> DiscussionKindOne.INSTANCE
                0 -> DiscussionKindZero.INSTANCE
                else -> throw IllegalStateException("Unhandled id of Session Discussion sort type.")
            }
            // This uses setValue instead of postValue, so init has to be called on the main
            // thread.
            sortTypeLiveData.value = sortType
        }
    }

    private fun doOnError(error: Throwable) {
        NetworkErrorLiveData.handleThrowable(networkLiveData, error)
    }

    fun showOptionPopup(id: Int, owner: UserDomainModel) {
        // Takes only the first profile emission and compares ids. For example, a profile id of 7
        // and an owner id of 7 give isAuthor = true, so the popup can offer options meant for the
        // author.
        _getMyProfileUseCase.execute()
            .firstElement()
            .subscribe({ myProfile ->
                val isAuthor = myProfile.id == owner.id
                stateLiveData.postValue(
                    ShowCommentOptionPopup(
                        id,
                        owner,
                        isAuthor
                    )
                )
            }, ::doOnError)
            .also {
                compositeDisposable.add(it)
            }
    }

    fun showSortPopup() {
        stateLiveData.postValue(ShowSortPopup(_sortItems))
    }

    /**
     * Starts a reload of the session's posts. The success value itself is not read here.
     */
    fun loadAlreNorData(showLoading: Boolean) {
        _loadAlreNorPostsUseCase.execute(
            LoadAlreNorPostsDomainBody(
                _eventId,
                _componentId,
                _sessionId
            )
        ).subscribe(
            {
                // With showLoading set, success clears the loading state by posting EmptyState.
                if (showLoading) {
                    stateLiveData.postValue(EmptyState.instance)
                }
            }, { error ->
                gt.a_2.a(error.message)
                // A visible load that fails reports the error and also dismisses the loading
                // popup. A silent load, such as a background refresh, only dispatches the error
                // with WITHOUT_OFFLINE.
                if (showLoading) {
                    NetworkErrorLiveData.handleThrowable(networkLiveData, error)
                    stateLiveData.postValue(ErrorDismissedState.instance)
                } else {
                    networkLiveData.dispatchError(error, NetworkObserverMode.WITHOUT_OFFLINE)
                }
            }
        ).also {
            compositeDisposable.add(it)
        }
    }

    fun sendNewPost(
        eventId: Int,
        componentId: Int,
        sessionId: Int,
        message: String,
        isAnonymous: Boolean
    ) {
        // A blank message such as "   " sends nothing and gives no feedback. The check uses the
        // trimmed text, but the message is sent untrimmed.
        if (message.trim().isNotEmpty()) {
            _sendAlreNorPostUseCase.execute(
                SendAlreNorPostDomainBody(
                    eventId,
                    componentId,
                    sessionId,
                    message,
                    isAnonymous
                )
            ).subscribeWith(
                // 1: new-post variant of the observer
                AlreNorObserver(
                    this,
                    networkLiveData,
                    loadingScreenLiveData,
                    NetworkObserverMode.ONLY_LOADING,
                    1
                )
            ).also {
                compositeDisposable.add(it)
            }
        }
    }

    fun deletePost(
        eventId: Int,
        componentId: Int,
        sessionId: Int,
        postId: Int
    ) {
        // Results and errors go to AlreNorObserver in ONLY_LOADING mode, which receives this
        // ViewModel and both error LiveData objects.
        _deleteAgendaSessionQuestionUseCase.execute(
            DeleteAgendaSessionQuestionDomainBody(
                eventId, componentId, sessionId, postId
            )
        ).subscribeWith(
            // 0: delete-post variant of the observer
            AlreNorObserver(
                this,
                networkLiveData,
                loadingScreenLiveData,
                NetworkObserverMode.ONLY_LOADING,
                0
            )
        ).also {
            compositeDisposable.add(it)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing pending work here keeps late callbacks from posting into LiveData after the
        // screen's ViewModel has been cleared.
        compositeDisposable.clear()
    }

    fun updatePostIsLikedStatus(
        eventId: Int,
        componentId: Int,
        sessionId: Int,
        postId: Int,
        isLiked: Boolean
    ) {
        // Success needs no handling here. Failures go to onLikeError, which filters out the
        // expected rating conflicts.
        _updateAlreNorPostLikeStatusUseCase.execute(
            UpdateAlreNorPostLikeStatusDomainBody(
                eventId,
                componentId,
                sessionId,
                postId,
                isLiked
            )
        ).subscribe(
            { },
            ::onLikeError
        ).also {
            compositeDisposable.add(it)
        }
    }

    fun getSession(eventId: Int, agendaId: Int, sessionId: Int) {
        _observeSessionUseCase.execute(GetSessionDomainBody(eventId, agendaId, sessionId))
            .subscribe(
                {
                    // The emitted item is cast to AgendaSessionDomainModel, so any other type
                    // throws ClassCastException inside the callback.
                    sessionLiveData.postValue(it as AgendaSessionDomainModel)
                },
                {
                    networkLiveData.dispatchError(it as Throwable, NetworkObserverMode.WITHOUT_OFFLINE)
                }
            ).also { compositeDisposable.add(it) }
    }

    fun observeFields(textLengthVerifier: Observable<CharSequence>) {
        // The validation use case calls the lambda with a Boolean for the text, and the lambda
        // posts it so the view can enable or disable its input.
        compositeDisposable.add(
            _notEmptyTextValidationUseCase.validateNotEmptyText(
                textLengthVerifier,
                { editTextValidationLiveData.postValue(it as Boolean) }
            ).subscribe()
        )
    }

    fun updateSort(sortItems: List<SortItem>) {
        // Replacing the list means the next showSortPopup shows the new check marks.
        _sortItems = sortItems

        val fromDatabase = _sortItems.firstOrNull { it.isChecked }

        fromDatabase?.let {
            val sortType = when (it.id) {
                1 -> DiscussionKindOne.INSTANCE
                0 -> DiscussionKindZero.INSTANCE
                else -> throw IllegalStateException("Unhandled id of Session Discussion sort type.")
            }
            // Setting a value, even the same kind as before, makes the switchMap build a fresh
            // paged source.
            sortTypeLiveData.value = sortType
        }
    }

    private fun onLikeError(error: Throwable) {
        // handleThrowable is called once for each unexpected code, always with the whole
        // exception. Two unknown codes therefore report it twice. If the list is empty, or holds
        // only the two known codes, nothing is shown.
        if (error is RestApiException.RequestException) {
            // every error other than the two expected rating states is reported
            error.errors.forEach {
                when (it.code) {
                    "agenda.discussion.ratings.already_liked",
                    "agenda.discussion.ratings.not_liked_yet" -> Unit
                    else -> NetworkErrorLiveData.handleThrowable(networkLiveData, error)
                }
            }
        } else {
            // Errors that are not RequestException, such as connectivity failures, are always
            // reported.
            NetworkErrorLiveData.handleThrowable(networkLiveData, error)
        }
    }
}
