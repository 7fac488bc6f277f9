/*
 * Coordinates the main screen's work by calling injected use cases and repositories through RxJava
 * and posting outcomes to LiveData fields the screen observes. That work covers opening,
 * refreshing, leaving and deleting events, logout, onboarding, access codes, banners, tag pickers,
 * badge counts and push registration. Each subscription goes into one of two CompositeDisposables:
 * a global one that lives until onCleared, and an event-scoped one that prepareEvent and
 * clearEventScopedCompositeDisposable empty so that work for a previous event stops delivering.
 * Opening an event goes from prepareEvent through a local lookup to either a server load or a
 * local save, and ends in onPrepareEventSuccess, which either requests the join screen or enqueues
 * background loading and posts the id to observe. Leaving or deleting an event ends in
 * onLeaveEventSuccess, which removes the analytics property, FCM topic, Pusher channel and unique
 * work tied to that event id.
 */
package com.quaderel.app.ui.main

import com.quaderel.app.firebase.PushNotificationUIModel
import app.analytics.events.AnalyticsEventLogger
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.Navigator
import androidx.work.WorkManager
import app.auth.prefs.UserAuthorizationLiveData
import app.banner.BannerLoadSingle
import app.banner.BannerSaveSingle
import app.banner.BannerStreamSource
import banner.ShouldShowBannerDomainBody
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.agenda.attendance.SendSessionAttendancesIfExistsUseCase
import com.quaderel.domain.authorization.RefreshTokenUseCase
import com.quaderel.domain.banner.usecase.ShouldShowBannerUseCase
import com.quaderel.domain.component.info.ComponentInfoModelMapper
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.usecase.DeleteCurrentEventUseCase
import com.quaderel.domain.event.usecase.DeleteEventsUseCase
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.event.usecase.LeaveEventUseCase
import com.quaderel.domain.event.usecase.SaveCurrentEventInfoUseCase
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.tag.usecase.ShouldShowEventTagPickerUseCase
import com.quaderel.domain.user.body.GetEventUserDomainBody
import app.domain.eventcomponents.LoadEventComponentsUseCaseHolder
import app.navigation.actions.AppConfig
import app.network2.ConnectivityLiveData
import consents.GetMissingUserEventConsentsUseCase
import user.GetLocalCurrentUserUseCase
import urlutil.UriFactory
import app.event.domain.DeleteEventsDomainBody
import app.event.domain.EventIdDomainBody
import app.event.domain.EventWithComponentsDomainModel
import app.event.domain.LoadEventDomainBody
import app.event.domain.ValidateAccessCodeDomainBody
import app.event.usecase.EventIdsUseCase
import app.event.usecase.EventQueryUseCase
import app.event.usecase.EventSearchUseCase
import app.event.usecase.RestDomainSync
import app.event.usecase.RestLoadUseCase
import app.event.usecase.StorageUseCase
import com.quaderel.domain.authorization.SendFcmRegistrationTokenUseCase
import app.friends.GetFriendUseCase
import app.friends.ObserveFriendRequestsUseCase
import app.friends.ObserveFriendsListUseCase
import app.domain.inbox.GetInboxThreadsDomainBody
import app.domain.inbox.GetInboxThreadsUseCase
import app.domain.inbox.GetInboxUnreadCountUseCase
import app.domain.inbox.GetNotificationsUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import state.StateLiveData
import app.auth.LogoutInteractor
import mainstate.EventContext
import app.dispatch.MainUIModel
import app.networkstate.LiveDataSingleObserver
import app.networkstate.LoadingFinished
import app.networkstate.NetworkErrorLiveData
import notificationusecases.UpdateNotificationsUseCase
import bannerbodies.LoadBannersDomainBody
import onboarding.CompleteOnBoardingUseCase
import onboarding.LaunchOnBoardingUseCase
import app.pusher.event.PusherChannelManager
import reminder.GeneralReminderRepository
import preferences.AuthSharedPreferencesRepository
import com.quaderel.domain.storage.StorageRepository
import app.storage.AppPreferences
import event.tags.domain.ShouldShowEventTagPickerDomainBody
import work.WorkRepository

/**
 * Context is a plain constructor parameter, not a property, and is used only to build
 * userAuthorizationLiveData and connectionLiveData below. Parameters declared with plain val are
 * public properties; the others are private.
 */
