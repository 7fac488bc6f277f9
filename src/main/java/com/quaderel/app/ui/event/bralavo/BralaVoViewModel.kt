/*
 * Drives a screen that lists the channels of one component and the paged threads of the selected
 * channel, turning use-case Singles and stream results into LiveData states. setBralaVoParameters
 * must run first, since nearly every method reads the lateinit component. observeBralaVoChannels
 * then fills channelsLiveData, after which getThreadsFromChannel, loadPageOfBralaVoThreads and the
 * thread actions can resolve a channel. _lastChannelSelectedPosition is the shared selection that
 * these methods and the channel observer read and rewrite. Every subscription goes into one
 * CompositeDisposable, which onCleared disposes, and pusher events arriving through
 * handlePusherUpdate become reloads or local deletions.
 */
package com.quaderel.app.ui.event.bralavo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import app.navigation.booking.ViewModelCallback
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.user.UserDomainModel
import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody
import app.domain.eventcomponents.EventComponentsUseCase
import app.network2.ConnectivityLiveData
import app.event.url.ComponentUrls
import app.bralavo.domain.DeleteBralaVoChannelDomainBody
import app.bralavo.domain.DeleteBralaVoThreadDomainBody
import app.bralavo.domain.GetBralaVoThreadsDomainBody
import app.bralavo.domain.IsBralaVoChannelDataLoadedDomainBody
import app.bralavo.domain.LoadBralaVoDomainBody
import app.bralavo.domain.LoadBralaVoThreadsDomainBody
import app.bralavo.domain.ObserveBralaVoChannelsDomainBody
import app.bralavo.domain.UpdateBralaVoThreadLikeStatusDomainBody
import app.velvelix.BralaVoChannelDomainModel
import app.velvelix.BralaVoThreadDomainModel
import feedwallprovider.BralaVoLiveDataProvider
import app.bralavo.state.BralaVoState
import app.bralavo.state.Dismissed
import app.bralavo.state.BralaVoObserver
import app.bralavo.state.Idle
import app.bralavo.state.Initialized
import app.bralavo.state.Offline
import app.bralavo.state.ShowThreadOptionPopup
import app.bralavo.state.ThreadToShareLoaded
import feedwallusecase.DeleteBralaVoThreadUseCase
import feedwallusecase.DeleteLocalBralaVoChannelUseCase
import feedwallusecase.DeleteLocalBralaVoCommentUseCase
import feedwallusecase.DeleteLocalBralaVoThreadUseCase
import feedwallusecase.GetLocalBralaVoThreadUseCase
import feedwallusecase.IsBralaVoChannelDataLoadedUseCase
import feedwallusecase.LoadBralaVoChannelsUseCase
import feedwallusecase.LoadBralaVoThreadsPageUseCase
import feedwallusecase.ObserveBralaVoChannelsUseCase
import feedwallusecase.UpdateBralaVoThreadIsLikedStatusUseCase
import feedwallusecase.UpdateBralaVoThreadsUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver
import app.networkstate.NetworkErrorLiveData
import app.pusher.event.BralaVoChannelDeleted
import app.pusher.event.BralaVoChannelsUpdated
import app.pusher.event.BralaVoCommentDeleted
import app.pusher.event.BralaVoCommentsUpdated
import app.pusher.event.BralaVoThreadDeleted
import app.pusher.event.BralaVoThreadsUpdated
import app.pusher.event.PusherEvent
import state.StateLiveData
import profile.GetMyProfileUseCase

/**
 * Takes a Context only to build connectionLiveData; all data access goes through the injected use
 * cases and the live data provider.
 */
