/*
 * Drives a check-in screen for one source, which setup must fix before anything else runs. The
 * user rows come from a stored stream that the KDoc'd property maps into section starts, while
 * loadUserPage only fetches pages and hands a cursor and has-more flag to a PaginationObserver.
 * Check-in, check-out and the badge print each start an Rx chain whose outcome goes to an observer
 * class or straight to the LiveData fields. Every subscription is kept in one CompositeDisposable
 * that onCleared clears.
 */
package com.quaderel.app.ui.event.admin.checkin.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.checkin2.CheckInPageMetaDomainModel
import app.checkin2.CheckInUserBody
import app.checkin2.CheckInUserListItem
import app.checkin2.CheckInUserWithEventBody
import app.checkin2.LoadCheckInUsersDomainBody
import app.event.domain.EventIdDomainBody
import app.meldedor.MeldeDorPrimaryFlow
import app.model.paged.PagedUsersDomainModel
import app.networkstate.NetworkErrorLiveData
import app.tickets.Speaker
import checkin.CheckInSingleThreadUseCase
import checkin.CheckInStateUseCase
import checkin.CheckInStatusUseCase
import checkin.CheckInUpdateUseCase
import checkin.CheckInUseCase
import checkin.PrinterUseCase
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.eventbadge.usecase.GetEventBadgeConfigUseCase
import com.quaderel.domain.user.UserDomainModel
import event.badge.EventBadgeConfigDomainModel
import extensions.toLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import state.StateLiveData
import ui.viewmodel.factory.CheckInSuccessState
import ui.viewmodel.factory.CheckInUserObserver
import ui.viewmodel.factory.CheckInViewState
import ui.viewmodel.factory.PaginationMetaUpdated
import ui.viewmodel.factory.PaginationObserver
import ui.viewmodel.factory.ViewModelResultObserver

/**
 * The event (or session) check-in screen's view model, written from its callers (CheckInFragment,
 * the observers in ui.viewmodel.factory, ViewModelProviderFactory): the stored user list, its
 * pages from the server, and checking a user in or out of the source.
 */
