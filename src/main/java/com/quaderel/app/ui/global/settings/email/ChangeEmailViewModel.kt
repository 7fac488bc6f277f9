/*
 * Drives an email-change screen in two stages. observeCredentials feeds password and email text
 * streams through their validation use cases, posting each field's verdict and the combined
 * verdict to LiveData. changeEmail sends the request only once the combined verdict is true, so
 * observeCredentials must have run and emitted first. Subscriptions from both methods go into one
 * CompositeDisposable, which onCleared disposes.
 */
package com.quaderel.app.ui.global.settings.email

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.domain.settings.email.ChangeEmailUseCase
import com.quaderel.domain.validation.CredentialsValidationUseCase
import com.quaderel.domain.validation.usecase.EmailValidationUseCase
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import app.networkstate.NetworkErrorLiveData
import observer.ViewModelRequestObserver
import requests.ChangeEmailRequest
import state.StateLiveData
import app.validation.EmailInvalid
import app.validation.EmailValid
import app.validation.PasswordInvalid
import app.validation.PasswordValid

class ChangeEmailViewModel(
    private val _passwordValidationUseCase: PasswordValidationUseCase,
    private val _emailValidationUseCase: EmailValidationUseCase,
    private val _credentialsValidationUseCase: CredentialsValidationUseCase,
    private val _changeEmailUseCase: ChangeEmailUseCase
) : ViewModel() {
    /**
     * Holds both the validation subscription and every change-request subscription, so disposing
     * it in onCleared stops callbacks into LiveData after the ViewModel is gone.
     */
    private val _compositeDisposable = CompositeDisposable()

    val changeEmailLiveData = StateLiveData<ChangeEmailUIModel>()
    val networkLiveData = NetworkErrorLiveData()
    /**
     * Both objects are passed to the request observer in changeEmail, in this order:
     * networkLiveData, then loadingScreenLiveData.
     */
    val loadingScreenLiveData = NetworkErrorLiveData()

    val emailValidationLiveData = MutableLiveData<Boolean>()
    val passwordValidationLiveData = MutableLiveData<Boolean>()
    /**
     * Null until the combined stream first emits, and changeEmail treats null the same as false.
     */
    val credentialsValidationLiveData = MutableLiveData<Boolean>()

    fun changeEmail(email: String, password: String) {
        // Exits early on null or false, so a call made before validation has emitted, or after
        // setCredentialsInvalid, sends nothing.
        val isEverythingValid = credentialsValidationLiveData.value?.takeIf { it } ?: return

        val d = _changeEmailUseCase.execute(ChangeEmailRequest(email, password))
            .subscribeWith<ViewModelRequestObserver>(
                ViewModelRequestObserver(
                    this,
                    networkLiveData,
                    loadingScreenLiveData,
                    21
                )
            )
        _compositeDisposable.add(d)
    }

    /**
     * postValue is used throughout because it may be called from any thread and delivers the value
     * later on the main thread.
     */
    fun observeCredentials(passwordVerifier: Observable<String>, emailVerifier: Observable<String>) {
        _credentialsValidationUseCase.validate(
            _passwordValidationUseCase.validatePassword(passwordVerifier) {
                // Turns the password result into a flag; a result that is neither PasswordValid
                // nor PasswordInvalid throws IllegalStateException from inside this callback.
                passwordValidationLiveData.postValue(
                    when (it) {
                        is PasswordValid -> true
                        is PasswordInvalid -> false
                        else -> throw IllegalStateException("There is a result that is not handled in this UseCase!")
                    }
                )
            },
            _emailValidationUseCase.validateEmail(emailVerifier) {
                // Same mapping for the email result, with the same throw for any unexpected result
                // type.
                emailValidationLiveData.postValue(
                    when (it) {
                        is EmailValid -> true
                        is EmailInvalid -> false
                        else -> throw IllegalStateException("There is a result that is not handled in this UseCase!")
                    }
                )
            }
        )
            .subscribe(
                { credentialsValidationLiveData.postValue(it as Boolean) },
                {}
            )
            .also { _compositeDisposable.add(it) }
    }

    public override fun onCleared() {
        super.onCleared()
        // Runs after super.onCleared; RxJava disposes anything added to an already-disposed
        // CompositeDisposable right away.
        _compositeDisposable.dispose()
    }

    fun setCredentialsInvalid() {
        // Blocks changeEmail until the combined stream posts true again, though the change only
        // lands once the posted value is delivered on the main thread.
        credentialsValidationLiveData.postValue(false)
    }
}
