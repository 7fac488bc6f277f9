/*
 * Drives one inbox thread screen: it loads, pages, sends and resends messages, creates threads and
 * resolves the current and other user, and it exposes every outcome through LiveData fields. Each
 * public method starts an RxJava subscription, adds it to compositeDisposable and reports back
 * through private callbacks that post InboxThreadUIModel states or network errors. Messages shown
 * in the list come from messagesLiveData, a paged list that exists only after
 * setupInboxMessagesLiveData has run. onCleared disposes every pending subscription together.
 */
package com.quaderel.app.ui.global.inbox.thread

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.validation.usecase.NotEmptyTextValidationUseCase
import app.domain.inbox.CreateInboxThreadDomainBody
import app.domain.inbox.DeleteInboxThreadUseCase
import app.domain.inbox.GetInboxMessagesDomainBody
import app.domain.inbox.GetInboxMessagesUseCase
import app.domain.inbox.GetInboxThreadUseCase
import app.domain.inbox.InboxMessageDeleteArgument
import app.domain.inbox.InboxMessageDomainModel
import app.domain.inbox.InboxMessageListItem
import app.domain.inbox.InboxMessagesMetaDomainModel
import inbox.MarkInboxThreadAsReadUseCase
import inbox.ResendInboxMessageUseCase
import app.domain.inbox.SendInboxMessageUseCase
import app.domain.inbox.SendInboxReplyUseCase
import com.quaderel.domain.repository.InboxRxRepository as InboxLiveDataProvider
import app.inbox.rx.InboxMapper
import inboxthread.Idle as CreateThreadError
import inboxthread.InboxThreadUIModel
import inboxthread.MessageSent
import inboxthread.MessageUpdated
import inboxthread.MessagesLoaded
import inboxthread.ObserveMessages
import inboxthread.Idle as ResendInboxMessageError
import inboxthread.Idle as SendInboxMessageError
import inboxthread.ThreadLoaded
import inboxthread.ThreadSelected
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import state.StateLiveData
import app.networkstate.NetworkErrorLiveData
import ui.viewmodel.factory.ViewModelResultObserver
import optional.BannerOptional
import org.joda.time.DateTime
import app.rest.RestDomainLoadTask
import profile.GetMyProfileUseCase
import user.GetUserUseCase
import videocall.JoinVideoCallRequest
import java.util.UUID
import kotlin.random.Random
import kotlin.random.nextInt