class CheckInViewModel(
    private val _checkInEventTicketUseCase: CheckInUpdateUseCase,
    private val _checkInAgendaSessionTicketUseCase: CheckInStatusUseCase,
    private val _checkOutUserUseCase: CheckInUseCase,
    private val _loadCheckInUsersPageUseCase: CheckInStateUseCase,
    private val _loadEventBadgeConfigUseCase: MeldeDorPrimaryFlow,
    private val _printEventTicketReservationUseCase: PrinterUseCase,
    private val _getEventBadgeConfigUseCase: GetEventBadgeConfigUseCase,
    private val _observeCheckInUsersUseCase: CheckInSingleThreadUseCase
) : ViewModel() {

    /**
     * Tracks every subscription this view model starts, including the print request started inside
     * the badge config callback, so onCleared can stop them all.
     */
    private val _compositeDisposable = CompositeDisposable()
    /**
     * Set only by setup; loadUserPage, checkInUser and checkOutUser read it, so calling any of
     * them first throws UninitializedPropertyAccessException.
     */
    private lateinit var source: CheckInUserSourceDomainModel

    /**
     * Receives CheckInSuccessState when a check-in finishes without an automatic badge print, or
     * when the badge config cannot be loaded.
     */
    val stateLiveData = StateLiveData<CheckInViewState>()
    val networkLiveData = NetworkErrorLiveData()
    /**
     * Handed to the observer of the first non-search page load and to the observers of every
     * check-in, check-out and print request.
     */
    val loadingScreenLiveData = NetworkErrorLiveData()
    /**
     * Handed to the page observer for search loads and for every load after a cursor.
     */
    val paginationIndicatorLiveData = NetworkErrorLiveData()
    val paginationMetaLiveData = MutableLiveData<PaginationMetaUpdated>()

    /** The stored users, in the storage's order; a row opens a section when its last name's initial changes. */
    val checkInUsersLiveData: LiveData<List<CheckInUserListItem>> =
        _observeCheckInUsersUseCase.execute().map { users: List<UserDomainModel> ->
            users.mapIndexed { i, user ->
                CheckInUserListItem(user, i == 0 || users[i - 1].lastName.take(1).uppercase() != user.lastName.take(1).uppercase())
            }
        }.toLiveData(BackpressureStrategy.LATEST)

    /**
     * For an Event source the badge config is also loaded; its result and any error are discarded
     * here, and the subscription is tracked like the others. Any other source is only stored.
     */
    fun setup(source: CheckInUserSourceDomainModel) {
        this.source = source
        if (source is CheckInUserSourceDomainModel.Event) {
            _compositeDisposable.add(_loadEventBadgeConfigUseCase.execute(EventIdDomainBody(source.eventId)).subscribe({}, {}))
        }
    }

    /** Loads the page after [userId] (the first page for null); a search load (a refresh) reports its outcome. */
    fun loadUserPage(userId: String?, isSearch: Boolean) {
        // Each page is reduced to a cursor for the next call plus the has-more flag: the last
        // user's id, or the incoming userId when the page is empty. Example: a page ending with id
        // "9" gives cursor "9"; an empty page loaded after "9" keeps "9". The first non-search
        // load (userId null) reports to loadingScreenLiveData, every other load to
        // paginationIndicatorLiveData.
        _compositeDisposable.add(
            _loadCheckInUsersPageUseCase.execute(LoadCheckInUsersDomainBody(source, userId))
                .map { page: PagedUsersDomainModel ->
                    CheckInPageMetaDomainModel((page.users.lastOrNull() as UserDomainModel?)?.id ?: userId, page.hasMoreItems)
                }
                .subscribeWith(
                    PaginationObserver(
                        this, isSearch, networkLiveData,
                        if (userId == null && !isSearch) loadingScreenLiveData else paginationIndicatorLiveData,
                        NetworkObserverMode.ALL, 0
                    )
                )
        )
    }

    fun checkInUser(user: UserDomainModel) {
        // userHash takes the third "/"-separated segment of the normalized QR link, so "a/b/c/d"
        // yields "c"; with fewer than three segments the raw qrCode is sent instead.
        val userHash = userHash(user)
        // Copying the lateinit property into a local val lets the branches smart-cast it; a source
        // of neither type starts no request.
        when (val source = source) {
            is CheckInUserSourceDomainModel.Event -> _compositeDisposable.add(
                _checkInEventTicketUseCase.executeCheckOut(CheckInUserBody(source.eventId, user.id, userHash))
                    .subscribeWith(ViewModelResultObserver(this, source, networkLiveData, loadingScreenLiveData, 0))
            )
            is CheckInUserSourceDomainModel.AgendaSession -> _compositeDisposable.add(
                _checkInAgendaSessionTicketUseCase.executeCheckIn(
                    CheckInUserWithEventBody(source.eventId, user.id, source.sessionId, userHash, source.componentId)
                ).subscribeWith(CheckInUserObserver(this, networkLiveData, loadingScreenLiveData, 0))
            )
        }
    }

    fun checkOutUser(user: UserDomainModel) {
        // The result is mapped to the user, so the observer receives the user who was checked out
        // rather than the use case's own value.
        _compositeDisposable.add(
            _checkOutUserUseCase.execute(source, user.id, userHash(user))
                .map { user }
                .subscribeWith(CheckInUserObserver(this, networkLiveData, loadingScreenLiveData, 1))
        )
    }

    /** The user's unique code: segment 2 of the user's own QR link, as the QR reader reads it. */
    private fun userHash(user: UserDomainModel): String =
        deeplink.QrCodeUtils.toValidDeepLink(user.qrCode).split("/").getOrNull(2) ?: user.qrCode

    /** The user with the ticket [ticketWithUser] was checked in to the event [eventId]; the badge prints when the event prints them on check-in. */
    fun onCheckInSuccess(eventId: Int, ticketWithUser: Speaker) {
        // Printing starts only when the config is enabled and has automatic printing on; any other
        // config, or a failure to load it, posts CheckInSuccessState at once.
        _compositeDisposable.add(
            _getEventBadgeConfigUseCase.execute(EventIdDomainBody(eventId)).subscribe({ config ->
                if ((config as EventBadgeConfigDomainModel).isEnabled && config.automaticPrinting) {
                    _compositeDisposable.add(
                        _printEventTicketReservationUseCase.execute(ticketWithUser.user, ticketWithUser.eventTicketReservation)
                            .subscribeWith(ViewModelResultObserver(this, ticketWithUser, networkLiveData, loadingScreenLiveData, 1))
                    )
                } else {
                    // postValue may be called from any thread, whichever one the config result
                    // arrives on.
                    stateLiveData.postValue(CheckInSuccessState.INSTANCE)
                }
            }, { stateLiveData.postValue(CheckInSuccessState.INSTANCE) })
        )
    }

    override fun onCleared() {
        // clear disposes the tracked subscriptions but, unlike dispose, leaves the container
        // usable.
        _compositeDisposable.clear()
        super.onCleared()
    }
}
