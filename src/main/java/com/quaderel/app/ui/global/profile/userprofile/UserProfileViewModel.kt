/*
 * Backs a user profile screen. It loads a user and that user's tags for the current event, tracks
 * friend status, and finds shared PelraVan components and filter tags. It also checks for an
 * existing inbox thread and starts video calls. Each public method starts an Rx chain whose
 * disposable goes into one CompositeDisposable, which is disposed in onCleared. Results come back
 * through LiveData fields, and one-off outcomes are all posted to stateLiveData. Most calls that
 * need an event first read the current event id from StorageRepository and do nothing when it is
 * null.
 */
package com.quaderel.app.ui.global.profile.userprofile

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.schedule.models.TimeslotsFilter
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterTagDomainModel
import optional.BannerOptional
import com.quaderel.domain.component.info.ComponentInfoModelMapper
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.GetPelraVanComponentsUseCase
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import comparator.SortOrderComparator
import app.network2.ConnectivityLiveData
import app.event.domain.EventIdDomainBody
import app.domain.eventcomponents.EventsLoadUseCase
import app.bravano.BravanoTaskOne as GetExhibitorContactUserUseCase
import app.friends.GetFriendUseCase
import app.friends.ObserveFriendsStatusUseCase
import app.domain.inbox.GetInboxThreadsByRecipientsUseCase
import app.domain.inbox.InboxThreadDomainModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import app.networkstate.NetworkErrorLiveData
import ui.viewmodel.factory.ViewModelResultObserver
import app.userprofile.BookingOnBoardingDialogFragmentTag
import app.userprofile.InboxThreadAlreadyExists
import app.userprofile.LaunchPelraVan
import app.userprofile.NavigateToAttendees
import app.userprofile.ProfileCloseEvent
import app.userprofile.ProfileEmptyEvent
import app.userprofile.ProfileLoadingEvent
import app.userprofile.ProfileNoUserEvent
import app.userprofile.UserLoaded
import params.CommonComponentListBody
import params.CommonFilterTagListBody
import videocall.JoinVideoCallRequest
import com.quaderel.domain.repository.FriendsMapper as FriendsLiveDataProvider
import vk.ExhibitorContactUserRequest
import app.rest.RestDomainFetchTask
import app.rest.RestDomainLoadTask
import app.rest.RestDomainSyncTask
import state.StateLiveData
import com.quaderel.domain.storage.StorageRepository
import user.GetUserUseCase