class InboxThreadViewModel(
    private val _getInboxMessagesUseCase: GetInboxMessagesUseCase,
    private val _getInboxMessagesUpdateUseCase: GetInboxThreadUseCase,
    private val _inboxLiveDataProvider: InboxLiveDataProvider,
    private val _getMyProfileUseCase: GetMyProfileUseCase,
    private val _getUserUseCase: GetUserUseCase,
    private val _sendInboxMessageUseCase: SendInboxMessageUseCase,
    private val _resendInboxMessageUseCase: ResendInboxMessageUseCase,
    private val _createInboxThreadUseCase: SendInboxReplyUseCase,
    private val _markInboxThreadAsReadUseCase: MarkInboxThreadAsReadUseCase,
    private val _getInboxThreadUseCase: DeleteInboxThreadUseCase,
    private val _notEmptyTextValidationUseCase: NotEmptyTextValidationUseCase,
    private val _joinVideoCallWithUserUseCase: RestDomainLoadTask
) : ViewModel() {

    /**
     * Collects every subscription started here so onCleared can dispose them all at once; clear()
     * also leaves the container usable.
     */
    private val compositeDisposable = CompositeDisposable()

    val currentUserLiveData = StateLiveData<UserDomainModel?>()
    /**
     * Holds the other participant of the thread; BannerOptional(null) is posted when getThreadUser
     * has no user id, so observers can tell "no user" apart from "not loaded yet".
     */
    val toUserLiveData = MutableLiveData<BannerOptional<IPerson>>()
    /**
     * Receives thread-level outcomes such as ThreadLoaded, ThreadSelected, MessagesLoaded,
     * MessageSent, MessageUpdated and the aliased error states.
     */
    val stateLiveData = StateLiveData<InboxThreadUIModel>()
    val messageValidationLiveData = StateLiveData<Boolean>()
    val pagedListStatusLiveData = StateLiveData<InboxThreadUIModel>()
    val networkLiveData = NetworkErrorLiveData()
    /**
     * Only passed to the video call observer in joinVideoCall, separate from networkLiveData.
     */
    val loadingScreenLiveData = NetworkErrorLiveData()
    /**
     * Stays uninitialised until setupInboxMessagesLiveData runs, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var messagesLiveData: LiveData<PagedList<InboxMessageListItem>>

    fun createThread(message: String, recipientsIds: List<String>) {
        val stream = _createInboxThreadUseCase
            .createInboxThread(
                CreateInboxThreadDomainBody(
                    message,
                    recipientsIds
                )
            )
            .subscribe(::onCreateThreadSuccess, ::onCreateThreadError)

        // On success the new thread id is posted as ThreadSelected; on failure the
        // CreateThreadError alias is posted.
        compositeDisposable.add(stream)
    }

    fun getCurrentLoggedInUser() {
        // firstElement keeps only the first profile emission, then ends the stream; if nothing is
        // emitted, neither callback runs.
        val stream = _getMyProfileUseCase.execute()
            .firstElement()
            .subscribe(::onGetUserSuccess, ::onGetUserError)

        compositeDisposable.add(stream)
    }

    fun getInboxThread(threadId: Int) {
        val stream = _getInboxThreadUseCase
            .getInboxThread(threadId)
            .subscribe(
                { inboxThread ->
                    stateLiveData.postValue(
                        ThreadLoaded(inboxThread)
                    )
                },
                {}
            )

        compositeDisposable.add(stream)
    }

    fun getThreadUser(userId: String?) {
        if (userId != null) {
            val stream = _getUserUseCase.execute(userId)
                .subscribe(
                    { user ->
                        toUserLiveData.postValue(BannerOptional(user))
                    },
                    {
                        networkLiveData.dispatchError(it, NetworkObserverMode.WITHOUT_OFFLINE)
                    }
                )
            compositeDisposable.add(stream)
        } else {
            toUserLiveData.postValue(BannerOptional(null))
        }
    }

    fun joinVideoCall() {
        // Reads the value already set on toUserLiveData; because postValue applies on the main
        // thread later, a user posted just before may not be visible yet. Null here means no user,
        // or BannerOptional(null), and nothing happens.
        val videoUserId = toUserLiveData.value?.value?.id
        if (videoUserId != null) {
            val stream = _joinVideoCallWithUserUseCase
                .loadResources(JoinVideoCallRequest(videoUserId))
                .subscribeWith(
                    ViewModelResultObserver(
                        this,
                        videoUserId,
                        networkLiveData,
                        loadingScreenLiveData,
                        NetworkObserverMode.ALL,
                        6
                    )
                )
            compositeDisposable.add(stream)
        }
    }

    /**
     * A null lastMessageTimestamp is passed through as is; the timestamp returned in
     * MessagesLoaded can be fed back here to fetch the next batch.
     */
    fun loadInboxMessages(threadId: Int, lastMessageTimestamp: Long?) {
        val stream = _getInboxMessagesUseCase
            .getInboxMessages(
                GetInboxMessagesDomainBody(
                    threadId,
                    lastMessageTimestamp
                )
            )
            .subscribe(::onGetMessagesSuccess, ::onGetMessagesError)

        compositeDisposable.add(stream)
    }

    fun markThreadAsRead(threadId: Int) {
        val stream = _markInboxThreadAsReadUseCase
            .markInboxThreadAsRead(threadId)
            .subscribe({}, {})

        compositeDisposable.add(stream)
    }

    fun observeFields(textLengthVerifier: Observable<CharSequence>) {
        compositeDisposable.add(
            _notEmptyTextValidationUseCase.validateNotEmptyText(textLengthVerifier) {
                messageValidationLiveData.postValue(it)
            }.subscribe()
        )
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    /**
     * Passes the stored message's own id, tempId and createdAt, whereas sendMessage builds fresh
     * values for these.
     */
    fun resendMessage(message: InboxMessageDomainModel, threadId: Int) {
        val stream = _resendInboxMessageUseCase
            .resendInboxMessage(
                InboxMessageDeleteArgument(
                    messageId = message.id,
                    threadId = threadId,
                    message = message.message,
                    tempId = message.tempId,
                    createdAt = message.createdAt
                )
            )
            .subscribe(::onResendInboxMessageSuccess, ::onResendInboxMessageError)

        compositeDisposable.add(stream)
    }

    fun sendMessage(message: String, threadId: Int) {
        // createdAt is the local current time rendered by Joda DateTime.toString().
        val createdAt = DateTime().toString()
        // Temporary negative id for the locally created message
        val tempId = -Random.nextInt(1..Int.MAX_VALUE)

        val stream = _sendInboxMessageUseCase
            .resendInboxMessage(
                InboxMessageDeleteArgument(
                    messageId = tempId,
                    threadId = threadId,
                    message = message,
                    tempId = UUID.randomUUID().toString(),
                    createdAt = createdAt
                )
            )
            .subscribe(::onSendInboxMessageSuccess, ::onSendInboxMessageError)

        compositeDisposable.add(stream)
    }

    fun setupInboxMessagesLiveData(threadId: Int) {

        // Each stored message is mapped to its domain model, then each page is mapped to list
        // items; 40 is the page size. Calling this again replaces the LiveData, so observers of
        // the previous instance keep the old list.
        messagesLiveData = LivePagedListBuilder(
            _inboxLiveDataProvider.getMessagesDataSource(threadId)
                .map(InboxMapper.MESSAGES_TO_DOMAIN)
                .mapByPage(InboxMapper.MESSAGES_TO_LIST_ITEM),
            40
        )
            .build()
        // Signals the UI that messagesLiveData is ready to observe.
        pagedListStatusLiveData.postValue(ObserveMessages)
    }

    fun updateInboxMessages(threadId: Int, lastMessageTimestamp: Long?) {
        val stream = _getInboxMessagesUpdateUseCase
            .getInboxMessagesUpdate(
                GetInboxMessagesDomainBody(
                    threadId,
                    lastMessageTimestamp
                )
            )
            .subscribe(
                {},
                {}
            )

        compositeDisposable.add(stream)
    }

    private fun onCreateThreadError(throwable: Throwable) {
        stateLiveData.postValue(CreateThreadError)
    }

    /**
     * The new thread's id is posted, so the UI can switch to that thread.
     */
    private fun onCreateThreadSuccess(threadId: Int) {
        stateLiveData.postValue(ThreadSelected(threadId))
    }

    private fun onGetMessagesError(throwable: Throwable) {
        networkLiveData.dispatchError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
    }

    private fun onGetMessagesSuccess(messagesDomainModel: InboxMessagesMetaDomainModel) {
        // The end flag is the inverse of hasMoreItems, e.g. hasMoreItems = false gives
        // MessagesLoaded(timestamp, true).
        stateLiveData.postValue(
            MessagesLoaded(
                messagesDomainModel.lastMessageTimestamp,
                !messagesDomainModel.hasMoreItems
            )
        )
    }

    private fun onGetUserError(throwable: Throwable) {
        networkLiveData.dispatchError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
    }

    private fun onGetUserSuccess(userDomainModel: UserDomainModel) {
        currentUserLiveData.postValue(userDomainModel)
    }

    /**
     * Posts an error state and also routes the throwable through
     * NetworkErrorLiveData.handleThrowable, unlike the dispatchError calls used for loading
     * errors.
     */
    private fun onResendInboxMessageError(throwable: Throwable) {
        stateLiveData.postValue(ResendInboxMessageError)
        NetworkErrorLiveData.handleThrowable(networkLiveData, throwable)
    }

    /**
     * The returned message is not used; only MessageUpdated is posted.
     */
    private fun onResendInboxMessageSuccess(messagesDomainModel: InboxMessageDomainModel) {
        stateLiveData.postValue(MessageUpdated)
    }

    private fun onSendInboxMessageError(throwable: Throwable) {
        stateLiveData.postValue(SendInboxMessageError)
        NetworkErrorLiveData.handleThrowable(networkLiveData, throwable)
    }

    /**
     * Only MessageSent is posted; the returned message itself is ignored.
     */
    private fun onSendInboxMessageSuccess(messagesDomainModel: InboxMessageDomainModel) {
        stateLiveData.postValue(MessageSent)
    }
}
