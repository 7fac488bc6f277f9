/*
 * Backs a profile screen by turning RxJava use-case results into LiveData values, and adds every
 * subscription to one CompositeDisposable that onCleared disposes. Loading the user starts a
 * second query, which keeps only the user's tags whose eventId matches the current event.
 * findAttendeeComponentAndNavigate posts navigation arguments only when the event has attendees.
 * Errors in all four streams are ignored, so each LiveData keeps its previous value.
 */
package com.quaderel.app.ui.global.profile.myprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.attendees.NavigateToAttendeesArgs
import app.domain.eventcomponents.EventsLoadUseCase
import app.event.domain.EventIdDomainBody
import state.StateLiveData
import com.quaderel.domain.component.usecase.ShouldShowAvailabilityUseCase
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.storage.StorageRepository
import com.quaderel.domain.user.UserDomainModel
import profile.GetMyProfileUseCase
import io.reactivex.disposables.CompositeDisposable

class MyProfileViewModel(
    private val _getCurrentEventUseCase: GetCurrentEventUseCase,
    private val _getMyProfileUseCase: GetMyProfileUseCase,
    private val _storageRepository: StorageRepository,
    private val _shouldShowAvailabilityUseCase: ShouldShowAvailabilityUseCase,
    private val _getAttendeeComponentsFromEventUseCase: EventsLoadUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val stateLiveData = StateLiveData<NavigateToAttendeesArgs>()

    val availabilityButtonVisibilityLiveData = MutableLiveData<Boolean>()

    val userLiveData = MutableLiveData<UserDomainModel>()

    val tagsLiveData = MutableLiveData<List<ProfileTagDomainModel>>()

    private fun onGetUserSuccess(user: UserDomainModel) {
        // When tags are null, tagsLiveData is left unchanged. The user is posted either way, so
        // observers may see the user before the filtered tags, which arrive on a separate
        // subscription.
        user.tags?.let { tags ->
            prepareUserTagsFromCurrentEvent(tags as List<ProfileTagDomainModel>)
        }
        userLiveData.postValue(user)
    }

    private fun onGetUserError(throwable: Throwable) {
        // ignore
    }

    private fun prepareUserTagsFromCurrentEvent(tags: List<ProfileTagDomainModel>) {
        val disposable = _getCurrentEventUseCase
            .execute()
            .map { optionalEvent ->
                val currentEvent = optionalEvent.value
                // For example, tags with eventIds 3, 5 and 3 and a current event of 3 give the two
                // event-3 tags. With no current event, every tag is dropped.
                if (currentEvent != null) {
                    tags.filter { tag ->
                        tag.eventId == currentEvent.id
                    }
                } else {
                    emptyList()
                }
            }
            .subscribe(
                { currentTags -> tagsLiveData.postValue(currentTags) },
                { /*ignore*/ }
            )
        _compositeDisposable.add(disposable)
    }

    fun findAttendeeComponentAndNavigate(tagId: Int) {
        // Without a stored current event id, nothing is requested and no navigation state is
        // posted.
        val eventId = _storageRepository.getCurrentEventId() ?: return
        val disposable = _getAttendeeComponentsFromEventUseCase
            .execute(EventIdDomainBody(eventId))
            .subscribe(
                { attendees ->
                    if (attendees.isNotEmpty()) {
                        // An empty attendee list posts nothing. The tag id is passed through
                        // unchanged, alongside the stored event id.
                        stateLiveData.postValue(
                            NavigateToAttendeesArgs(eventId, tagId)
                        )
                    }
                },
                { /*ignore*/ }
            )

        _compositeDisposable.add(disposable)
    }

    fun getCurrentEventId(): Int? {
        return _storageRepository.getCurrentEventId()
    }

    fun getCurrentlyLoggedInUser() {
        val disposable = _getMyProfileUseCase
            .execute()
            .subscribe(
                { user -> onGetUserSuccess(user) },
                { throwable -> onGetUserError(throwable) }
            )
        _compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops any pending stream from posting after the ViewModel is gone. A disposed
        // composite disposes anything added to it later.
        _compositeDisposable.dispose()
    }

    /**
     * Returns nothing. The answer arrives later in availabilityButtonVisibilityLiveData.
     */
    fun shouldShowAvailabilityButton() {
        val disposable = _shouldShowAvailabilityUseCase
            .execute()
            .subscribe(
                { shouldShow -> availabilityButtonVisibilityLiveData.postValue(shouldShow as Boolean) },
                { /* ignore */ }
            )
        _compositeDisposable.add(disposable)
    }

}