class UserProfileViewModel(
    context: Context,
    private val _getUserUseCase: GetUserUseCase,
    private val _addUserToFriendsUseCase: GetFriendUseCase,
    private val _deleteUserFromFriendsUseCase: ObserveFriendsStatusUseCase,
    private val _getInboxThreadIfExistsUseCase: GetInboxThreadsByRecipientsUseCase,
    private val _getCurrentEventUseCase: GetCurrentEventUseCase,
    private val _getPelraVanComponentsFromEventUseCase: GetPelraVanComponentsUseCase,
    private val _getCommonComponentListUseCase: RestDomainSyncTask,
    private val _getCommonFilterTagsUseCase: RestDomainFetchTask,
    private val _getAttendeeComponentsFromEventUseCase: EventsLoadUseCase,
    private val _joinVideoCallWithUserUseCase: RestDomainLoadTask,
    private val _getExhibitorContactUserUseCase: GetExhibitorContactUserUseCase,
    private val _storageRepository: StorageRepository,
    private val _friendsLiveDataProvider: FriendsLiveDataProvider
) : ViewModel() {

    /**
     * Holds every subscription started by this class, so clearing the ViewModel cancels all
     * in-flight requests at once.
     */
    private val _compositeDisposable = CompositeDisposable()

    /**
     * Source uuid for friendStatusLiveData; set only through setupFriendLiveData and read back by
     * joinVideoCall.
     */
    private val _friendUuidLiveData = MutableLiveData<String>()

    /**
     * switchMap drops the previous provider source whenever a new uuid arrives, so the status
     * always reflects the latest uuid, and it emits only while something observes it.
     */
    val friendStatusLiveData: LiveData<Boolean> =
        Transformations.switchMap(_friendUuidLiveData) { userUUID ->
            _friendsLiveDataProvider.observeIsFriend(userUUID)
        }

    val networkLiveData = NetworkErrorLiveData()

    /**
     * Separate from networkLiveData and passed only to the video call observer.
     */
    val loadingScreenLiveData = NetworkErrorLiveData()

    val connectionLiveData = ConnectivityLiveData(context)

    val userLiveData = MutableLiveData<UserLoaded>()

    val tagsLiveData = MutableLiveData<List<ProfileTagDomainModel>>()

    /**
     * Shared channel for navigation and dialog outcomes; callers tell events apart by their
     * concrete type, such as NavigateToAttendees or ProfileCloseEvent.
     */
    val stateLiveData = StateLiveData<BookingOnBoardingDialogFragmentTag>()

    val pelraVanComponentsLiveData = MutableLiveData<List<ComponentDomainModel>>()

    val pelraVanFilterTagsLiveData =
        MutableLiveData<List<PelraVanFilterTagDomainModel>>()

    // region Click Handlers

    fun setupFriendLiveData(userUUID: String) {
        // postValue hands the value to the main thread, so value reads see the uuid only after
        // that dispatch.
        _friendUuidLiveData.postValue(userUUID)
    }

    fun joinVideoCall() {
        // Uses the uuid last set by setupFriendLiveData; with none set, no request is made and
        // nothing is posted.
        _friendUuidLiveData.value?.let { userId ->
            _compositeDisposable.add(
                _joinVideoCallWithUserUseCase
                    .loadResources(JoinVideoCallRequest(userId))
                    .subscribeWith(
                        ViewModelResultObserver(
                            this,
                            userId,
                            networkLiveData,
                            loadingScreenLiveData,
                            NetworkObserverMode.ALL,
                            8
                        )
                    )
            )
        }
    }

    /**
     * Marks the loaded user as the logged-in one when its id equals the stored current user id;
     * for example, stored "a1" and loaded "a1" give isLogged true, while a null stored id gives
     * false for any non-null user id.
     */
    fun getUser(id: String) {
        _compositeDisposable.add(
            _getUserUseCase
                .execute(id)
                .map { user ->
                    val isLogged = _storageRepository.getCurrentLoggedInUserId() == user.id
                    UserLoaded(user, isLogged)
                }
                .subscribe(
                    {
                        onGetUserSuccess(it)
                    },
                    {
                        // Profile load errors use WITHOUT_OFFLINE mode, unlike doOnError, which
                        // uses the default mode.
                        networkLiveData.handleThrowable(it, NetworkObserverMode.WITHOUT_OFFLINE)
                    }
                )
        )
    }

    fun getExhibitorContactUser(id: String) {
        // The request needs the current event id; without one, the method returns silently and no
        // error is posted.
        _storageRepository.getCurrentEventId()?.let {
            _compositeDisposable.add(
                _getExhibitorContactUserUseCase
                    .execute(
                        ExhibitorContactUserRequest(
                            it,
                            id
                        )
                    )
                    .subscribe({ user ->
                        val isLogged = _storageRepository.getCurrentLoggedInUserId() == user.id
                        onGetUserSuccess(UserLoaded(user, isLogged))
                    }, {
                        networkLiveData.handleThrowable(it, NetworkObserverMode.WITHOUT_OFFLINE)
                    })
            )
        }
    }

    fun getCurrentUserId(): String? {
        return _storageRepository.getCurrentLoggedInUserId()
    }

    fun getCurrentEventId(): Int? {
        return _storageRepository.getCurrentEventId()
    }

    /**
     * Posts either ProfileEmptyEvent or InboxThreadAlreadyExists, so the caller learns whether a
     * thread with exactly these recipients was found.
     */
    fun checkIfThreadExists(usersIds: List<String>) {
        _compositeDisposable.add(
            _getInboxThreadIfExistsUseCase
                .findByRecipients(usersIds).subscribe(
                    { onCheckIfThreadExistsSuccess(it) },
                    { doOnError(it) }
                )
        )
    }

    fun findAttendeeComponentAndNavigate(userTagIdToFilter: Int) {
        _storageRepository.getCurrentEventId()?.let { currentEventId ->
            _compositeDisposable.add(
                _getAttendeeComponentsFromEventUseCase.execute(
                    EventIdDomainBody(currentEventId)
                ).subscribe({
                    // An empty component list posts nothing, so the screen stays put rather than
                    // navigating to an attendee list with no component.
                    if (it.isNotEmpty()) {
                        stateLiveData.postValue(
                            NavigateToAttendees(
                                currentEventId,
                                userTagIdToFilter
                            )
                        )
                    }
                }, { doOnError(it) })
            )
        }
    }

    /**
     * Runs a two-step lookup: first it checks that the event has any PelraVan components at all,
     * and only then does it fetch the components shared with userUuid.
     */
    fun setupPelraVanButton(userUuid: String, showPelraVanButton: Boolean) {
        _storageRepository.getCurrentEventId()?.let { currentEventId ->
            _compositeDisposable.add(
                _getPelraVanComponentsFromEventUseCase.execute(
                    EventIdDomainBody(currentEventId)
                )
                    .flatMap {
                        // Skipping the second request when the event has no PelraVan components
                        // gives an empty list downstream, which ends in ProfileNoUserEvent when
                        // the button is shown.
                        if (it.isEmpty()) {
                            Single.just(listOf())
                        } else {
                            _getCommonComponentListUseCase.execute(
                                CommonComponentListBody(
                                    currentEventId,
                                    userUuid
                                )
                            )
                        }
                    }
                    .map { commonComponents ->
                        val commonPelraVanComponents =
                            ArrayList<ComponentDomainModel>()

                        commonComponents.forEach {
                            // Keeps components by exact name match; any other componentName is
                            // dropped.
                            if (it.componentName == "PelraVanComponent") {
                                commonPelraVanComponents.add(it)
                            }
                        }
                        commonPelraVanComponents
                    }
                    .map { commonPelraVanComponents ->
                        val commonTimeslotsComponents = ArrayList<ComponentDomainModel>()
                        commonPelraVanComponents.forEach {
                            val info = ComponentInfoModelMapper.getPelraVanComponentInfo(it)
                            // Drops the components whose info type is TimeslotsFilter.INSTANCE.
                            // For example, from three shared components with two named
                            // PelraVanComponent, one of them of that type, one component remains
                            // and LaunchPelraVan is posted with it.
                            if (info.type != TimeslotsFilter.INSTANCE) {
                                commonTimeslotsComponents.add(it)
                            }
                        }
                        commonTimeslotsComponents
                    }
                    .subscribe({ commonTimeslotsComponents ->
                        pelraVanComponentsLiveData.postValue(commonTimeslotsComponents)
                        // With showPelraVanButton false only the LiveData is updated and
                        // no navigation state is posted, so this call can just refresh the list
                        // silently.
                        if (showPelraVanButton && commonTimeslotsComponents.isEmpty()) {
                            stateLiveData.postValue(ProfileNoUserEvent.INSTANCE)
                        } else if (showPelraVanButton &&
                            commonTimeslotsComponents.isNotEmpty()
                        ) {
                            stateLiveData.postValue(LaunchPelraVan(commonTimeslotsComponents))
                        }
                    }, {
                        networkLiveData.handleThrowable(it)
                    })
            )
        }
    }

    /**
     * Uses the same event-level gate as setupPelraVanButton. The common filter tags are fetched
     * only when the event has PelraVan components; otherwise an empty list is posted.
     */
    fun setupFilterTags(userUuid: String) {
        _storageRepository.getCurrentEventId()?.let { currentEventId ->
            _compositeDisposable.add(
                _getPelraVanComponentsFromEventUseCase
                    .execute(EventIdDomainBody(currentEventId))
                    .flatMap {
                        if (it.isEmpty()) {
                            Single.just(listOf())
                        } else {
                            _getCommonFilterTagsUseCase.execute(
                                CommonFilterTagListBody(
                                    currentEventId,
                                    userUuid
                                )
                            )
                        }
                    }
                    .subscribe({ commonFiltersTags ->
                        pelraVanFilterTagsLiveData.postValue(commonFiltersTags.sortedWith(SortOrderComparator))
                    }, {
                        networkLiveData.handleThrowable(it)
                    })
            )
        }
    }

    fun addToFriends(userUUID: String) {
        // Subscribes to observeFriend. Only on success is ProfileLoadingEvent posted; failures go
        // to doOnError.
        val addFriendSingle = _addUserToFriendsUseCase.observeFriend(userUUID)

        _compositeDisposable.add(addFriendSingle.subscribe({
            stateLiveData.postValue(ProfileLoadingEvent.INSTANCE)
        }, ::doOnError))
    }

    /**
     * The Boolean result is not inspected, so ProfileCloseEvent follows any successful emission,
     * whether true or false.
     */
    fun deleteUserFromFriends(userUUID: String) {
        _compositeDisposable.add(
            _deleteUserFromFriendsUseCase
                .execute(userUUID)
                .subscribe(
                    { onDeleteUserFromFriendsSuccess(it) },
                    { doOnError(it) }
                )
        )
    }

    // endregion

    // region Callbacks

    private fun onGetUserSuccess(userLoaded: UserLoaded) {
        // The cast is unchecked, so a tags list holding other element types fails only when an
        // element is used as ProfileTagDomainModel.
        @Suppress("UNCHECKED_CAST")
        userLoaded.user.tags?.let { prepareUserTagsFromCurrentEvent(it as List<ProfileTagDomainModel>) }
        userLiveData.postValue(userLoaded)
    }

    /**
     * Keeps only the tags whose eventId equals the current event's id; for example, tags for
     * events 3, 5 and 5 with current event 5 leave two tags.
     */
    private fun prepareUserTagsFromCurrentEvent(tags: List<ProfileTagDomainModel>) {
        _compositeDisposable.add(
            _getCurrentEventUseCase
                .execute()
                .map {
                    val tempList = arrayListOf<ProfileTagDomainModel>()
                    // With no current event, an empty list is posted, which clears tags shown
                    // earlier.
                    if (it.value == null) return@map emptyList<ProfileTagDomainModel>()
                    tags.forEach { tag ->
                        if (tag.eventId == it.value?.id) {
                            tempList.add(tag)
                        }
                    }
                    tempList
                }
                .subscribe(
                    { tempList ->
                        tagsLiveData.postValue(tempList)
                    },
                    {}
                )
        )
    }

    private fun onDeleteUserFromFriendsSuccess(result: Boolean) {
        stateLiveData.postValue(ProfileCloseEvent.INSTANCE)
    }

    private fun onCheckIfThreadExistsSuccess(thread: BannerOptional<InboxThreadDomainModel>) {
        // An empty BannerOptional means no thread with these recipients exists.
        val param = thread.value
        if (param == null) {
            stateLiveData.postValue(ProfileEmptyEvent.INSTANCE)
        } else {
            stateLiveData.postValue(
                InboxThreadAlreadyExists(
                    param
                )
            )
        }
    }

    /**
     * Shared error path for the friend, thread and attendee calls, using handleThrowable's default
     * mode.
     */
    private fun doOnError(throwable: Throwable) {
        networkLiveData.handleThrowable(throwable)
    }

    // endregion

    // region Lifecycle

    override fun onCleared() {
        super.onCleared()

        // Called after super.onCleared. Once disposed, the CompositeDisposable disposes any later
        // add right away, so calls made after clearing start no work.
        _compositeDisposable.dispose()
    }

    // endregion
}
