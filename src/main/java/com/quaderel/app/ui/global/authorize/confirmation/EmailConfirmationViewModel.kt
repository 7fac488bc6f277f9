/*
 * Asks the server to resend the e-mail confirmation for a given address, and also returns the
 * current event colors from storage. resendEmail wraps the address in a domain body and subscribes
 * a ViewModelRequestObserver to the use case request. That observer is handed the network and
 * loading holders and is kept in a CompositeDisposable, so onCleared ends any request still
 * running.
 */
package com.quaderel.app.ui.global.authorize.confirmation

import androidx.lifecycle.ViewModel
import app.networkstate.NetworkErrorLiveData
import com.quaderel.domain.event.model.EventColorsDomainModel
import observer.ViewModelRequestObserver
import io.reactivex.disposables.CompositeDisposable
import register.ResendEmailConfirmationDomainBody
import register.AuthUseCase
import app.emailconfirmation.EmailConfirmationAction
import state.StateLiveData
import com.quaderel.domain.storage.StorageRepository

class EmailConfirmationViewModel(
    private val storageRepository: StorageRepository,
    private val resendEmailConfirmationUseCase: AuthUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val statusLiveData = StateLiveData<EmailConfirmationAction>()
    val emailResendLiveData = StateLiveData<EmailConfirmationAction>()
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()

    /**
     * Passes the stored colors through unchanged, so the result is null whenever storage holds
     * none.
     */
    fun getEventColors(): EventColorsDomainModel? {
        return storageRepository.getCurrentEventColors()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun resendEmail(email: String) {
        val resendEmailConfirmationDomainBody = ResendEmailConfirmationDomainBody(email)

        val request =
            resendEmailConfirmationUseCase.resendEmailConfirmation(resendEmailConfirmationDomainBody)
        // Added to the composite after subscribing, so clearing the view model disposes a request
        // that is still in flight.
        val observer = ViewModelRequestObserver(this, networkLiveData, loadingScreenLiveData, 13)
        request.subscribe(observer)
        compositeDisposable.add(observer)
    }
}
