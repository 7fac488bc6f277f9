/*
 * Backs a screen that shows one thread and its paged comments. It holds the event, component,
 * channel and thread ids given to setBralaVoThreadParameters. Each remote or local operation
 * builds a domain body from those ids, casts its use case's bralaVoRepository to BralaVoStorage to
 * get a Single or Observable, and adds the subscription to one CompositeDisposable that onCleared
 * clears. Results reach the view only through LiveData: threadLiveData and commentsLiveData for
 * content, stateLiveData and commentsStatusLiveData for screen states, and networkLiveData and
 * loadingScreenLiveData for errors and loading. Pusher events are checked against the current ids
 * before they refresh or delete local data, so setBralaVoThreadParameters must run before any
 * load, while every id is still -1.
 */
package com.quaderel.app.ui.event.bralavo.thread

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.room.RoomSQLiteQuery
import domain.attachment.RestUploadRequest
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.data.database.dao.bralavo.BralaVoCommentDataSourceFactory
import com.quaderel.data.database.dao.bralavo.BralaVoDaoImpl
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.storage.bralavo.BralaVoStorage
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.validation.usecase.NotEmptyTextValidationUseCase
import app.network2.ConnectivityLiveData
import app.bralavo.domain.DeleteBralaVoChannelDomainBody
import app.bralavo.domain.DeleteBralaVoCommentDomainBody
import app.bralavo.domain.DeleteBralaVoThreadDomainBody
import app.bralavo.domain.EditBralaVoCommentDomainBody
import app.bralavo.domain.EditBralaVoThreadDomainBody
import app.bralavo.domain.GetBralaVoCommentsDomainBody
import app.bralavo.domain.GetBralaVoThreadDomainBody
import app.bralavo.domain.LoadBralaVoCommentsDomainBody
import app.bralavo.domain.PostBralaVoCommentDomainBody
import app.bralavo.domain.PostBralaVoThreadDomainBody
import app.bralavo.domain.ResendBralaVoCommentDomainBody
import app.bralavo.domain.UpdateBralaVoThreadLikeStatusDomainBody
import app.velvelix.BralaVoCommentDomainModel
import app.velvelix.BralaVoThreadDomainModel
import feedwallprovider.BralaVoLiveDataProvider
import app.bralavo.state.BralaVoState
import app.bralavo.state.CommentToEditLoaded
import app.bralavo.state.Dismissed
import app.bralavo.state.Empty
import app.bralavo.state.MoreCommentsLoaded
import app.bralavo.state.MyProfileLoaded
import app.bralavo.state.Offline
import app.bralavo.state.Refreshing
import app.bralavo.state.Retry
import app.bralavo.state.ShowCommentOptionPopup
import app.bralavo.state.ShowThreadOptionPopup
import app.navigation.bralavo.BralaVoThreadStateObserver
import feedwallusecase.DeleteBralaVoCommentUseCase
import feedwallusecase.DeleteBralaVoThreadUseCase
import feedwallusecase.DeleteLocalBralaVoChannelUseCase
import feedwallusecase.DeleteLocalBralaVoCommentUseCase
import feedwallusecase.DeleteLocalBralaVoThreadUseCase
import feedwallusecase.EditBralaVoCommentUseCase
import feedwallusecase.EditBralaVoThreadUseCase
import feedwallusecase.GetLocalBralaVoCommentUseCase
import feedwallusecase.LoadBralaVoCommentsPageUseCase
import feedwallusecase.LoadBralaVoThreadUseCase
import feedwallusecase.ObserveBralaVoThreadUseCase
import feedwallusecase.PostBralaVoCommentUseCase
import feedwallusecase.PostBralaVoThreadUseCase
import feedwallusecase.ResendBralaVoCommentUseCase
import feedwallusecase.UpdateBralaVoCommentsUseCase
import feedwallusecase.UpdateBralaVoThreadIsLikedStatusUseCase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.io.ByteArrayOutputStream
import app.networkstate.DataNotFound
import app.networkstate.NetworkErrorLiveData
import profile.GetMyProfileUseCase
import app.pusher.event.BralaVoChannelDeleted
import app.pusher.event.BralaVoCommentDeleted
import app.pusher.event.BralaVoCommentsUpdated
import app.pusher.event.BralaVoThreadDeleted
import app.pusher.event.BralaVoThreadsUpdated
import app.pusher.event.PusherEvent
import state.StateLiveData