class BralaVoViewModel(
    context: Context,
    private val _getMyProfileUseCase: GetMyProfileUseCase,
    private val _deleteLocalBralaVoChannelUseCase: DeleteLocalBralaVoChannelUseCase,
    private val _updateBralaVoThreadsUseCase: UpdateBralaVoThreadsUseCase,
    private val _loadBralaVoThreadsPageUseCase: LoadBralaVoThreadsPageUseCase,
    private val _updateBralaVoThreadIsLikedStatusUseCase: UpdateBralaVoThreadIsLikedStatusUseCase,
    private val _deleteBralaVoThreadUseCase: DeleteBralaVoThreadUseCase,
    private val _deleteLocalBralaVoThreadUseCase: DeleteLocalBralaVoThreadUseCase,
    private val _deleteLocalBralaVoCommentUseCase: DeleteLocalBralaVoCommentUseCase,
    private val _getLocalBralaVoThreadUseCase: GetLocalBralaVoThreadUseCase,
    private val _observeBralaVoChannelsUseCase: ObserveBralaVoChannelsUseCase,
    private val _loadBralaVoChannelsUseCase: LoadBralaVoChannelsUseCase,
    private val _isBralaVoChannelDataLoadedUseCase: IsBralaVoChannelDataLoadedUseCase,
    private val _checkIfComponentDataIsLoadedUseCase: EventComponentsUseCase,
    private val _bralaVoLiveDataProvider: BralaVoLiveDataProvider
) : ViewModel() {

    /**
     * Set by setBralaVoParameters; reading it earlier throws UninitializedPropertyAccessException,
     * so that call must come before any load or action.
     */
    private lateinit var _component: ComponentDomainModel
    /**
     * An index into channelsLiveData's list, not a channel id; it can point past the list's end,
     * in which case getCurrentlySelectedChannel returns null.
     */
    private var _lastChannelSelectedPosition = 0

    /**
     * Replaced each time getThreadsFromChannel succeeds; reading it before the first assignment
     * throws, which is why isThreadsLiveDataInitialized exists.
     */
    lateinit var threadsLiveData: LiveData<PagedList<BralaVoThreadDomainModel>>

    private val _compositeDisposable = CompositeDisposable()
    val stateLiveData = StateLiveData<BralaVoState>()
    val socketLiveData = StateLiveData<BralaVoState>()
    val channelsLiveData = MutableLiveData<List<BralaVoChannelDomainModel>>()
    /**
     * Errors from requests are dispatched here. The next two act as loading holders:
     * loadingScreenLiveData when nothing is stored locally yet, and paginationLoadingLiveData when
     * a channel's threads are already stored.
     */
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()
    val paginationLoadingLiveData = NetworkErrorLiveData()
    val connectionLiveData = ConnectivityLiveData(context)

    val currentlySelectedChannelPosition: Int
        get() = _lastChannelSelectedPosition

    fun isThreadsLiveDataInitialized(): Boolean {
        return ::threadsLiveData.isInitialized
    }

    /**
     * With no channel list yet, it loads the channels and does nothing else; otherwise it asks for
     * the selected channel's threads to be updated. With showLoading true, success posts Idle and
     * failure posts Dismissed before the error reaches doOnError. With false, only the error
     * handling runs, which is how pusher updates refresh quietly.
     */
    fun refreshData(showLoading: Boolean = true) {
        val channelList = channelsLiveData.value

        if (channelList.isNullOrEmpty()) {
            // The channels are not loaded yet, so load them first
            loadBralaVoChannels(showLoading)
        } else {
            // Relies on _lastChannelSelectedPosition being inside the non-empty list; if it points
            // past the end, the !! below throws.
            val channel = getCurrentlySelectedChannel()
            val data = GetBralaVoThreadsDomainBody(
                _component.eventId,
                _component.id,
                channel!!.id
            )

            val single = _updateBralaVoThreadsUseCase.execute(data)
            // postValue rather than setValue, as nothing here moves the callbacks to the main
            // thread.
            val consumerSingle = ConsumerSingleObserver<Boolean>(
                Consumer {
                    if (showLoading) {
                        stateLiveData.postValue(Idle.INSTANCE)
                    }
                },
                Consumer { throwable ->
                    if (showLoading) {
                        stateLiveData.postValue(Dismissed.INSTANCE)
                    }
                    doOnError(throwable)
                }
            )

            single.subscribe(consumerSingle)
            // Added so that onCleared disposes it and no callback posts state after the ViewModel
            // is cleared.
            _compositeDisposable.add(consumerSingle)
        }
    }

    /**
     * Works in two stages: it first asks whether the component's data is already in local storage,
     * then runs the channel load with observers chosen by that answer. This method never writes
     * channelsLiveData; only the stream opened in observeBralaVoChannels does.
     */
    fun loadBralaVoChannels(showState: Boolean = false) {

        val checkIfComponentDataIsLoadedDomainBody = CheckIfComponentDataIsLoadedDomainBody(
            _component
        )

        val single = _checkIfComponentDataIsLoadedUseCase
            .loadComponent(checkIfComponentDataIsLoadedDomainBody)
        val consumerSingle = ConsumerSingleObserver<Boolean>(
            Consumer { isLoadedOnDb ->
                val loadDomainBody = LoadBralaVoDomainBody(
                    _component.eventId,
                    _component.id
                )
                val loadSingle = _loadBralaVoChannelsUseCase.execute(loadDomainBody)

                // When stored data already fills the screen, the refresh runs silently and reports
                // errors without the offline mode. When nothing is stored, ViewModelCallback gets
                // showState, the full-screen loading holder and NetworkObserverMode.ALL.
                val nextDisposable = if (isLoadedOnDb) {
                    // Data is already stored locally
                    val consumerSingleNew = ConsumerSingleObserver<List<BralaVoChannelDomainModel>>(
                        Consumer { },
                        Consumer { throwable ->
                            networkLiveData.dispatchError(
                                throwable,
                                NetworkObserverMode.WITHOUT_OFFLINE
                            )
                        }
                    )
                    loadSingle.subscribe(consumerSingleNew)
                    consumerSingleNew
                } else {
                    // Nothing is stored locally yet
                    val viewModelCallback = ViewModelCallback(
                        this@BralaVoViewModel,
                        showState,
                        networkLiveData,
                        loadingScreenLiveData,
                        NetworkObserverMode.ALL
                    )
                    loadSingle.subscribe(viewModelCallback)
                    viewModelCallback
                }

                // The inner observer is added only after the check succeeds; disposing the
                // composite before then cancels the check, so the load never starts.
                _compositeDisposable.add(nextDisposable)
            },
            Consumer { throwable ->
                networkLiveData.dispatchError(
                    throwable,
                    NetworkObserverMode.WITHOUT_OFFLINE
                )
            }
        )

        // A failed storage check only reports its error, and no channel load is made.
        single.subscribe(consumerSingle)
        _compositeDisposable.add(consumerSingle)
    }

    /**
     * Should be called once the channels are available.
     */
    fun getThreadsFromChannel(position: Int) {
        val componentDomainModel = _component
        // Throws if the channels are not loaded or the position is out of range, before the
        // selection is changed, so a bad position leaves the previous selection in place.
        val channelModel = getChannelAtPosition(position)
        // Chosen from the request on: channels delivered again while it loads keep this channel.
        _lastChannelSelectedPosition = position
        val body = GetBralaVoThreadsDomainBody(
            componentDomainModel.eventId,
            componentDomainModel.id,
            channelModel.id
        )

        // Received on the main thread: a posted Initialized could be replaced by a page load's
        // state posted just after it, and the channel's threads would then never be observed.
        val single = _bralaVoLiveDataProvider.getPaginatedThreadsForChannel(body).observeOn(AndroidSchedulers.mainThread())
        // On success, the new paged LiveData replaces the old one and Initialized is set
        // synchronously. A failure leaves both the previous threadsLiveData and the state
        // untouched.
        val consumerSingle = ConsumerSingleObserver<LiveData<PagedList<BralaVoThreadDomainModel>>>(
            Consumer { threadsLiveDataObtained ->
                // Now we have the liveData for pagination regarding the specified channel
                // and we can store it in the current view model.
                threadsLiveData = threadsLiveDataObtained
                // Signal that the threads live data is ready
                stateLiveData.value = Initialized.INSTANCE
            },
            Consumer { throwable ->
                networkLiveData.dispatchError(
                    throwable,
                    NetworkObserverMode.WITHOUT_OFFLINE
                )
            }
        )

        single.subscribe(consumerSingle)
        _compositeDisposable.add(consumerSingle)
    }

    /**
     * Subscribes to a stream of channel lists for the component, and each emission resolves the
     * selection again against the new list. Errors are swallowed and end the subscription, so
     * later channel changes are no longer seen.
     */
    fun observeBralaVoChannels() {
        val body = ObserveBralaVoChannelsDomainBody(
            _component.id,
        )

        val maybe = _observeBralaVoChannelsUseCase.execute(body)
        val consumerMaybe = LambdaObserver(
            Consumer { t: List<BralaVoChannelDomainModel> ->
                val currentlySelectedChannel = getCurrentlySelectedChannel()

                // indexOf compares with equals, so the selection survives reordering. For example,
                // with C selected at 2 in [A, B, C], the new list [C, D] gives 0. If C is gone and
                // D is flagged default, D's index is used, and with no default indexOfFirst's -1
                // is raised to 0. A null current selection also yields -1 and falls back the same
                // way.
                val previousSelectedChannelPosition = t.indexOf(currentlySelectedChannel)
                _lastChannelSelectedPosition = when {
                    previousSelectedChannelPosition != -1 -> previousSelectedChannelPosition
                    else -> t.indexOfFirst { it.isDefault }.coerceAtLeast(0)
                }

                // We have the channels live data object and we save it in the ViewModel; set last, as
                // its observer may choose a channel (a link's) at once.
                channelsLiveData.value = t
            },
            Consumer { _: Throwable? -> },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )

        maybe.subscribe(consumerMaybe)
        _compositeDisposable.add(consumerMaybe)
    }

    /**
     * Must precede any method that builds a request; calling it again points later requests at the
     * new component but leaves loaded channels and threads as they are.
     */
    fun setBralaVoParameters(component: ComponentDomainModel) {
        _component = component
    }

    /**
     * Chooses the loading indicator by whether the selected channel already has stored threads.
     * Stored data shows only the pagination indicator and leaves out offline reporting; otherwise
     * the full-screen indicator is used with NetworkObserverMode.ALL. A failed check is ignored
     * and loads nothing, and currentPage is forwarded unchanged.
     */
    fun loadPageOfBralaVoThreads(currentPage: Long?) {

        // Throws at once if the channels are not loaded or the selection is out of range, before
        // any request is made.
        val body = IsBralaVoChannelDataLoadedDomainBody(
            getChannelAtPosition(_lastChannelSelectedPosition).id
        )

        val single = _isBralaVoChannelDataLoadedUseCase.execute(body)
        val consumerSingle = ConsumerSingleObserver<Boolean>(
            Consumer { isLoadedOnDb ->
                val singleLoadThreads = _loadBralaVoThreadsPageUseCase.execute(
                    LoadBralaVoThreadsDomainBody(
                        _component.eventId,
                        _component.id,
                        getCurrentlySelectedChannel()!!.id,
                        currentPage
                    )
                )

                val nextDisposable = if (isLoadedOnDb) {
                    // Both branches pass the same trailing 0; only the loading holder and the
                    // observer mode differ.
                    val observerSingle = singleLoadThreads.subscribeWith(
                        BralaVoObserver(
                            this@BralaVoViewModel,
                            networkLiveData,
                            paginationLoadingLiveData,
                            NetworkObserverMode.WITHOUT_OFFLINE,
                            0
                        )
                    )
                    observerSingle
                } else {
                    val observerSingle = singleLoadThreads.subscribeWith(
                        BralaVoObserver(
                            this@BralaVoViewModel,
                            networkLiveData,
                            loadingScreenLiveData,
                            NetworkObserverMode.ALL,
                            0
                        )
                    )
                    observerSingle
                }

                _compositeDisposable.add(nextDisposable)
            },
            Consumer { _ -> }
        )

        single.subscribe(consumerSingle)
        _compositeDisposable.add(consumerSingle)
    }

    /**
     * Returns null instead of throwing when the list is missing, empty or shorter than the
     * selection. For example, with 3 channels, position 3 gives null and position 2 gives the
     * third channel.
     */
    fun getCurrentlySelectedChannel(): BralaVoChannelDomainModel? {
        val channels = channelsLiveData.value
        return if (channels.isNullOrEmpty() || channels.size <= _lastChannelSelectedPosition) {
            null
        } else {
            channels[_lastChannelSelectedPosition]
        }
    }

    fun getDeepLinkToThread(
        channelId: Int,
        threadId: Int
    ): String {
        // Reads only _component, so it needs setBralaVoParameters but no loaded channels; the
        // channel and thread ids are passed through as given.
        return ComponentUrls.buildBralaVoUrl(
            _component.eventId,
            _component.id,
            channelId,
            threadId,
            false
        )
    }

    /**
     * Disposes every subscription added above, including inner ones that were added after their
     * outer check succeeded, so no callback posts to LiveData after clearing.
     */
    override fun onCleared() {
        _compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Does nothing until a channel is selected, so events that arrive before the first channel
     * list are dropped, not queued. Deletions are applied locally whatever channel they belong to.
     * Thread and comment updates refresh only for the selected channel, and channel updates only
     * for this component.
     */
    fun handlePusherUpdate(event: PusherEvent) {
        val currentlySelectedChannel = getCurrentlySelectedChannel()
        if (currentlySelectedChannel != null) {
            when (event) {
                is BralaVoChannelsUpdated -> {
                    if (event.componentId == _component.id) {
                        loadBralaVoChannels()
                    }
                }
                is BralaVoChannelDeleted -> {
                    deleteLocalChannel(event.channelId)
                }
                is BralaVoThreadsUpdated -> {
                    if (currentlySelectedChannel.id == event.channelId) {
                        // showLoading false keeps a background push from posting Idle or Dismissed
                        // to the screen state.
                        refreshData(showLoading = false)
                    }
                }
                is BralaVoThreadDeleted -> {
                    deleteLocalThread(event.threadId)
                }
                is BralaVoCommentsUpdated -> {
                    if (currentlySelectedChannel.id == event.channelId) {
                        refreshData(showLoading = false)
                    }
                }
                is BralaVoCommentDeleted -> {
                    deleteLocalComment(event.commentId)
                }
            }
        }
    }

    /**
     * Deletes the channel from local storage only. Success is ignored, and an error goes to
     * Functions.ON_ERROR_MISSING, which hands it to RxJavaPlugins.onError wrapped in
     * OnErrorNotImplementedException.
     */
    private fun deleteLocalChannel(channelId: Int) {
        val body = DeleteBralaVoChannelDomainBody(channelId)
        val single = _deleteLocalBralaVoChannelUseCase.execute(body)
        val consumerSingle = ConsumerSingleObserver<Boolean>(
            Functions.emptyConsumer(),
            Functions.ON_ERROR_MISSING
        )

        single.subscribe(consumerSingle)
        _compositeDisposable.add(consumerSingle)
    }

    /**
     * Removes the thread from local storage; both outcomes are discarded, so a failed deletion
     * leaves the thread in place with no report.
     */
    private fun deleteLocalThread(threadId: Int) {
        val single = _deleteLocalBralaVoThreadUseCase.execute(threadId)
        val consumerSingle = ConsumerSingleObserver<Boolean>(
            Consumer { _: Boolean ->
                // NULL IMPLEMENTATION
            },
            Consumer { _: Throwable? ->
                // NULL IMPLEMENTATION
            }
        )
        single.subscribe(consumerSingle)
        _compositeDisposable.add(consumerSingle)
    }

    /**
     * Follows the same pattern for one comment: local deletion only, with the result and the error
     * both dropped.
     */
    private fun deleteLocalComment(commentId: Int) {
        val single = _deleteLocalBralaVoCommentUseCase.execute(commentId)
        val consumerSingle = ConsumerSingleObserver<Boolean>(
            Consumer { _: Boolean ->
                // NULL IMPLEMENTATION
            },
            Consumer { _: Throwable? ->
                // NULL IMPLEMENTATION
            }
        )
        single.subscribe(consumerSingle)
        _compositeDisposable.add(consumerSingle)
    }

    /**
     * Scans for the first channel flagged default. It returns 0 both when none is flagged and when
     * the channels are not loaded, so a caller cannot tell those cases from a default at index 0.
     */
    fun getDefaultChannelPosition(): Int {
        val channelList = channelsLiveData.value ?: return 0

        for ((index, channel) in channelList.withIndex()) {
            if (channel.isDefault) {
                return index
            }
        }
        return 0
    }

    /**
     * Returns null when the list is not loaded or no channel has that id; with duplicate ids, the
     * first index wins.
     */
    fun getPositionOfChannel(channelId: Int): Int? {
        val channelList = channelsLiveData.value ?: return null

        for ((index, channel) in channelList.withIndex()) {
            if (channel.id == channelId) {
                return index
            }
        }
        return null
    }

    /**
     * Throws NullPointerException if the channels are not loaded and IndexOutOfBoundsException for
     * a position outside the list; callers must rule out both.
     */
    fun getChannelAtPosition(position: Int): BralaVoChannelDomainModel {
        val channelList = channelsLiveData.value!!
        return channelList[position]
    }

    /**
     * Takes only the first value from _getMyProfileUseCase via firstElement, then posts
     * ShowThreadOptionPopup with isThreadOwner true when that profile's id equals the given
     * user's. An empty result posts nothing and errors are ignored, so no popup appears in either
     * case.
     */
    fun showOptionPopup(
        viewId: Int,
        user: UserDomainModel
    ) {
        val single = _getMyProfileUseCase.execute()
        val consumerSingle = MaybeCallbackObserver<UserDomainModel>(
            Consumer {
                val isThreadOwner = it.id == user.id
                stateLiveData.postValue(
                    ShowThreadOptionPopup(
                        viewId,
                        user,
                        isThreadOwner
                    )
                )
            },
            Consumer { _: Throwable? -> },
            Functions.EMPTY_ACTION
        )

        single.firstElement()
            .subscribe(consumerSingle)

        _compositeDisposable.add(consumerSingle)
    }

    /**
     * Sends the deletion for a thread in the selected channel; success posts the Offline state and
     * failure goes through doOnError. The !! throws when no channel is selected.
     */
    fun deleteThread(threadId: Int) {
        val body = DeleteBralaVoThreadDomainBody(
            _component.eventId,
            _component.id,
            getCurrentlySelectedChannel()!!.id,
            threadId
        )

        val single = _deleteBralaVoThreadUseCase.execute(body)
        val consumerSingle = ConsumerSingleObserver<Boolean>(
            Consumer {
                stateLiveData.postValue(Offline.INSTANCE)
            },
            Consumer { throwable ->
                doOnError(throwable)
            }
        )
        single.subscribe(consumerSingle)
        _compositeDisposable.add(consumerSingle)
    }

    /**
     * Reads the thread from local storage and posts ThreadToShareLoaded with it; a failure is
     * ignored and leaves the state unchanged.
     */
    fun getThreadToShare(
        threadId: Int
    ) {
        val single = _getLocalBralaVoThreadUseCase.execute(threadId)
        val consumerSingle = ConsumerSingleObserver<BralaVoThreadDomainModel>(
            Consumer { thread ->
                stateLiveData.postValue(ThreadToShareLoaded(thread))
            },
            Consumer { _ -> }
        )
        single.subscribe(consumerSingle)
        _compositeDisposable.add(consumerSingle)
    }

    /**
     * Sends the like or unlike for a thread in the selected channel. Success needs no action, and
     * errors pass through doOnError, so the already-liked and not-yet-liked codes go unreported.
     */
    fun updateThreadIsLikedStatus(
        threadId: Int,
        liked: Boolean
    ) {
        val body = UpdateBralaVoThreadLikeStatusDomainBody(
            _component.eventId,
            _component.id,
            getCurrentlySelectedChannel()!!.id,
            threadId,
            liked
        )

        val single = _updateBralaVoThreadIsLikedStatusUseCase.execute(body)
        val consumerSingle = ConsumerSingleObserver<Boolean>(
            Consumer {
                // NULL IMPLEMENTATION
            },
            Consumer { throwable ->
                doOnError(throwable)
            }
        )
        single.subscribe(consumerSingle)
        _compositeDisposable.add(consumerSingle)
    }

    /**
     * A RequestException is examined one error at a time: the two like-status codes stay silent,
     * and each other code calls handleThrowable once. So two unrelated errors report the same
     * throwable twice, and an empty error list reports nothing. Any other throwable is handled
     * exactly once.
     */
    private fun doOnError(throwable: Throwable) {
        if (throwable is RestApiException.RequestException) {
            for (restError in throwable.errors) {
                when (restError.code) {
                    "feed_wall.rating.allready_liked",
                    "feed_wall.rating.not_liked_yet"
                    -> {
                        // NULL IMPLEMENTATION
                    }
                    else -> {
                        NetworkErrorLiveData.handleThrowable(
                            networkLiveData,
                            throwable
                        )
                    }
                }
            }
        } else {
            NetworkErrorLiveData.handleThrowable(
                networkLiveData,
                throwable
            )
        }
    }
}
