/*
 * Shows the stored inbox or archive threads as a paged list read from InboxStorage, while
 * loadInboxThreads fetches pages from the server and reports each outcome as an InboxUIModel on
 * stateLiveData, with errors also going to networkLiveData. Archive changes report their own
 * success or failure states the same way. All subscriptions share one CompositeDisposable, which
 * onCleared disposes.
 */
package com.quaderel.app.ui.global.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.domain.inbox.DeleteInboxThreadUseCase
import app.domain.inbox.GetInboxThreadsDomainBody
import app.domain.inbox.GetInboxThreadsUseCase
import app.domain.inbox.InboxThreadDomainModel
import app.domain.inbox.InboxThreadsMetaDomainModel
import app.networkstate.NetworkErrorLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.data.storage.inbox.InboxStorage
import com.quaderel.domain.repository.InboxRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import state.StateLiveData

/**
 * The inbox: the stored threads of the inbox or of the archive as a paged list, loading pages of
 * threads from the server into the store, archiving and unarchiving a thread.
 */
class InboxViewModel(
    private val _getInboxThreadsUseCase: GetInboxThreadsUseCase,
    private val _getInboxThreadUseCase: DeleteInboxThreadUseCase,
    private val _inboxRepository: InboxRepository
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()
    /**
     * Set after the first successful load of the list shown; while it is set, a first-page load
     * counts as a refresh.
     */
    private var _hasLoadedThreads = false

    val pagedListStatusLiveData = MutableLiveData<InboxUIModel>()
    val stateLiveData = StateLiveData<InboxUIModel>()
    val networkLiveData = NetworkErrorLiveData()
    /**
     * Which list is shown; a null value counts as the inbox, because each reader compares it with
     * true.
     */
    val isArchiveLiveData = MutableLiveData(false)
    /**
     * Null until setupInboxThreadsLiveData runs; each call builds a new list for the current flag.
     */
    var inboxThreadsLiveData: LiveData<PagedList<InboxThreadDomainModel>>? = null

    fun setupInboxThreadsLiveData() {
        // The repository has to be an InboxStorage, or this cast throws ClassCastException.
        val dataSource = (_inboxRepository as InboxStorage).getInboxThreadsDataSource(isArchiveLiveData.value == true)
        // The store is read in pages of PAGE_SIZE, 20, threads.
        inboxThreadsLiveData = LivePagedListBuilder(dataSource, PAGE_SIZE).build()
        pagedListStatusLiveData.value = PagedListReady
    }

    /** A null page starts from the first page; reloading it after the first load counts as a refresh. */
    fun loadInboxThreads(page: Int?) {
        // Example: the first call with null runs before any success, so it is not a refresh; once
        // a page has loaded, another call with null is.
        val isRefresh = page == null && _hasLoadedThreads
        val body = GetInboxThreadsDomainBody(page, isArchiveLiveData.value == true)
        @Suppress("UNCHECKED_CAST")
        _compositeDisposable.add(
            (_getInboxThreadsUseCase.getThreads(body) as Single<InboxThreadsMetaDomainModel>)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ meta ->
                    _hasLoadedThreads = true
                    // nextPage carries the id of the last thread in the answer.
                    stateLiveData.value = PageLoaded(meta.hasMoreItems, meta.lastThreadId)
                    // Both states are set in turn on the main thread, so a refresh reports the
                    // page first and then ThreadsRefreshed.
                    if (isRefresh) stateLiveData.value = ThreadsRefreshed
                }, { throwable ->
                    if (page == null) stateLiveData.postValue(ThreadsRefreshFailed)
                    networkLiveData.dispatchError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
                })
        )
    }

    fun toggleIsArchive() {
        // Flipped first, because the setup and the load below both read it; clearing the load flag
        // keeps the other list's first load from counting as a refresh.
        isArchiveLiveData.value = isArchiveLiveData.value != true
        _hasLoadedThreads = false
        setupInboxThreadsLiveData()
        loadInboxThreads(null)
    }

    fun archiveThread(threadId: Int) =
        changeArchive((_inboxRepository as InboxStorage).archiveInboxThread(threadId), ArchiveSucceeded, ArchiveFailed)

    fun unarchiveThread(threadId: Int) =
        changeArchive((_inboxRepository as InboxStorage).unarchiveInboxThread(threadId), UnarchiveSucceeded, UnarchiveFailed)

    /** Opens the stored thread, as a deep link to it asks (set on the main thread: a page's posted state would replace a posted one). */
    fun getInboxThread(threadId: Int) {
        _compositeDisposable.add(
            _getInboxThreadUseCase.getInboxThread(threadId).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ stateLiveData.value = OpenThread(it) }, { networkLiveData.dispatchError(it, NetworkObserverMode.WITHOUT_OFFLINE) })
        )
    }

    private fun changeArchive(request: Single<*>, success: InboxUIModel, failure: InboxUIModel) {
        _compositeDisposable.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ stateLiveData.postValue(success) }, { stateLiveData.postValue(failure) })
        )
    }

    override fun onCleared() {
        _compositeDisposable.dispose()
        super.onCleared()
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
