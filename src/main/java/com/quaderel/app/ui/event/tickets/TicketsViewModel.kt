/*
 * Holds the tickets screen state, driven by the current user. initialize loads the user once and
 * posts it. Each posted user makes the two switchMap properties subscribe to their ticket streams.
 * Until initialize delivers a non-null user, neither ticket LiveData emits anything.
 * loadUserTickets ignores its success result and reports errors only through networkLiveData.
 * Every subscription is held in one CompositeDisposable, which is disposed in onCleared.
 */
package com.quaderel.app.ui.event.tickets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.BackpressureStrategy
import app.networkstate.NetworkErrorLiveData
import domain.ticket.TicketCreateRequest
import domain.ticket.TicketDetailRequest
import domain.ticket.TicketListRequest
import app.tickets.ContactItem
import user.GetLocalCurrentUserUseCase
import com.quaderel.app.util.SpanUtils

class TicketsViewModel(
    private val _loadCurrentUser: GetLocalCurrentUserUseCase,
    private val _loadUserTicketsUseCase: TicketListRequest,
    private val _observeEventTicketsUseCase: TicketCreateRequest,
    private val _observeAgendaSessionTicketsUseCase: TicketDetailRequest
) : ViewModel() {

    /**
     * Once this is disposed in onCleared, any disposable added later is disposed at once.
     */
    private val _compositeDisposable = CompositeDisposable()

    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()

    val currentUserLiveData = MutableLiveData<UserDomainModel>()

    // Both ticket lists start observing once the current user is known
    val eventTicketsLiveData: LiveData<List<ContactItem>> =
        Transformations.switchMap(currentUserLiveData) {
            // The user value itself is ignored. Each new user calls observe() again, and switchMap
            // drops the previous source. LATEST keeps only the newest list when the consumer falls
            // behind.
            SpanUtils.toLiveData(_observeEventTicketsUseCase.observe(), BackpressureStrategy.LATEST)
        }

    val agendaSessionTicketsLiveData: LiveData<List<AgendaSessionTicketReservationDomainModel>> =
        Transformations.switchMap(currentUserLiveData) {
            SpanUtils.toLiveData(_observeAgendaSessionTicketsUseCase.observe(), BackpressureStrategy.LATEST)
        }

    fun initialize() {
        val disposable = _loadCurrentUser.execute()
            .subscribe(
                { event ->
                    event.value?.also {
                        currentUserLiveData.postValue(it)
                    }
                }, {})

        _compositeDisposable.add(disposable)
    }

    fun loadUserTickets() {
        val disposable = _loadUserTicketsUseCase.execute()
            .subscribe(
                { },
                {
                    // Only failures are surfaced. A successful load leaves every LiveData here
                    // untouched.
                    networkLiveData.dispatchError(it, NetworkObserverMode.WITHOUT_OFFLINE)
                }
            )

        _compositeDisposable.add(disposable)
    }

    public override fun onCleared() {
        // Disposing first stops subscriptions from posting to LiveData after the ViewModel is
        // cleared.
        _compositeDisposable.dispose()
        super.onCleared()
    }

}
