package com.quaderel.app.ui.global.authorize.register

import androidx.lifecycle.ViewModel
import com.quaderel.app.ui.toUIModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.validation.CredentialsValidationUseCase
import com.quaderel.domain.validation.usecase.EmailValidationUseCase
import com.quaderel.domain.validation.usecase.FirstNameValidationUseCase
import com.quaderel.domain.validation.usecase.LastNameValidationUseCase
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase
import com.quaderel.domain.validation.usecase.RepeatPasswordValidationUseCase
import disposables.CompositeDisposable
import state.StateLiveData
import navigation.ValidationAction
import app.networkstate.NetworkErrorLiveData
import reactive.Completable
import com.quaderel.domain.base.SchedulersFacade
import com.quaderel.domain.storage.StorageRepository
import app.validation.PasswordInvalid
import app.validation.PasswordValid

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

    /**
     * Typed as Any, so observers must check what they receive.
     */
    val registerLiveData = StateLiveData<Any>()
    val validationLiveData = StateLiveData<ValidationAction>()
    val firstNameValidationLiveData = StateLiveData<ValidationAction>()
    val lastNameValidationLiveData = StateLiveData<ValidationAction>()
    val emailValidationLiveData = StateLiveData<ValidationAction>()
    val passwordValidationLiveData = StateLiveData<ValidationAction>()
    val repeatPasswordValidationLiveData = StateLiveData<ValidationAction>()
    /**
     * Both network and loading states use the same live data type but are kept as separate fields
     * for separate observers.
     */
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()
    private val _compositeDisposable = CompositeDisposable()

    val eventColors: EventColorsDomainModel
        get() = _storageRepository.getCurrentEventColors()

    fun observeFirstStepRegistration(
        firstNameVerifier: Completable,
        lastNameVerifier: Completable,
        emailVerifier: Completable,
        passwordVerifier: Completable,
        repeatPasswordVerifier: Completable
    ) {
        // Each field posts its own mapped state as it changes, independent of the overall result.
        val firstNameValidation = _firstNameValidationUseCase.validateFirstName(firstNameVerifier) { validationResult ->
            firstNameValidationLiveData.postValue(validationResult.toUIModel())
        }

        val lastNameValidation = _lastNameValidationUseCase.validateLastName(lastNameVerifier) { validationResult ->
            lastNameValidationLiveData.postValue(validationResult.toUIModel())
        }

        val emailValidation = _emailValidationUseCase.validateEmail(emailVerifier) { validationResult ->
            emailValidationLiveData.postValue(validationResult.toUIModel())
        }

        val passwordValidation = _passwordValidationUseCase.validatePassword(passwordVerifier) { validationResult ->
            passwordValidationLiveData.postValue(validationResult.toUIModel())
        }

        // Gets the password stream too, so a change to either field rechecks the match.
        val repeatPasswordValidation = _repeatPasswordValidationUseCase.validateRepeatPassword(
            passwordVerifier,
            repeatPasswordVerifier
        ) { validationResult ->
            repeatPasswordValidationLiveData.postValue(validationResult.toUIModel())
        }

        // All five streams feed one result; the form counts as valid only as that use case decides
        // from every field.
        val credentialsValidation = _credentialsValidationUseCase.validate(
            firstNameValidation,
            lastNameValidation,
            emailValidation,
            passwordValidation,
            repeatPasswordValidation,
        ).doOnNext { isValid ->
            if (isValid) {
                // The password result types stand in for overall valid and invalid states.
                validationLiveData.postValue(PasswordValid.toUIModel())
            } else {
                validationLiveData.postValue(PasswordInvalid.toUIModel())
            }
        }.subscribeOn(_schedulersFacade.io()).observeOn(_schedulersFacade.io()).subscribe()

        // Kept so onCleared can end the chain; calling this method again adds another
        // subscription.
        _compositeDisposable.add(credentialsValidation)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every registered chain, so no field keeps posting after the model is cleared.
        _compositeDisposable.dispose()
    }
}
