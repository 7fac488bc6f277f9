/*
 * Drives the news screen. initialize fixes the component, points the paged list at the stored news
 * and keeps the stored channels for filtering. loadNews and refreshNews fetch from the server
 * through a SocialMediaObserver that is given this model and the loading LiveData to drive, and
 * the on*Success and on*Error methods post what happened. The displayed list follows storage
 * through pagedPostsLiveData, and filterNews rebuilds it for the checked channels. showNews,
 * loadNews and refreshNews do nothing until initialize has set the component.
 */
package com.quaderel.app.ui.event.socialmedia

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.networkstate.NetworkErrorLiveData
import app.socialmedia.SocialMediaChannelModel
import app.socialmedia.SocialMediaChannelsRequestBody
import app.socialmedia.SocialMediaNewsLoadSingle
import app.socialmedia.SocialMediaNewsMetaModel
import app.socialmedia.SocialMediaNewsModel
import app.socialmedia.SocialMediaNewsRequestBody
import app.socialmedia.model.SocialMediaNewsWithTitle
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.UIMapper
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.storage.socialmedia.SocialMediaStorage
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.socialmedia.SocialMediaNewsType
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import socialmedia.FiltersStateUpdate
import socialmedia.MoreNewsLoaded
import socialmedia.NewsLoadingStarted
import socialmedia.NewsRefreshing
import socialmedia.RefreshSuccess
import socialmedia.ShowFilterPopup
import socialmedia.SocialMediaAction
import socialmedia.SocialMediaObserver
import state.StateLiveData

/**
 * The news and social media screen's model: the component's stored news as a paged list (of the
 * channels the filters keep), the loading of further pages and of a refresh from the server, and
 * the channel filters.
 */
