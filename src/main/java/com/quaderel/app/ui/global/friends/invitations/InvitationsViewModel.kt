package com.quaderel.app.ui.global.friends.invitations

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.friends.ObserveFriendsCountUseCase
import app.friends.ObserveFriendsListUseCase
import app.friends.ObserveFriendsSearchUseCase
import app.friends.ObserveFriendsUseCase
import app.network2.ConnectivityLiveData
import app.networkstate.LoadingFinished
import app.networkstate.LoadingStarted
import app.networkstate.NetworkErrorLiveData
import bd.ErrorState
import bd.InvitationsNetworkObserver
import bd.SuccessState
import bd.UiState
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.disposables.CompositeDisposable
import state.StateLiveData

/**
 * The friend invitations: the stored list, kept up to date from the database, loading it from the
 * server, and accepting or turning down an invitation.
 */
class InvitationsViewModel(
    context: Context,
    private val _observeFriendInvitationsUseCase: ObserveFriendsCountUseCase,
    private val _loadFriendInvitationsUseCase: ObserveFriendsListUseCase,
    private val _acceptInvitationFromUserUseCase: ObserveFriendsUseCase,
    private val _rejectInvitationFromUserUseCase: ObserveFriendsSearchUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val invitationsLiveData = MutableLiveData<List<Any>>()
    val stateLiveData = StateLiveData<UiState>()
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()
    val connectionLiveData = ConnectivityLiveData(context)

    init {
        // Every change of the stored invitations, also the ones a load or an answer makes, reaches
        // the list.
        _compositeDisposable.add(
            _observeFriendInvitationsUseCase.observeInvitations()
                .subscribe({ invitationsLiveData.postValue(it) }, {})
        )
    }

    /**
     * Loads the invitations from the server; the list itself follows from the database. Success
     * posts SuccessState, failure ErrorState and the error.
     */
    fun loadInvitations(showLoading: Boolean) {
        if (showLoading) {
            loadingScreenLiveData.postValue(LoadingStarted.INSTANCE)
        }
        _compositeDisposable.add(
            _loadFriendInvitationsUseCase.execute()
                .subscribe({
                    if (showLoading) {
                        loadingScreenLiveData.postValue(LoadingFinished.INSTANCE)
                    }
                    stateLiveData.postValue(SuccessState.INSTANCE)
                }, {
                    if (showLoading) {
                        loadingScreenLiveData.postValue(LoadingFinished.INSTANCE)
                    }
                    stateLiveData.postValue(ErrorState.INSTANCE)
                    networkLiveData.handleThrowable(it)
                })
        )
    }

    /** Accepting posts IdleState once the user is stored as a friend. */
    fun acceptInvitationFromUser(user: UserDomainModel) {
        val observer = InvitationsNetworkObserver(this, networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL, 0)
        _acceptInvitationFromUserUseCase.acceptInvitation(user).subscribe(observer)
        _compositeDisposable.add(observer)
    }

    /** Turning an invitation down posts LoadingState once it is removed. */
    fun cancelInvitationFromUser(user: UserDomainModel) {
        val observer = InvitationsNetworkObserver(this, networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL, 1)
        _rejectInvitationFromUserUseCase.rejectInvitation(user).subscribe(observer)
        _compositeDisposable.add(observer)
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }
}
