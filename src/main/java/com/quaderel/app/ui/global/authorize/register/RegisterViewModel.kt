/*
 * Validates a five-field registration form reactively: first name, last name, email, password and
 * repeat-password streams each go through a use case whose callback posts a valid or invalid
 * action to that field's LiveData, and the repeat-password check receives both password streams.
 * The five result streams feed the credentials use case, whose Boolean output posts FormValid or
 * FormInvalid to validationLiveData. That chain is subscribed and observed on the facade's io
 * scheduler. The single subscription lasts until onCleared disposes it.
 */
package com.quaderel.app.ui.global.authorize.register

import androidx.lifecycle.ViewModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.validation.CredentialsValidationUseCase
import com.quaderel.domain.validation.usecase.EmailValidationUseCase
import com.quaderel.domain.validation.usecase.FirstNameValidationUseCase
import com.quaderel.domain.validation.usecase.LastNameValidationUseCase
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase
import com.quaderel.domain.validation.usecase.RepeatPasswordValidationUseCase
import io.reactivex.disposables.CompositeDisposable
import state.StateLiveData
import navigation.ValidationAction
import app.networkstate.NetworkErrorLiveData
import io.reactivex.Observable
import app.register.nav.EmailInvalid
import app.register.nav.EmailValid
import app.register.nav.FirstNameInvalid
import app.register.nav.FirstNameValid
import app.register.nav.FormInvalid
import app.register.nav.FormValid
import app.register.nav.LastNameInvalid
import app.register.nav.LastNameValid
import app.register.nav.PasswordInvalid
import app.register.nav.PasswordValid
import app.register.nav.RepeatPasswordInvalid
import app.register.nav.RepeatPasswordValid
import validation.ValidationValid
import com.quaderel.domain.base.SchedulersFacade
import com.quaderel.domain.storage.StorageRepository

class RegisterViewModel(
    private val _storageRepository: StorageRepository,
    private val _firstNameValidationUseCase: FirstNameValidationUseCase,
    private val _lastNameValidationUseCase: LastNameValidationUseCase,
    private val _emailValidationUseCase: EmailValidationUseCase,
    private val _passwordValidationUseCase: PasswordValidationUseCase,
    private val _repeatPasswordValidationUseCase: RepeatPasswordValidationUseCase,
    private val _credentialsValidationUseCase: CredentialsValidationUseCase,
    private val _schedulersFacade: SchedulersFacade
) : ViewModel() {

    val registerLiveData = StateLiveData<Any>()
    val validationLiveData = StateLiveData<ValidationAction>()
    val firstNameValidationLiveData = StateLiveData<ValidationAction>()
    val lastNameValidationLiveData = StateLiveData<ValidationAction>()
    val emailValidationLiveData = StateLiveData<ValidationAction>()
    val passwordValidationLiveData = StateLiveData<ValidationAction>()
    val repeatPasswordValidationLiveData = StateLiveData<ValidationAction>()
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()
    private val _compositeDisposable = CompositeDisposable()

    val eventColors: EventColorsDomainModel?
        get() = _storageRepository.getCurrentEventColors()

    /**
     * Must be called with all five text streams to start validation; each call adds another
     * subscription, and earlier ones stay active until onCleared.
     */
    fun observeFirstStepRegistration(
        firstNameVerifier: Observable<String>,
        lastNameVerifier: Observable<String>,
        emailVerifier: Observable<String>,
        passwordVerifier: Observable<String>,
        repeatPasswordVerifier: Observable<String>
    ) {
        // Any result that is not ValidationValid posts FirstNameInvalid; unlike the login screen's
        // mapping, no result type here throws.
        val firstNameValidation = _firstNameValidationUseCase.validateFirstName(firstNameVerifier) { validationResult ->
            firstNameValidationLiveData.postValue(if (validationResult is ValidationValid) FirstNameValid else FirstNameInvalid)
        }

        val lastNameValidation = _lastNameValidationUseCase.validateLastName(lastNameVerifier) { validationResult ->
            lastNameValidationLiveData.postValue(if (validationResult is ValidationValid) LastNameValid else LastNameInvalid)
        }

        // The result types come from app.validation and are written out in full, because the
        // imported EmailValid and EmailInvalid names refer to the app.register.nav actions that
        // get posted.
        val emailValidation = _emailValidationUseCase.validateEmail(emailVerifier) { validationResult ->
            emailValidationLiveData.postValue(if (validationResult is app.validation.EmailValid) EmailValid else EmailInvalid)
        }

        val passwordValidation = _passwordValidationUseCase.validatePassword(passwordVerifier) { validationResult ->
            passwordValidationLiveData.postValue(if (validationResult is app.validation.PasswordValid) PasswordValid else PasswordInvalid)
        }

        // Receives both the password and the repeat streams; the callback tests for
        // app.validation.PasswordValid and maps it to RepeatPasswordValid, and any other result to
        // RepeatPasswordInvalid.
        val repeatPasswordValidation = _repeatPasswordValidationUseCase.validateRepeatPassword(
            passwordVerifier,
            repeatPasswordVerifier
        ) { validationResult ->
            repeatPasswordValidationLiveData.postValue(if (validationResult is app.validation.PasswordValid) RepeatPasswordValid else RepeatPasswordInvalid)
        }

        // The five streams are passed in field order. Each item of the result is cast to Boolean,
        // so a non-Boolean item throws ClassCastException; true posts FormValid and false posts
        // FormInvalid.
        val credentialsValidation = _credentialsValidationUseCase.validate(
            firstNameValidation,
            lastNameValidation,
            emailValidation,
            passwordValidation,
            repeatPasswordValidation,
        ).doOnNext { isValid ->
            if (isValid as Boolean) {
                validationLiveData.postValue(FormValid)
            } else {
                validationLiveData.postValue(FormInvalid)
            }
        }.subscribeOn(_schedulersFacade.ioScheduler).observeOn(_schedulersFacade.ioScheduler).subscribe()

        _compositeDisposable.add(credentialsValidation)
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the form subscription; anything added to the composite afterwards is disposed at
        // once, so validation cannot be restarted on this ViewModel after clearing.
        _compositeDisposable.dispose()
    }
}