class SocialMediaViewModel(
    private val context: Context,
    private val loadSocialMediaNewsUseCase: SocialMediaNewsLoadSingle,
    private val socialMediaStorage: SocialMediaStorage
) : ViewModel() {

    /**
     * Each function passes value unchanged to callback and drops what callback returns; the six
     * differ only in name.
     */
    companion object {
        // The R8 bridges in socialmedia.SocialMediaCallback hand each value to its function.
        @JvmStatic fun acceptRefreshError(value: Any?, callback: Function1<Any?, *>) { callback.invoke(value) }
        @JvmStatic fun acceptPageError(value: Any?, callback: Function1<Any?, *>) { callback.invoke(value) }
        @JvmStatic fun acceptResult(value: Any?, callback: Function1<Any?, *>) { callback.invoke(value) }
        @JvmStatic fun acceptPair(value: Any?, callback: Function1<Any?, *>) { callback.invoke(value) }
        @JvmStatic fun acceptFilterList(value: Any?, callback: Function1<Any?, *>) { callback.invoke(value) }
        @JvmStatic fun acceptNewsList(value: Any?, callback: Function1<Any?, *>) { callback.invoke(value) }
    }

    /**
     * Holds the channel subscription and every load observer, and onCleared disposes all of them
     * together.
     */
    private val compositeDisposable = CompositeDisposable()
    val stateLiveData = StateLiveData<SocialMediaAction>()
    /**
     * Carries the start of a page load (NewsLoadingStarted) or of a refresh (NewsRefreshing); both
     * error callbacks post NewsLoadingStarted again.
     */
    val loadingStateLiveData = StateLiveData<SocialMediaAction>()
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()
    val paginationIndicatorLiveData = NetworkErrorLiveData()
    val filterLiveData = MutableLiveData<ShowFilterPopup>()
    val filtersStateLiveData = MutableLiveData<FiltersStateUpdate>()
    /**
     * showNews re-points this mediator at the current filtered source, so the screen keeps
     * observing one object across filter changes.
     */
    val pagedPostsLiveData = MediatorLiveData<PagedList<SocialMediaNewsModel>>()

    private var component: ComponentDomainModel? = null
    /**
     * The source currently feeding pagedPostsLiveData, kept so that the next showNews can detach
     * it.
     */
    private var pagedSource: LiveData<PagedList<SocialMediaNewsModel>>? = null
    /**
     * Holds the latest stored channels and stays empty until the first emission, so filters asked
     * for before then come out as an empty list.
     */
    private var channels: List<SocialMediaChannelModel> = emptyList()
    private var selectedFilters: List<FilterItem> = emptyList()

    /** Starts on the component's news (all channels) and keeps its stored channels for the filters. */
    fun initialize(component: ComponentDomainModel) {
        // Later calls are ignored, even with another component, so the model keeps its list and
        // filters when the screen is created again.
        if (this.component != null) return
        this.component = component
        showNews(null)
        @Suppress("UNCHECKED_CAST")
        val stored = socialMediaStorage.observeSocialMediaChannels(SocialMediaChannelsRequestBody(component.eventId, component.id))
            as Observable<List<SocialMediaChannelModel>>
        // Storage is read on the io scheduler, and channels is replaced on each emission; a
        // storage error goes to networkLiveData.
        compositeDisposable.add(stored.subscribeOn(Schedulers.io()).subscribe({ channels = it }, { networkLiveData.handleThrowable(it) }))
    }

    private fun showNews(channelIds: List<Int>?) {
        val component = component ?: return
        @Suppress("UNCHECKED_CAST")
        val source = (socialMediaStorage.observeSocialMediaNews(component.id, channelIds) as DataSource.Factory<Int, SocialMediaNewsWithTitle>)
            .map { row ->
                val news = row.news
                SocialMediaNewsModel(news.id, news.title, news.message, news.uuid, SocialMediaNewsType.fromValue(news.type),
                    news.createdAt, news.remoteUrl, news.channelId, DataModelMapper.toDomainAttachment(news.image))
            }
        // Pages of 20 without placeholders, so the list counts only the items already loaded.
        val config = PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(20).build()
        // The old list is detached first; otherwise both lists would keep writing to the mediator,
        // and news from the previous filter could overwrite the new.
        pagedSource?.let { pagedPostsLiveData.removeSource(it) }
        val list = LivePagedListBuilder(source, config).build()
        pagedSource = list
        pagedPostsLiveData.addSource(list) { pagedPostsLiveData.value = it }
    }

    /** Loads the page of news older than [lastNewsTimestamp] (the first page when null) into the store. */
    fun loadNews(lastNewsTimestamp: Long?) {
        val component = component ?: return
        loadingStateLiveData.postValue(NewsLoadingStarted.instance)
        // A null timestamp means the first page and shows the full loading screen; later pages use
        // the smaller pagination indicator.
        val loading = if (lastNewsTimestamp == null) loadingScreenLiveData else paginationIndicatorLiveData
        // refreshNews builds the same observer with true here; apart from that flag, the two
        // differ only in the loading LiveData they pass.
        val observer = SocialMediaObserver(false, this, networkLiveData, loading, NetworkObserverMode.WITHOUT_OFFLINE, 0)
        loadSocialMediaNewsUseCase.loadSocialMediaNews(SocialMediaNewsRequestBody(component.eventId, component.id, lastNewsTimestamp))
            .subscribe(observer)
        // The observer is added as a Disposable, so clearing the model cancels a load that is
        // still running.
        compositeDisposable.add(observer)
    }

    /** Loads the first page again, as the list's pull to refresh asks. */
    fun refreshNews() {
        val component = component ?: return
        loadingStateLiveData.postValue(NewsRefreshing.instance)
        val observer = SocialMediaObserver(true, this, networkLiveData, loadingScreenLiveData, NetworkObserverMode.WITHOUT_OFFLINE, 0)
        loadSocialMediaNewsUseCase.loadSocialMediaNews(SocialMediaNewsRequestBody(component.eventId, component.id, null))
            .subscribe(observer)
        compositeDisposable.add(observer)
    }

    fun onPageLoadSuccess(meta: SocialMediaNewsMetaModel) {
        // hasMoreItems tells the screen whether another page exists, and lastNewsTimestamp is the
        // kind of value loadNews takes for the next older page.
        stateLiveData.postValue(MoreNewsLoaded(meta.lastNewsTimestamp, meta.hasMoreItems))
    }

    fun onRefreshSuccess(meta: SocialMediaNewsMetaModel) {
        // The same metadata is wrapped in RefreshSuccess, so the screen can tell a refresh from a
        // page load.
        stateLiveData.postValue(RefreshSuccess(MoreNewsLoaded(meta.lastNewsTimestamp, meta.hasMoreItems)))
    }

    fun onPageLoadError() {
        loadingStateLiveData.postValue(NewsLoadingStarted.instance)
    }

    fun onRefreshError() {
        loadingStateLiveData.postValue(NewsLoadingStarted.instance)
    }

    /** Offers the component's channels as filters, checked as last applied. */
    fun getFilters() {
        val items = UIMapper.toSocialMediaFilterItems(context, channels)
        for (item in items) {
            // Checks are copied by id from the last applied filters, and a channel with no match
            // keeps the state the mapper gave it. Example: if selectedFilters holds id 3
            // unchecked, channel 3 is offered unchecked.
            selectedFilters.firstOrNull { it.id == item.id }?.let { item.isChecked = it.isChecked }
        }
        filterLiveData.postValue(ShowFilterPopup(items))
    }

    fun updateFilterIndicatorState() {
        filtersStateLiveData.postValue(FiltersStateUpdate(areFiltersApplied()))
    }

    /**
     * True when any filter is unchecked; an empty list, or one with every filter checked, counts
     * as no filter.
     */
    private fun areFiltersApplied() = selectedFilters.any { !it.isChecked }

    /** Shows the news of the checked channels only. */
    fun filterNews(filters: List<FilterItem>) {
        selectedFilters = filters
        // When every filter is checked, null (the unfiltered query) is passed instead of every id.
        // Example: with filter 1 checked and filter 2 unchecked, the call is showNews([1]), so
        // only channel 1's news is shown.
        showNews(if (areFiltersApplied()) filters.filter { it.isChecked }.map { it.id.toInt() } else null)
        filtersStateLiveData.postValue(FiltersStateUpdate(areFiltersApplied()))
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