class MainViewModel(
    context: Context,
    private val _pusherWrapper: PusherChannelManager,
    val _storageRepository : StorageRepository,
    private val _authorizationRepository: AuthSharedPreferencesRepository,
    val _workRepository : WorkRepository,
    val _generalReminderRepository : GeneralReminderRepository,
    private val _loadEventWithComponentsUseCase: EventSearchUseCase,
    private val _getLocalEventWithComponentsUseCase: EventQueryUseCase,
    private val _getAllLocalEventIdsUseCase : EventIdsUseCase,
    private val _getCurrentEventUseCase: GetCurrentEventUseCase,
    val _loadRemoteEventUseCase: RestLoadUseCase,
    val _saveCurrentEventInfoUseCase: SaveCurrentEventInfoUseCase,
    private val _getLocalCurrentUserUseCase: GetLocalCurrentUserUseCase,
    private val _leaveEventUseCase: LeaveEventUseCase,
    private val _deleteCurrentEventUseCase: DeleteCurrentEventUseCase,
    private val _deleteEventsUseCase : DeleteEventsUseCase,
    private val _backToDashboardUseCase: StorageUseCase,
    private val _loadDefaultComponentUseCase: LoadEventComponentsUseCaseHolder,
    val _loadBannersUseCase : BannerSaveSingle,
    private val _shouldShowBannerUseCase : ShouldShowBannerUseCase,
    private val _getBannerComponentUseCase : BannerStreamSource,
    val _getBannersFromEventUseCase: BannerLoadSingle,
    private val _shouldShowEventTagPickerUseCase : ShouldShowEventTagPickerUseCase,
    private val _getUnreadInboxThreadsCountUseCase : GetInboxUnreadCountUseCase,
    private val _observePendingFriendInvitationsCountUseCase : ObserveFriendRequestsUseCase,
    private val _getUnreadNotificationsCountUseCase : GetNotificationsUseCase,
    private val _addUserToFriendsUseCase : GetFriendUseCase,
    private val _sendSessionAttendancesIfExistsUseCase : SendSessionAttendancesIfExistsUseCase,
    private val _updateNotificationsUseCase: UpdateNotificationsUseCase,
    private val _loadFriendInvitationsUseCase: ObserveFriendsListUseCase,
    private val _getInboxThreadsUseCase : GetInboxThreadsUseCase,
    private val _logOutUserUseCase: LogoutInteractor,
    private val _validateAccessCodeUseCase : RestDomainSync,
    private val _sendFCMRegistrationToken : SendFcmRegistrationTokenUseCase,
    private val _getMissingUserEventConsentsUseCase : GetMissingUserEventConsentsUseCase,
    private val _refreshTokenUseCase : RefreshTokenUseCase,
    private val _launchOnBoardingUseCase : LaunchOnBoardingUseCase,
    private val _completeOnBoardingUseCase : CompleteOnBoardingUseCase
) : ViewModel() {

    // Holds subscriptions that must outlive event switches, such as logout, onboarding, badge
    // counts, access codes and push tokens. It is cleared only in onCleared.
    private val _globalCompositeDisposable = CompositeDisposable()
    // Holds work tied to the current event. prepareEvent clears it first, so a slower request for
    // a previously opened event is disposed and never posts. CompositeDisposable.clear, unlike
    // dispose, keeps the set usable for later additions.
    val _eventCompositeDisposable = CompositeDisposable()

    val mainLiveData = StateLiveData<MainUIModel>()
    val startJoinActivityLiveData = StateLiveData<EventContext>()
    val bannerLiveData = StateLiveData<MainUIModel>()
    val eventTagPickerLiveData = StateLiveData<MainUIModel>()
    val showUserActionsLiveData = StateLiveData<EventContext>()
    val prepareEventLiveData = StateLiveData<MainUIModel>()
    val joinCurrentEventLiveData = StateLiveData<MainUIModel>()
    val onboardingLiveData = StateLiveData<MainUIModel>()
    val accessCodeLiveData = StateLiveData<MainUIModel>()

    val eventWithComponentsLiveData = MutableLiveData<EventWithComponentsDomainModel>()
    val refreshedEventLiveData = MutableLiveData<EventWithComponentsDomainModel>()
    // These two are passed together to every LiveDataSingleObserver here. Errors from plain
    // subscribe calls are sent to networkLiveData through dispatchError, with a
    // NetworkObserverMode chosen per call.
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()
    val userAuthorizationLiveData = UserAuthorizationLiveData(context)
    val connectionLiveData = ConnectivityLiveData(context)
    val currentUserLiveData = StateLiveData<MainUIModel>()
    val missingConsentsLiveData = StateLiveData<List<Any>>()

    // Badge counts fed by the setup methods below. postValue lets them be set from any thread, and
    // only the latest value is delivered if several arrive before the main thread runs.
    val pendingFriendInvitationsBadgeLiveData = MutableLiveData<Int>()
    val unreadInboxThreadsLiveData = MutableLiveData<Int>()
    val unreadNotificationsLiveData = MutableLiveData<Int>()
    val inboxNewMessageLiveData = StateLiveData<PushNotificationUIModel>()

    // Event ids whose consents were already requested during this ViewModel's lifetime. An id is
    // added before the request starts, so a failed, empty or cancelled check is not repeated until
    // a new ViewModel exists.
    private val _eventConsentsChecked = mutableListOf<Int>()

    // Undoes the per-event registrations for eventId, whatever the current event is. It clears the
    // analytics user property and unsubscribes the FCM topic and the Pusher channel, both named
    // from the id: 42 gives "event-42". It then cancels the unique work named
    // load_components_worker_tag_42. Every leave and delete path in this class calls it after
    // success.
    fun onLeaveEventSuccess(eventId: Int) {
        AnalyticsEventLogger._firebaseAnalytics.setUserProperty("event_id", null)
        FirebaseMessaging.getInstance().unsubscribeFromTopic("event-$eventId")
        unsubscribePusherFromEventMessages(eventId)

        // WorkManager.getInstance needs a Context; the work repository's context is used, because
        // this class keeps none.
        WorkManager.getInstance(_workRepository.context).cancelUniqueWork("load_components_worker_tag_$eventId")
    }

    // Final step of both prepareEvent flows. Start is reported when no local copy of the event
    // exists, so the join screen is requested. Offline enqueues background loading for the id and
    // tells the screen which event to observe. Any other EventContext is ignored.
    fun onPrepareEventSuccess(state: EventContext) {
        when (state) {
            is EventContext.Start -> {
                startJoinActivityLiveData.postValue(state)
            }
            is EventContext.Offline -> {
                _workRepository.enqueueLoad(state.eventId)
                prepareEventLiveData.postValue(MainUIModel.ObserveEvent(state.eventId))
            }
            else -> {
            }
        }
    }

    fun prepareEvent(eventId: Int) {
        // Drops all event-scoped work of the previous event, including banner, tag picker and
        // consent checks, before the new lookup starts.
        _eventCompositeDisposable.clear()
        // connectionLiveData must already hold a value, or the !! throws before any query starts.
        // The value is read once here, so a connectivity change during the query does not change
        // what the handler is given.
        val isConnected = connectionLiveData.value!!
        val request = _getLocalEventWithComponentsUseCase.queryEvents(EventIdDomainBody(eventId))
        // If the event is missing locally it is fetched first, unless the device is offline.
        _eventCompositeDisposable.add(request.subscribe(PrepareEventHandler(isConnected, this, eventId)::invoke, { }))
    }

    fun unsubscribePusherFromEventMessages(eventId: Int) {
        _pusherWrapper.unsubscribe("event-$eventId")
    }

    fun unsubscribePusherFromUserMessages(userId: String) {
        _pusherWrapper.unsubscribe("user-$userId")
    }

    // The scanned id is passed straight to the use case. Success posts FriendAdded, and any
    // failure is reported with mode ALL.
    fun addFriendFromQrCode(userId: String) {
        val request = _addUserToFriendsUseCase.observeFriend(userId)
        _globalCompositeDisposable.add(
            request.subscribe({
                mainLiveData.postValue(MainUIModel.FriendAdded)
            },{ e ->
                networkLiveData.dispatchError(e, NetworkObserverMode.ALL)
            })
        )
    }

    // The event id is read before the use case runs and kept for the callback. Unlike
    // onLeaveEventSuccess, this clears only the analytics property and the Pusher channel; the FCM
    // topic and unique work stay. Dashboard is posted even when no event was open, and the
    // subscribe has no error callback.
    fun backToDashboard() {
        val eventId = _storageRepository.getCurrentEventId()

        val request = _backToDashboardUseCase.execute()
        _globalCompositeDisposable.add(
            request.subscribe { _ ->
                if (eventId != null) {
                    AnalyticsEventLogger._firebaseAnalytics.setUserProperty("event_id", null)
                    unsubscribePusherFromEventMessages(eventId)
                }
                mainLiveData.postValue(MainUIModel.Dashboard)
            }
        )
    }

    // Asks at most once per event id, per ViewModel, for consents the user has not given. Only a
    // non-empty list is posted, and errors are ignored. The request is event-scoped, so opening
    // another event cancels a pending check while the id stays marked as checked.
    fun checkUserEventConsents() {
        val eventId = _storageRepository.getCurrentEventId()
        if (eventId != null && !_eventConsentsChecked.contains(eventId)) {
            _eventConsentsChecked.add(eventId)

            val request = _getMissingUserEventConsentsUseCase.query(EventIdDomainBody(eventId))

            _eventCompositeDisposable.add(
                request.subscribe(
                    { missingConsents ->
                        if (missingConsents.isNotEmpty()) {
                            missingConsentsLiveData.postValue(missingConsents)
                        }
                    }, { })
            )
        }
    }

    // Stops event work without touching global subscriptions such as badge counts or logout.
    fun clearEventScopedCompositeDisposable() {
        _eventCompositeDisposable.clear()
    }

    // Does nothing when no event is stored. On success, onLeaveEventSuccess runs with the id read
    // before deletion, and Dashboard is posted; errors are ignored. Other methods here call it as
    // a fallback when reading the current event or user fails.
    fun deleteCurrentEvent() {
        val currentEventId = _storageRepository.getCurrentEventId()
        currentEventId?.let { eventId ->
            val request = _deleteCurrentEventUseCase.execute()
            _eventCompositeDisposable.add(
                request.subscribe({
                    onLeaveEventSuccess(eventId)
                    mainLiveData.postValue(MainUIModel.Dashboard)
                },{
                })
            )
        }
    }

    // Removes one event from the user's list without changing screens. Authorized users go through
    // the leave use case, with errors reported in WITHOUT_OFFLINE mode. Otherwise the delete use
    // case gets a one-element id list and has no error callback. Both paths then run
    // onLeaveEventSuccess.
    fun deleteEventFromMyEvents(eventId: Int) {
        if (_authorizationRepository.isUserAuthorized) {
            val request = _leaveEventUseCase.execute(EventIdDomainBody(eventId))
            val observer = object : LiveDataSingleObserver<Boolean>(
                networkLiveData,
                loadingScreenLiveData,
                NetworkObserverMode.WITHOUT_OFFLINE
            ) {
                override fun handleResult(t: Boolean) {
                    onLeaveEventSuccess(eventId)
                }
            }
            _eventCompositeDisposable.add(request.subscribeWith(observer))
        } else {
            val request = _deleteEventsUseCase.execute(DeleteEventsDomainBody(listOf(eventId)))
            _eventCompositeDisposable.add(
                request.subscribe { _ ->
                    onLeaveEventSuccess(eventId)
                }
            )
        }
    }

    fun getAuthorizationStatus(): Boolean = _authorizationRepository.isUserAuthorized

    fun getCurrentEvent(): Int? = _storageRepository.getCurrentEventId()

    // The eventColors property below reads the same value. Its getter is renamed with @JvmName
    // because it would otherwise compile to the same JVM signature as this function.
    fun getEventColors(): EventColorsDomainModel? = _storageRepository.getCurrentEventColors()

    // Reads preferences directly, so the storage repository must be an AppPreferences; the cast
    // throws ClassCastException otherwise. A missing key returns the default "", which is mapped
    // to null just like a stored empty value.
    fun getEventLogoUrl(): String? {
        val string = (_storageRepository as AppPreferences).preferences.getString("_preferences_current_event_logo_url", "")
        return when (string) {
            "" -> null
            else -> string
        }
    }

    // Returns a non-null String, whereas the eventTimezone property below exposes the same
    // repository call as String?.
    fun getEventTimezone(): String = _storageRepository.getCurrentEventTimezone()

    // If there is no current event, the dashboard is shown (its event lists loaded). If reading it
    // fails, the stored current event is deleted.
    fun joinCurrentEventIfExists() {
        // Runs in the global scope, so clearing event work does not cancel this lookup. When an id
        // exists, prepareEvent(Int) takes over and clears event-scoped work itself.
        val request =_getCurrentEventUseCase.execute()
        _globalCompositeDisposable.add(
            request.subscribe(
                { result ->
                    result.value?.let {
                        prepareEvent(it)
                    } ?: run {
                        joinCurrentEventLiveData.postValue(MainUIModel.ShowDashboard)
                    }
                },
                {
                    deleteCurrentEvent()
                }
            )
        )
    }

    // Onboarding starts only on a first launch while AppConfig enables it; otherwise OnboardingEnd
    // is posted at once. If onboarding starts, HandleIntent waits until setOnboardingCompleted
    // posts it. The subscribe has no error callback.
    fun launchOnboarding() {
        val request = _launchOnBoardingUseCase.execute()
        _globalCompositeDisposable.add(
            request.subscribe { isFirstLaunch ->
                if (isFirstLaunch && AppConfig.IS_ONBOARDING_ENABLED) {
                    onboardingLiveData.postValue(MainUIModel.OnboardingStart)
                } else {
                    onboardingLiveData.postValue(MainUIModel.OnboardingEnd)
                    // The link or push that started the app is opened once no onboarding is in front.
                    mainLiveData.postValue(MainUIModel.HandleIntent)
                }
            }
        )
    }

    // Leaves the stored current event and does nothing when none is stored. The branch depends on
    // currentLoggedInUserId being set, not on isUserAuthorized as in deleteEventFromMyEvents. The
    // server leave reports all errors with mode ALL; on success it removes per-event registrations
    // and posts Dashboard.
    fun leaveCurrentEvent() {
        _storageRepository.getCurrentEventId()?.let { eventId ->
            if (_storageRepository.currentLoggedInUserId != null) {
                val request = _leaveEventUseCase.execute(EventIdDomainBody(eventId))
                val observer = object : LiveDataSingleObserver<Boolean>(
                    networkLiveData,
                    loadingScreenLiveData,
                    NetworkObserverMode.ALL
                ) {
                    override fun handleResult(t: Boolean) {
                        onLeaveEventSuccess(eventId)
                        mainLiveData.postValue(MainUIModel.Dashboard)
                    }
                }
                _eventCompositeDisposable.add(request.subscribeWith(observer))
            } else {
                // No logged-in user: only the locally stored event is removed
                val request = _deleteCurrentEventUseCase.execute()
                _eventCompositeDisposable.add(
                    request.subscribe { result ->
                        if (result) {
                            // Reached only when the local delete returns true. A false result
                            // leaves registrations and the screen unchanged.
                            onLeaveEventSuccess(eventId)
                            mainLiveData.postValue(MainUIModel.Dashboard)
                        }
                    }
                )
            }
        }
    }

    // Logs out in two stages chained on one Single. The first unsubscribes every locally stored
    // event id from its FCM topic and Pusher channel without awaiting the returned Tasks, and
    // always emits true. The second runs the logout use case, LogOutUserHandler and the
    // user-channel removal for a logged-in user. Without a logged-in user, it deletes the FCM
    // token and cancels all work instead.
    fun logOutUser() {
        // Read once before subscribing, so both the branch taken and the channel name use the id
        // from the moment logout was requested; id 7 gives "user-7".
        val userId = _storageRepository.currentLoggedInUserId
        val request = _getAllLocalEventIdsUseCase.loadEventIds()
            .flatMap { eventIds ->
                Single.create<Boolean> { emitter ->
                    eventIds.forEach { eventId ->
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("event-$eventId")
                        unsubscribePusherFromEventMessages(eventId)
                    }
                    emitter.onSuccess(true)
                }
            }
            .flatMap { _ ->
                if (userId != null) {
                    _logOutUserUseCase.logout()
                        .flatMap(LogOutUserHandler(this))
                        .doOnSuccess { unsubscribePusherFromUserMessages(userId) }
                } else {
                    resetFirebaseToken()
                        .doOnSuccess { _workRepository.cancelAllWork() }
                }
            }

        _globalCompositeDisposable.add(
            request.subscribeWith(object : LiveDataSingleObserver<Boolean>(
                networkLiveData,
                loadingScreenLiveData,
                NetworkObserverMode.ALL
            ) {
                override fun handleResult(t: Boolean) = mainLiveData.postValue(MainUIModel.UserLoggedOut)
            })
        )
    }

    // Disposes both sets so no callback posts after the ViewModel is gone.
    override fun onCleared() {
        _globalCompositeDisposable.clear()
        _eventCompositeDisposable.clear()
        super.onCleared()
    }

    // Each refresh starts its own request, and they complete in no fixed order. Without a current
    // event, the banner and component refreshes do nothing. Notifications, inbox and friend
    // invitations are skipped for unauthorized users.
    fun onMoveToForeground() {
        tryToShowBannerIfExists()
        refreshComponentList()
        refreshNotifications()
        refreshInbox()
        refreshFriendInvitations()
    }

    // Deletes the FCM registration token by blocking on Tasks.await inside Single.create. There is
    // no subscribeOn, so it blocks whichever thread subscribes, and Tasks.await must not run on
    // the main thread. An exception thrown by Tasks.await reaches the subscriber as onError,
    // because Single.create routes thrown exceptions there.
    internal fun resetFirebaseToken(): Single<Boolean> {
        return Single.create { emitter ->
            val task = FirebaseMessaging.getInstance().deleteToken()
            Tasks.await(task)
            if (task.isSuccessful) {
                emitter.onSuccess(true)
            } else {
                task.exception?.let { emitter.onError(it) }
                    ?: emitter.onError(Throwable("FCM registration has not been deleted."))
            }
        }
    }

    // Needs a stored current event. A missing banner component short-circuits to false. Otherwise
    // the show-banner use case decides, using the event id and the component's displayEveryXTimes.
    // Errors are ignored, and Banner carries the id read at call time.
    fun tryToShowBannerIfExists() {
        val currentEventId = _storageRepository.getCurrentEventId()

        if (currentEventId != null) {
            val request = _getBannerComponentUseCase.execute(currentEventId)
                .flatMap { result ->
                    val component = result.value
                    if (component == null) {
                        Single.just(false)
                    } else {
                        val bannerComponentInfo = ComponentInfoModelMapper.getBannerComponentInfo(component)
                        _shouldShowBannerUseCase.execute(
                            ShouldShowBannerDomainBody(currentEventId, bannerComponentInfo.displayEveryXTimes)
                        )
                    }
                }

            _eventCompositeDisposable.add(
                request.subscribe(
                    { shouldShow ->
                        if (shouldShow) {
                            bannerLiveData.postValue(MainUIModel.Banner(currentEventId))
                        }
                    },
                    { }
                )
            )
        }
    }

    // Posts EventTagPicker when the use case approves for the current event. refreshComponentList
    // calls it after each successful refresh, and errors are ignored.
    fun tryToShowEventTagPicker() {
        val currentEventId = _storageRepository.getCurrentEventId()

        if (currentEventId != null) {
            val request = _shouldShowEventTagPickerUseCase.shouldShow(ShouldShowEventTagPickerDomainBody(currentEventId))

            _eventCompositeDisposable.add(
                request.subscribe(
                    { shouldShow ->
                        if (shouldShow) {
                            eventTagPickerLiveData.postValue(MainUIModel.EventTagPicker(currentEventId))
                        }
                    },
                    { }
                )
            )
        }
    }

    // Reloads the current event with its components, saves the event info and runs the banner
    // handler. The final map passes the loaded model on unchanged, whatever the handler returned.
    // Errors are reported in WITHOUT_OFFLINE mode.
    fun refreshComponentList() {
        if (_storageRepository.hasCurrentEvent()) {
            // hasCurrentEvent and getCurrentEventId must agree; the !! throws if the id is null
            // despite the check.
            val eventId = _storageRepository.getCurrentEventId()!!
            val request = _loadEventWithComponentsUseCase.searchEvents(LoadEventDomainBody(eventId, true))
                .flatMap { eventWithComponents ->
                    _saveCurrentEventInfoUseCase.execute(eventWithComponents.event)
                        .flatMap(RefreshComponentListBannersHandler(this, eventWithComponents))
                        .map { eventWithComponents }
                }

            // Delivered on the main thread, so that a link handled meanwhile drops it.
            _eventCompositeDisposable.add(
                request.observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { eventWithComponents ->
                        tryToShowEventTagPicker()
                        // Background loading uses the id from the loaded response, not the one
                        // read before the request.
                        _workRepository.enqueueLoad(eventWithComponents.event.id)
                        // Setting value directly instead of posting is allowed only because
                        // observeOn moved delivery to the main thread.
                        refreshedEventLiveData.value = eventWithComponents
                    },
                    { throwable ->
                        networkLiveData.dispatchError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
                    }
                )
            )
        }
    }

    // Fire-and-forget and skipped for unauthorized users: both result and error are discarded, so
    // any effect comes from the use case itself.
    private fun refreshFriendInvitations() {
        if (_authorizationRepository.isUserAuthorized) {
            val request = _loadFriendInvitationsUseCase.execute()
            _globalCompositeDisposable.add(
                request.subscribe({ },{ })
            )
        }
    }

    // Public so the screen can also trigger it outside onMoveToForeground. The result and errors
    // are discarded.
    fun refreshInbox() {
        if (_authorizationRepository.isUserAuthorized) {
            val request = _getInboxThreadsUseCase.getThreads(GetInboxThreadsDomainBody(null, false))
            _globalCompositeDisposable.add(
                request.subscribe({ },{ })
            )
        }
    }

    // Invoked as a function object. Skipped for unauthorized users, and errors are swallowed.
    private fun refreshNotifications() {
        if (_authorizationRepository.isUserAuthorized) {
            val request = _updateNotificationsUseCase()
            _globalCompositeDisposable.add(
                request.subscribe({ },{ })
            )
        }
    }

    // Runs only for authorized users. Failures are silent, so nothing tells the screen whether the
    // refresh worked.
    fun refreshToken() {
        if (_authorizationRepository.isUserAuthorized) {
            val request = _refreshTokenUseCase.execute()
            _globalCompositeDisposable.add(
                request.subscribe({ },{ })
            )
        }
    }

    // Needs both an authorized user and a current event. Errors are reported with mode ALL, and
    // clearing event work cancels the send.
    fun sendSessionAttendancesIfExists() {
        if (_authorizationRepository.isUserAuthorized) {
            _storageRepository.getCurrentEventId()?.let {
                val request = _sendSessionAttendancesIfExistsUseCase.execute(EventIdDomainBody(it))
                _eventCompositeDisposable.add(
                    request.subscribe({ },{ e ->
                        networkLiveData.dispatchError(e, NetworkObserverMode.ALL)
                    })
                )
            }
        }
    }

    // Stores the code with no server check, unlike validateAccessCode.
    fun setAccessCode(eventId: Int, accessCode: String) {
        _storageRepository.saveAccessCode(eventId, accessCode)
    }

    // Posts the stored user when one exists; an empty result posts nothing. A failed read falls
    // back to deleteCurrentEvent.
    fun setLoggedInUserInSideMenu() {
        val request = _getLocalCurrentUserUseCase.execute()
        _globalCompositeDisposable.add(
            request.subscribe(
                { result ->
                    result.value?.let {
                        currentUserLiveData.postValue(MainUIModel.CurrentUser(it))
                    }
                },
                { deleteCurrentEvent() }
            )
        )
    }

    // Posts OnboardingEnd and then HandleIntent only when completion returned true; false leaves
    // onboarding in front.
    fun setOnboardingCompleted() {
        val request = _completeOnBoardingUseCase.execute()
        _globalCompositeDisposable.add(
            request.subscribe { isSuccess ->
                if (isSuccess) {
                    onboardingLiveData.postValue(MainUIModel.OnboardingEnd)
                    mainLiveData.postValue(MainUIModel.HandleIntent)
                }
            }
        )
    }

    // Each call adds another global subscription, so calling it twice posts every count twice. The
    // bare subscribe() has no callbacks; values reach the LiveData only through doOnNext.
    fun setupFriendInvitationsLiveData() {
        val request = _observePendingFriendInvitationsCountUseCase.observeFriendRequests()
        _globalCompositeDisposable.add(
            request.doOnNext {
                pendingFriendInvitationsBadgeLiveData.postValue(it)
            }.subscribe()
        )
    }

    // Same pattern as the friend-invitation count: it lives until onCleared, and repeated calls
    // stack subscriptions.
    fun setupUnreadInboxThreadsLiveData() {
        val request = _getUnreadInboxThreadsCountUseCase.observeUnreadCount()
        _globalCompositeDisposable.add(
            request.doOnNext {
                unreadInboxThreadsLiveData.postValue(it)
            }.subscribe()
        )
    }

    // Like the other badge streams, it is not cleared when the event changes.
    fun setupUnreadNotificationsLiveData() {
        val request = _getUnreadNotificationsCountUseCase.observeUnreadCount()
        _globalCompositeDisposable.add(
            request.doOnNext {
                unreadNotificationsLiveData.postValue(it)
            }.subscribe()
        )
    }

    // Always posts some EventContext, including InvalidDeepLink or NoCurrentEvent for links that
    // cannot be used.
    fun showUserActions(deepLink: String) {
        showUserActionsLiveData.postValue(getEventUserDomainBodyFromDeepLink(deepLink))
    }

    // Loads all local event ids and passes them to the ids handler; success and error go to the
    // two handler objects.
    fun subscribeToFirebaseMessaging() {
        val request = _getAllLocalEventIdsUseCase.loadEventIds()
            .flatMap(SubscribeToFirebaseMessagingEventIdsHandler)
        _globalCompositeDisposable.add(
            request.subscribe(
                SubscribeToFirebaseMessagingSuccessHandler,
                SubscribeToFirebaseMessagingErrorHandler
            )
        )
    }

    // Republishes the locally stored event with its components; an empty result posts nothing, and
    // a read error deletes the current event. Like refreshComponentList, it needs hasCurrentEvent
    // and a non-null id to agree.
    fun updateEventInfoIfExists() {
        if (_storageRepository.hasCurrentEvent()) {
            val eventId = _storageRepository.getCurrentEventId()!!
            val request = _getLocalEventWithComponentsUseCase.queryEvents(EventIdDomainBody(eventId))

            _eventCompositeDisposable.add(
                request.subscribe(
                    { result ->
                        result.value?.let {
                            eventWithComponentsLiveData.postValue(it)
                        }
                    },
                    {
                        deleteCurrentEvent()
                    }
                )
            )
        }
    }

    // Only for authorized users. It fetches the FCM token on the io scheduler, so Tasks.await does
    // not block the main thread, and then sends the token. A null result or failed task becomes an
    // error, and all errors are discarded.
    fun updateFirebaseToken() {
        if (_authorizationRepository.isUserAuthorized) {
            val single = Single.create<String> { emitter ->
                val task = FirebaseMessaging.getInstance().token
                Tasks.await(task)
                if (task.isSuccessful) {
                    task.result?.let { emitter.onSuccess(it) }
                        ?: emitter.onError(Throwable("FCM registration has not been retrieved."))
                } else {
                    task.exception?.let { emitter.onError(it) }
                        ?: emitter.onError(Throwable("FCM registration has not been retrieved."))
                }
            }.subscribeOn(Schedulers.io())
            // The send runs only after a token has been emitted.
            val request = single.flatMap { registrationToken ->
                _sendFCMRegistrationToken.sendFCMRegistrationToken(registrationToken)
            }
            _globalCompositeDisposable.add(
                request.subscribe(
                    { },
                    { }
                )
            )
        }
    }

    // The code is saved only after the server accepts it, and then AccessCodeValid is posted.
    // RestApiException.AccessCodeInvalid posts AccessCodeInvalid, and any other error goes to
    // networkLiveData with mode ALL.
    fun validateAccessCode(eventId: Int, accessCode: String) {
        val request = _validateAccessCodeUseCase.validateAccessCode(ValidateAccessCodeDomainBody(eventId, accessCode))

        _globalCompositeDisposable.add(
            request.subscribe(
                {
                    _storageRepository.saveAccessCode(eventId, accessCode)
                    accessCodeLiveData.postValue(MainUIModel.AccessCodeValid(eventId))
                },
                { e ->
                    if (e is RestApiException.AccessCodeInvalid) {
                        accessCodeLiveData.postValue(MainUIModel.AccessCodeInvalid(eventId))
                    } else {
                        networkLiveData.dispatchError(e, NetworkObserverMode.ALL)
                    }
                }
            )
        )
    }

    // Runs the current-event read and discards both result and error. Being event-scoped, it is
    // cancelled by prepareEvent.
    fun validateDatabase() {
        val request = _getCurrentEventUseCase.execute()
        _eventCompositeDisposable.add(
            request.subscribe({ },{})
        )
    }

    // Overload for an event model already in hand; it clears event work, then looks the event up
    // locally. No local copy reports Start with the given navigation extras and tag. A copy
    // without components is loaded from the server; one with components is saved as current and
    // its banners handled. Nested requests join the same event-scoped set, so a later prepareEvent
    // cancels them. The outer subscribe has no error callback.
    fun prepareEvent(event: EventDomainModel, eventInvitationNavDirections: Navigator.Extras? = null, tag: String? = null) {
        _eventCompositeDisposable.clear()
        val request = _getLocalEventWithComponentsUseCase.queryEvents(EventIdDomainBody(event.id))
        _eventCompositeDisposable.add(
            request.subscribe { result ->
                result.value?.let { eventWithComponents ->
                    if (eventWithComponents.components.isEmpty()) {
                        // Components are missing locally, so they are loaded from the server
                        val onlineRequest = prepareOnlineEvent(eventWithComponents.event.id)
                        // Loading and errors of the server load go through the two network
                        // LiveData. Success hands the Offline context built by prepareOnlineEvent
                        // to onPrepareEventSuccess.
                        val observer = object : LiveDataSingleObserver<EventContext>(
                            networkLiveData,
                            loadingScreenLiveData,
                            NetworkObserverMode.WITHOUT_OFFLINE
                        ) {
                            override fun handleResult(t: EventContext) {
                                onPrepareEventSuccess(t)
                            }
                        }
                        _eventCompositeDisposable.add(onlineRequest.subscribeWith(observer))
                    } else {
                        // prepareOfflineEvent's doOnSuccess reports Offline before the banner
                        // handler runs, so banner work happens after the screen is told to observe
                        // the event.
                        val offlineRequest = prepareOfflineEvent(event)
                            .flatMap(RefreshComponentListBannersHandler(this, eventWithComponents))
                        _eventCompositeDisposable.add(
                            offlineRequest.subscribe({ }, { e ->
                                networkLiveData.dispatchError(e, NetworkObserverMode.ALL)
                            })
                        )
                    }
                } ?: run {
                    onPrepareEventSuccess(EventContext.Start(event, eventInvitationNavDirections, tag))
                }
            })

    }

    // Saves the event as current. On success it sends LoadingFinished, sets the analytics event_id
    // property to the id as text, and reports Offline. Offline enqueues background loading and
    // posts ObserveEvent.
    private fun prepareOfflineEvent(event: EventDomainModel): Single<Boolean> {
        val request = _saveCurrentEventInfoUseCase.execute(event)
        return request.doOnSuccess {
            networkLiveData.postValue(LoadingFinished.INSTANCE)
            AnalyticsEventLogger._firebaseAnalytics.setUserProperty("event_id", event.id?.toString())
            onPrepareEventSuccess(EventContext.Offline(event.id))
        }
    }

    // Server path for opening an event, in order: load the event with components, run the
    // default-component use case, save the event as current, then load banners if present. Any
    // failing step fails the whole Single, and the caller's observer reports it.
    internal fun prepareOnlineEvent(eventId: Int): Single<EventContext> {
        val request = _loadEventWithComponentsUseCase.searchEvents(LoadEventDomainBody(eventId, true))
        return request.flatMap { eventWithComponents ->
            _loadDefaultComponentUseCase.execute(eventWithComponents.event, eventWithComponents.components)
                .flatMap { _saveCurrentEventInfoUseCase.execute(eventWithComponents.event) }
                .flatMap(LoadBannersIfPresentHandler(this, eventWithComponents))
                .map { true }
                .map<EventContext> {
                    // Reached only after every step succeeded; for id 42, the property becomes
                    // "42" and the result is Offline(42).
                    AnalyticsEventLogger._firebaseAnalytics.setUserProperty("event_id", eventWithComponents.event.id?.toString())
                    EventContext.Offline(eventWithComponents.event.id)
                }
        }
    }

    // Starts as InvalidDeepLink and is overwritten only on a complete match. A user link needs a
    // current event (otherwise NoCurrentEvent) plus both user id and uuid, and its body pairs the
    // current event id with them. Any other link needs event id, uuid and token, all non-null,
    // which fill the body in that order.
    private fun getEventUserDomainBodyFromDeepLink(deepLink: String): EventContext {
        val decodedDeepLink = UriFactory.decodeDeepLink(deepLink)
        var result: EventContext = EventContext.InvalidDeepLink

        if (UriFactory.isUserDeepLink(decodedDeepLink)) {
            val currentEventId = _storageRepository.getCurrentEventId()
            if (currentEventId != null) {
                val userId = UriFactory.getUserId(decodedDeepLink)
                val userUuid = UriFactory.getUserUuid(decodedDeepLink)

                if (userId != null && userUuid != null) {
                    result = EventContext.UserActions(GetEventUserDomainBody(currentEventId, userId, userUuid))
                }
            } else {
                result = EventContext.NoCurrentEvent
            }
        } else {
            val eventId = UriFactory.getEventId(decodedDeepLink)
            val eventUuid = UriFactory.getEventUuid(decodedDeepLink)
            val eventToken = UriFactory.getEventToken(decodedDeepLink)

            if (eventId != null && eventUuid != null && eventToken != null) {
                result = EventContext.UserActions(GetEventUserDomainBody(eventId, eventUuid, eventToken))
            }
        }
        return result
    }

    /** The current event's colours; null while no event is open. */
    val eventColors: EventColorsDomainModel?
        @JvmName("currentEventColors") get() = _storageRepository.getCurrentEventColors()

    /** The current event's time zone id; null while no event is open. */
    val eventTimezone: String?
        @JvmName("currentEventTimezone") get() = _storageRepository.getCurrentEventTimezone()
}