/**
 * Uses the Context only to build connectionLiveData; everything else comes in as use cases or the
 * live data provider. Almost every operation casts a use case's bralaVoRepository to
 * BralaVoStorage, so supplying any other repository type makes that call throw ClassCastException.
 */
class BralaVoThreadViewModel(
    context: Context,

    private val _observeBralaVoThreadUseCase: ObserveBralaVoThreadUseCase,
    private val _loadBralaVoThreadUseCase: LoadBralaVoThreadUseCase,
    private val _updateBralaVoThreadIsLikedStatusUseCase: UpdateBralaVoThreadIsLikedStatusUseCase,
    private val _getMyProfileUseCase: GetMyProfileUseCase,
    private val _uploadAttachmentUseCase: RestUploadRequest,
    private val _postBralaVoThreadUseCase: PostBralaVoThreadUseCase,
    private val _loadBralaVoCommentsPageUseCase: LoadBralaVoCommentsPageUseCase,
    private val _postBralaVoCommentUseCase: PostBralaVoCommentUseCase,
    private val _resendBralaVoCommentUseCase: ResendBralaVoCommentUseCase,
    private val _updateBralaVoCommentsUseCase: UpdateBralaVoCommentsUseCase,
    private val _deleteBralaVoThreadUseCase: DeleteBralaVoThreadUseCase,
    private val _deleteBralaVoCommentUseCase: DeleteBralaVoCommentUseCase,
    private val _editBralaVoThreadUseCase: EditBralaVoThreadUseCase,
    private val _editBralaVoCommentUseCase: EditBralaVoCommentUseCase,
    private val _notEmptyTextValidationUseCase: NotEmptyTextValidationUseCase,
    private val _getLocalBralaVoCommentUseCase: GetLocalBralaVoCommentUseCase,

    private val _deleteLocalBralaVoThreadUseCase: DeleteLocalBralaVoThreadUseCase,
    private val _deleteLocalBralaVoCommentUseCase: DeleteLocalBralaVoCommentUseCase,
    private val _deleteLocalBralaVoChannelUseCase: DeleteLocalBralaVoChannelUseCase,

    private val _bralaVoLiveDataProvider: BralaVoLiveDataProvider
) : ViewModel() {

    // Holds every subscription this class starts, so one clear in onCleared disposes them all.
    private val _compositeDisposable = CompositeDisposable()

    // Gets remote errors, either through dispatchError with WITHOUT_OFFLINE or through doOnError.
    // It also gets DataNotFound when the thread or channel on screen is deleted locally.
    val networkLiveData = NetworkErrorLiveData()
    // Only handed to each BralaVoThreadStateObserver together with networkLiveData; nothing in
    // this class posts to it directly.
    val loadingScreenLiveData = NetworkErrorLiveData()

    // The Context passed to the constructor is used only here.
    val connectionLiveData = ConnectivityLiveData(context)
    // Carries one-off screen states: option popups, the comment to edit, the own profile, loaded
    // comment pages, and the outcomes of delete and refresh calls.
    val stateLiveData = StateLiveData<BralaVoState>()
    // Only getPaginatedCommentsFromThread posts here, and it sends Refreshing only after
    // commentsLiveData has been assigned.
    val commentsStatusLiveData = StateLiveData<BralaVoState>()
    // Filled only by observeThread, so it receives nothing until getThread has been called.
    val threadLiveData = MutableLiveData<BralaVoThreadDomainModel>()

    // Holds the latest result of the not-empty check that observeFields sets up.
    val editTextValidationLiveData = MutableLiveData<Boolean>()

    // Assigned only inside getPaginatedCommentsFromThread. Reading it earlier throws
    // UninitializedPropertyAccessException, so readers should wait for Refreshing on
    // commentsStatusLiveData.
    lateinit var commentsLiveData: LiveData<PagedList<BralaVoCommentDomainModel>>

    // -1 means the id has not been set yet. All ids are placed into request bodies exactly as they
    // stand.
    private var _eventId: Int = -1
    private var _componentId: Int = -1
    private var _channelId: Int = -1

    // Besides the request bodies, also used to filter pusher events, to bind the local comments
    // query and to fill the thread option popup.
    private var _threadId: Int = -1

    // Sends a failure to networkLiveData, skipping the two rating codes for a like state that
    // already matches. For a RequestException, handleThrowable runs once for each error entry
    // whose code is neither one. A response with two other codes therefore posts twice, and one
    // with only skipped codes posts nothing, because return@forEach only moves on to the next
    // entry. Any other throwable is handled exactly once.
    private fun doOnError(throwable: Throwable) {
        if (throwable is RestApiException.RequestException) {
            throwable.errors.forEach { errorDomainModel ->
                if (errorDomainModel.code == "feed_wall.rating.allready_liked" ||
                    errorDomainModel.code == "feed_wall.rating.not_liked_yet"
                ) return@forEach else NetworkErrorLiveData.handleThrowable(
                    networkLiveData,
                    throwable
                )
            }
        } else NetworkErrorLiveData.handleThrowable(networkLiveData, throwable)
    }

    // Deletes a channel's local data for any channel id in the event. Result errors are ignored.
    private fun deleteLocalChannel(channelId: Int) {
        _compositeDisposable += _deleteLocalBralaVoChannelUseCase.prepareSingle(
            (_deleteLocalBralaVoChannelUseCase.bralaVoRepository as BralaVoStorage).deleteLocalChannel(
                DeleteBralaVoChannelDomainBody(channelId)
            )
        ).subscribe({
            // Compares with the current channel only after the delete completes; on a match
            // networkLiveData receives DataNotFound.
            if (_channelId == channelId) {
                networkLiveData.postValue(DataNotFound(""))
            }
        }, {})
    }

    // Deletes one comment from local storage for any comment id; success and failure are both
    // ignored.
    private fun deleteLocalComment(commentId: Int) {
        _compositeDisposable += _deleteLocalBralaVoCommentUseCase.prepareSingle(
            (_deleteLocalBralaVoCommentUseCase.bralaVoRepository as BralaVoStorage).deleteLocalComment(
                commentId
            )
        ).subscribe({}, {})
    }

    // Deletes a thread locally whatever its id. Only when it matches the thread on screen does
    // networkLiveData receive DataNotFound; errors are ignored.
    private fun deleteLocalThread(threadId: Int) {
        _compositeDisposable += _deleteLocalBralaVoThreadUseCase.prepareSingle(
            (_deleteLocalBralaVoThreadUseCase.bralaVoRepository as BralaVoStorage).deleteLocalThread(
                threadId
            )
        ).subscribe({
            if (_threadId == threadId) {
                networkLiveData.postValue(DataNotFound(""))
            }
        }, {})
    }

    // Fetches the thread from the server and discards the success value, so this call never
    // updates threadLiveData itself. Errors go to networkLiveData without offline mode. Both
    // getThread and the threads-updated pusher event use it.
    private fun loadThread() {
        _compositeDisposable += _loadBralaVoThreadUseCase.prepareSingle(
            (_loadBralaVoThreadUseCase.bralaVoRepository as BralaVoStorage).loadRemoteThread(
                GetBralaVoThreadDomainBody(
                    _eventId,
                    _componentId,
                    _channelId,
                    _threadId
                )
            )
        ).subscribe(
            {}, {
                networkLiveData.dispatchError(it, NetworkObserverMode.WITHOUT_OFFLINE)
            }
        )
    }

    // Subscribes to the stored thread for the current ids and posts each emission to
    // threadLiveData. The error handler is empty, and an Rx error ends the stream, so after an
    // error no further updates arrive until getThread runs again.
    private fun observeThread() {
        _compositeDisposable += _observeBralaVoThreadUseCase.prepareObservable(
            (_observeBralaVoThreadUseCase.bralaVoRepository as BralaVoStorage).getThread(
                GetBralaVoThreadDomainBody(
                    _eventId,
                    _componentId,
                    _channelId,
                    _threadId
                )
            )
        ).subscribe({
            threadLiveData.postValue(it)
        }, {})
    }

    // Deletes a comment on the server using the current thread ids. Success posts Retry; failures
    // go through doOnError.
    fun deleteComment(commentId: Int) {
        _compositeDisposable += _deleteBralaVoCommentUseCase.prepareSingle(
            (_deleteBralaVoCommentUseCase.bralaVoRepository as BralaVoStorage).deleteComment(
                DeleteBralaVoCommentDomainBody(
                    _eventId,
                    _componentId,
                    _channelId,
                    _threadId,
                    commentId
                )
            )
        ).subscribe(
            { stateLiveData.postValue(Retry.INSTANCE) },
            { doOnError(it) }
        )
    }

    // Deletes the current thread on the server. Success posts Offline to stateLiveData; failures
    // go through doOnError.
    fun deleteThread() {
        _compositeDisposable += _deleteBralaVoThreadUseCase.prepareSingle(
            (_deleteBralaVoThreadUseCase.bralaVoRepository as BralaVoStorage).deleteThread(
                DeleteBralaVoThreadDomainBody(_eventId, _componentId, _channelId, _threadId)
            )
        ).subscribe(
            { stateLiveData.postValue(Offline.INSTANCE) },
            { doOnError(it) }
        )
    }

    // The last argument to BralaVoThreadStateObserver, 0 to 5 across this class, marks which
    // operation finished. Each operation uses its own value, and they must stay distinct.
    fun editComment(commentId: Int, message: String) = _compositeDisposable.add(
        _editBralaVoCommentUseCase.prepareSingle(
            (_editBralaVoCommentUseCase.bralaVoRepository as BralaVoStorage).editComment(
                EditBralaVoCommentDomainBody(
                    _eventId,
                    _componentId,
                    _channelId,
                    _threadId,
                    commentId,
                    message
                )
            )
        ).subscribeWith(
            BralaVoThreadStateObserver(
                this,
                networkLiveData,
                loadingScreenLiveData,
                0
            )
        )
    )

    // Sends the edited text with the optional attachment id; a null attachmentId goes into the
    // body unchanged. Completion is reported by the observer built with 1.
    fun editThread(message: String, attachmentId: Int?) = _compositeDisposable.add(
        _editBralaVoThreadUseCase.prepareSingle(
            (_editBralaVoThreadUseCase.bralaVoRepository as BralaVoStorage).editThread(
                EditBralaVoThreadDomainBody(
                    _eventId,
                    _componentId,
                    _channelId,
                    _threadId,
                    attachmentId,
                    message
                )
            )
        ).subscribeWith(
            BralaVoThreadStateObserver(
                this,
                networkLiveData,
                loadingScreenLiveData,
                1
            )
        )
    )

    // Reads a comment from local storage only and posts it inside CommentToEditLoaded. A failed
    // read posts nothing.
    fun getCommentToEdit(commentId: Int) {
        _compositeDisposable += _getLocalBralaVoCommentUseCase.prepareSingle(
            (_getLocalBralaVoCommentUseCase.bralaVoRepository as BralaVoStorage).getLocalComment(commentId)
        )
            .subscribe({ comment ->
                stateLiveData.postValue(CommentToEditLoaded(comment))
            }, {})
    }

    // Takes only the first emitted profile, so later profile changes are not posted. Returns
    // whether the container accepted the subscription.
    fun getCurrentUserData() = _compositeDisposable.add(
        _getMyProfileUseCase
            .execute()
            .firstElement()
            .subscribe({
                stateLiveData.postValue(MyProfileLoaded(it))
            }, {})
    )

    // Builds the paged comment list from the local database. The provider must be a BralaVoStorage
    // whose dao is a BralaVoDaoImpl; otherwise a cast throws before commentsLiveData is set.
    fun getPaginatedCommentsFromThread(): Boolean {
        val bralaVoStorage = _bralaVoLiveDataProvider as BralaVoStorage
        val bralaVoDao = bralaVoStorage.bralaVoDao as BralaVoDaoImpl
        // Local comments of the thread with their authors, newest first
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM bralavo_comments LEFT JOIN users ON bralavo_comments.comment_user_id = users.id WHERE threadId = ? ORDER BY bralavo_comments.createdAtTimeStamp DESC",
            1
        )
        // Binds the single placeholder in the query above; acquire was given 1 as its argument
        // count to match it. _threadId must be set by setBralaVoThreadParameters first, or -1 is
        // bound and no rows match.
        query.bindLong(1, _threadId.toLong())
        // Maps each row to a domain comment as its page is loaded.
        val commentsFactory = BralaVoCommentDataSourceFactory(bralaVoDao, query)
            .map { DataModelMapper.toIBralaVoComment(it) }
        // Uses pages of 20 and a prefetch distance of 20, so the next page is requested once the
        // user scrolls within 20 items of the loaded end. Placeholders are off, so the list grows
        // as pages arrive.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPrefetchDistance(20)
            .setPageSize(20)
            .build()
        // Single.just builds the LiveData before the Single exists, and the subscription has no
        // scheduler. The assignment and the Refreshing post therefore happen synchronously within
        // this call. The return value is the container's add result.
        return _compositeDisposable.add(
            Single.just(LivePagedListBuilder(commentsFactory, config).build())
                .subscribe(
                    {
                        // Assigned before Refreshing is posted, so an observer that reacts to that
                        // state can read it.
                        commentsLiveData = it
                        commentsStatusLiveData.postValue(Refreshing.INSTANCE)
                    },
                    {}
                )
        )
    }

    // Starts the local thread stream before the remote fetch. Both read the ids current at the
    // time of the call.
    fun getThread() {
        observeThread()
        loadThread()
    }

    // Handles realtime events. Deletions are applied locally whatever the id; update events
    // trigger a reload only when they match the current channel or thread. Other event types do
    // nothing.
    fun handlePusherUpdate(pusherEvent: PusherEvent) {
        when (pusherEvent) {
            is BralaVoChannelDeleted -> {
                deleteLocalChannel(pusherEvent.channelId)
            }
            is BralaVoThreadsUpdated -> {
                // A threads-updated event for this channel may concern any thread in it, so the
                // shown thread is fetched again.
                if (pusherEvent.channelId == _channelId) {
                    loadThread()
                }
            }
            is BralaVoThreadDeleted -> {
                deleteLocalThread(pusherEvent.threadId)
            }
            is BralaVoCommentsUpdated -> {
                if (pusherEvent.threadId == _threadId) {
                    // Passes no timestamp, unlike callers that pass the minTimestamp they received
                    // from MoreCommentsLoaded.
                    loadPageOfComments(null)
                }
            }
            is BralaVoCommentDeleted -> {
                deleteLocalComment(pusherEvent.commentId)
            }
        }
    }

    // Sends the timestamp with the current ids. The result's minTimestamp and isMore are posted as
    // MoreCommentsLoaded, which gives callers a timestamp to pass back and a flag telling them
    // whether more pages exist.
    fun loadPageOfComments(timestamp: Long?) = _compositeDisposable.add(
        _loadBralaVoCommentsPageUseCase
            .prepareSingle(
                (_loadBralaVoCommentsPageUseCase.bralaVoRepository as BralaVoStorage).loadCommentsPage(
                    LoadBralaVoCommentsDomainBody(
                        _eventId,
                        _componentId,
                        _channelId,
                        timestamp,
                        _threadId
                    )
                )
            )
            .subscribe(
                { loadCommentPageOutputDomainModel ->
                    stateLiveData.postValue(
                        MoreCommentsLoaded(
                            loadCommentPageOutputDomainModel.minTimestamp,
                            loadCommentPageOutputDomainModel.isMore
                        )
                    )
                },
                {
                    // Page load failures skip doOnError and its rating filter.
                    networkLiveData.dispatchError(it, NetworkObserverMode.WITHOUT_OFFLINE)
                }
            )
    )

    // Feeds each text change to the not-empty check and posts every result to
    // editTextValidationLiveData. The subscription lasts until onCleared.
    fun observeFields(textLengthVerifier: Observable<CharSequence>) {
        _compositeDisposable += _notEmptyTextValidationUseCase.validateNotEmptyText(textLengthVerifier) {
            editTextValidationLiveData.postValue(it)
        }.subscribe()
    }

    // Clears before calling super, so every subscription, including each
    // BralaVoThreadStateObserver, is disposed before the ViewModel finishes clearing.
    override fun onCleared() {
        _compositeDisposable.clear()
        super.onCleared()
    }

    // Posts a new comment to the current thread; the observer built with 2 reports completion.
    fun postComment(message: String) = _compositeDisposable.add(
        _postBralaVoCommentUseCase.prepareSingle(
            (_postBralaVoCommentUseCase.bralaVoRepository as BralaVoStorage).postComment(
                PostBralaVoCommentDomainBody(
                    _eventId,
                    _componentId,
                    _channelId,
                    _threadId,
                    message
                )
            )
        ).subscribeWith(
            BralaVoThreadStateObserver(
                this,
                networkLiveData,
                loadingScreenLiveData,
                2
            )
        )
    )

    // Creates a new thread in the current channel. Unlike the other write calls, its body has no
    // thread id. The observer built with 3 reports completion.
    fun postThread(message: String, attachmentId: Int?) =
        _compositeDisposable.add(
            _postBralaVoThreadUseCase.prepareSingle(
                (_postBralaVoThreadUseCase.bralaVoRepository as BralaVoStorage).postThread(
                    PostBralaVoThreadDomainBody(
                        _eventId,
                        _componentId,
                        _channelId,
                        attachmentId,
                        message
                    )
                )
            ).subscribeWith(
                BralaVoThreadStateObserver(
                    this,
                    networkLiveData,
                    loadingScreenLiveData,
                    3
                )
            )
        )

    // Fetches the thread's comments again. Success posts Empty; failure posts Dismissed first and
    // then passes the error to doOnError.
    fun refreshComments() = _compositeDisposable.add(
        _updateBralaVoCommentsUseCase.prepareSingle(
            (_updateBralaVoCommentsUseCase.bralaVoRepository as BralaVoStorage).updateComments(
                GetBralaVoCommentsDomainBody(_eventId, _componentId, _channelId, _threadId)
            )
        ).subscribe(
            { stateLiveData.postValue(Empty.INSTANCE) },
            {
                // Dismissed is posted for every failure, including the rating codes that doOnError
                // skips.
                stateLiveData.postValue(Dismissed.INSTANCE)
                doOnError(it)
            }
        )
    )

    // Sends a comment again by its id within the current thread; the observer built with 4 reports
    // completion.
    fun resendComment(commentId: Int) = _compositeDisposable.add(
        _resendBralaVoCommentUseCase.prepareSingle(
            (_resendBralaVoCommentUseCase.bralaVoRepository as BralaVoStorage).resendComment(
                ResendBralaVoCommentDomainBody(
                    _eventId,
                    _componentId,
                    _channelId,
                    _threadId,
                    commentId
                )
            )
        ).subscribeWith(
            BralaVoThreadStateObserver(
                this,
                networkLiveData,
                loadingScreenLiveData,
                4
            )
        )
    )

    // Must run before any load or write, because every request body reads these fields when the
    // call is made. Calling it again changes only later calls and pusher filtering, not
    // subscriptions already running.
    fun setBralaVoThreadParameters(eventId: Int, componentId: Int, channelId: Int, threadId: Int) {
        _eventId = eventId
        _componentId = componentId
        _channelId = channelId
        _threadId = threadId
    }

    // Compares the first emitted profile with the comment's author by id; isOwnComment is true
    // only when the ids are equal. A profile error posts nothing.
    fun setupCommentOptionPopup(commentId: Int, user: UserDomainModel) {
        _compositeDisposable += _getMyProfileUseCase.execute().firstElement().subscribe({
            val isOwnComment = it.id == user.id
            stateLiveData.postValue(
                ShowCommentOptionPopup(
                    commentId,
                    user,
                    isOwnComment
                )
            )
        }, {})
    }

    // Same id check as for comments, but the popup carries the current _threadId instead of an
    // argument.
    fun setupThreadOptionPopup(user: UserDomainModel) {
        _compositeDisposable += _getMyProfileUseCase.execute().firstElement().subscribe({
            val isOwnThread = it.id == user.id
            stateLiveData.postValue(ShowThreadOptionPopup(_threadId, user, isOwnThread))
        }, {})
    }

    // Success posts nothing; errors go through doOnError, which drops the already-liked and
    // not-yet-liked codes.
    fun updateThreadIsLikedStatus(isLiked: Boolean) = _compositeDisposable.add(
        _updateBralaVoThreadIsLikedStatusUseCase.prepareSingle(
            (_updateBralaVoThreadIsLikedStatusUseCase.bralaVoRepository as BralaVoStorage).updateThreadIsLikedStatus(
                UpdateBralaVoThreadLikeStatusDomainBody(
                    _eventId,
                    _componentId,
                    _channelId,
                    _threadId,
                    isLiked
                )
            )
        ).subscribe(
            {},
            { doOnError(it) }
        )
    )

    // Compresses the bitmap to JPEG at quality 100 and uploads the bytes. No scheduler is set in
    // this chain, so compression runs on the thread that subscribes unless sendBytes or the
    // observer changes it.
    fun uploadAttachment(attachmentBitmap: Bitmap): Boolean = _compositeDisposable.add(
        Single.create<ByteArray> { emitter ->
            val bos = ByteArrayOutputStream()
            attachmentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            val imageByteArray = bos.toByteArray()
            // The bitmap is recycled right after compression, so the caller must not draw or reuse
            // it once this Single has run.
            attachmentBitmap.recycle()
            // Only emits after compress has written the whole image into the stream.
            emitter.onSuccess(imageByteArray)
        }
            .flatMap {
                // Only the compressed bytes are uploaded. The result goes to the observer built
                // with 5, which tells this upload apart from the other calls that share
                // BralaVoThreadStateObserver.
                _uploadAttachmentUseCase.sendBytes(it)
            }
            .subscribeWith(
                BralaVoThreadStateObserver(
                    this,
                    networkLiveData,
                    loadingScreenLiveData,
                    5
                )
            )
    )
}
