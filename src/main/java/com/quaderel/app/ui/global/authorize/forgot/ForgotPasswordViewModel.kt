/*
 * Validates an e-mail stream and sends password reminder requests for the forgot-password screen.
 * observeEmail hands the text stream to the validation use case and turns each result into a UI
 * action on emailValidationLiveData. remindPassword subscribes a ViewModelRequestObserver to the
 * reminder request. Both subscriptions live in one CompositeDisposable, which onCleared disposes.
 */
package com.quaderel.app.ui.global.authorize.forgot

import androidx.lifecycle.ViewModel
import app.networkstate.NetworkErrorLiveData
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.validation.usecase.EmailValidationUseCase
import io.reactivex.Observable
import observer.ViewModelRequestObserver
import io.reactivex.disposables.CompositeDisposable
import app.auth2.RemindPasswordDomainBody
import app.auth2.AuthUseCase
import app.authorize.listeners.AuthAction
import app.authorize.listeners.AuthBackAction
import app.authorize.listeners.AuthRegisterAction
import state.StateLiveData
import com.quaderel.domain.storage.StorageRepository
import app.validation.EmailInvalid
import app.validation.EmailValid
import app.validation.ValidationError

class ForgotPasswordViewModel(
    private val storageRepository: StorageRepository,
    private val emailValidationUseCase: EmailValidationUseCase,
    private val remindPasswordUseCase: AuthUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val statusLiveData = StateLiveData<AuthAction>()
    val emailValidationLiveData = StateLiveData<AuthAction>()
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()

    fun getEventColors(): EventColorsDomainModel? {
        return storageRepository.getCurrentEventColors()
    }

    /**
     * EmailValid maps to AuthRegisterAction, which the fragment uses to enable send, and
     * EmailInvalid maps to AuthBackAction, which shows the error. Any other ValidationError
     * throws, so a new result type must be added here.
     */
    private fun mapToUiModelAndPost(validationResult: ValidationError) {
        emailValidationLiveData.postValue(
            when (validationResult) {
                is EmailValid -> AuthRegisterAction.INSTANCE
                is EmailInvalid -> AuthBackAction.INSTANCE
                else -> throw IllegalStateException("There is a result that is not handled in this UseCase!")
            }
        )
    }

    /**
     * Each call adds a new subscription; the fragment's emailObserved flag keeps it to one per
     * fragment. The cast throws if the use case passes a result that is not a ValidationError.
     */
    fun observeEmail(emailVerifier: Observable<String>) {
        compositeDisposable.add(
            emailValidationUseCase.validateEmail(
                emailVerifier
            ) { validationResult ->
                mapToUiModelAndPost(validationResult as ValidationError)
            }.subscribe()
        )
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun remindPassword(email: String) {
        val remindPasswordDomainBody: RemindPasswordDomainBody = RemindPasswordDomainBody(email)
        val request = remindPasswordUseCase.remindPassword(
            remindPasswordDomainBody
        )
        // Kept in the composite after subscribing so onCleared disposes a request still in flight.
        val observer = ViewModelRequestObserver(this, networkLiveData, loadingScreenLiveData, 14)
        request.subscribe(observer)
        compositeDisposable.add(observer)
    }
}
