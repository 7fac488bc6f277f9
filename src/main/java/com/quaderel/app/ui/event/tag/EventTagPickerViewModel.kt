/*
 * Keeps the tag list for one event's tag picker and sends the picked tags back. loadTags fills
 * tagsLiveData with every loaded tag wrapped as ProfileTagAdd, and updateTag switches one entry
 * between ProfileTagAdd and ProfileTagRemove by id. sendTags sends the tags wrapped as
 * ProfileTagRemove. All three share tagsLiveData, so updateTag and sendTags do nothing until a
 * load has set a value. Failures from either use case go to networkLiveData, and onCleared
 * disposes every subscription kept in the shared CompositeDisposable.
 */
package com.quaderel.app.ui.event.tag

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.events.AnalyticsEventLogger
import app.networkstate.NetworkErrorLiveData
import app.storage.AppPreferences
import com.quaderel.domain.storage.StorageRepository
import eventtag.ProfileTagAdd
import eventtag.ProfileTagEvent
import eventtag.ProfileTagRemove
import eventtag.TagPickerUIModel
import eventtag.TagPlaceholder
import event.tags.domain.LoadEventUserTagsDomainBody
import tagmodels.UpdateTagsRequest
import tagusecase.LoadEventUserTagsUseCase
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.tag.usecase.UpdateUserEventTagsUseCase
import io.reactivex.disposables.CompositeDisposable

class EventTagPickerViewModel(
    private val _storageRepository: StorageRepository,
    private val _loadEventUserTagsUseCase: LoadEventUserTagsUseCase,
    private val _updateUserEventTagsUseCase: UpdateUserEventTagsUseCase
) : ViewModel() {

    /**
     * Holds the load and update subscriptions so onCleared can cancel them together.
     */
    private val _compositeDisposable = CompositeDisposable()
    
    /**
     * Each entry's wrapper marks its state: ProfileTagRemove for a picked tag, ProfileTagAdd for
     * one not picked.
     */
    val tagsLiveData = MutableLiveData<List<ProfileTagEvent>>()

    /**
     * Receives TagPlaceholder.INSTANCE once the update use case answers true.
     */
    val stateLiveData = MutableLiveData<TagPickerUIModel>()
    
    val networkLiveData = NetworkErrorLiveData()
    
    fun loadTags(eventId: Int) {
        // A failed load is reported through networkLiveData and is not retried here.
        _compositeDisposable.add(
            _loadEventUserTagsUseCase.loadEvents(LoadEventUserTagsDomainBody(eventId))
                .map { it.map { tag -> ProfileTagAdd(tag) } }
                .subscribe({ eventList ->
                    tagsLiveData.postValue(eventList)
                }, {
                    // Report the failure; loadTags can be called again to reload
                    networkLiveData.handleThrowable(it)
                })
        )
    }

    override fun onCleared() {
        _compositeDisposable.dispose()
        super.onCleared()
    }
    
    fun sendTags(eventId: Int) {
        tagsLiveData.value?.let { tags ->
            val pickedTags = tags.filterIsInstance<ProfileTagRemove>().map { it.tag }
            val bundle = Bundle()
            bundle.putInt("user_tags_picked", pickedTags.size)
            AnalyticsEventLogger._firebaseAnalytics.logEvent("pick_user_tags", bundle)
            _compositeDisposable.add(
                _updateUserEventTagsUseCase.execute(UpdateTagsRequest(eventId, pickedTags))
                    .subscribe({ response ->
                        if (response) {
                            // A false response posts nothing, so observers see no state change.
                            stateLiveData.postValue(TagPlaceholder.INSTANCE)
                        }
                    }, {
                        networkLiveData.handleThrowable(it)
                    })
            )
        }
    }
    
    fun updateTag(
        tag: ProfileTagDomainModel,
        isSelected: Boolean
    ) {
        tagsLiveData.value?.let { tags ->
            val index = tags.indexOfFirst { it.tag.id == tag.id }.let { if (it != -1) it else null }
            if (index != null) {
                // Every entry is rebuilt so observers get a new list; only the entry with the
                // matching id changes its wrapper. Set at once (taps come on the main thread), so a
                // second tap before the next frame builds on this one.
                tagsLiveData.value = tags.map { item ->
                    if (tag.id == item.tag.id) {
                        if (isSelected) ProfileTagRemove(tag) else ProfileTagAdd(
                            tag
                        )
                    } else {
                        item
                    }
                }
            }
        }
    }
    
    /**
     * Requires the injected repository to be an AppPreferences, since the colors are read from
     * that type and not through StorageRepository.
     */
    fun getEventColors(): EventColorsDomainModel = (_storageRepository as AppPreferences).getCurrentEventColors()
    
}
