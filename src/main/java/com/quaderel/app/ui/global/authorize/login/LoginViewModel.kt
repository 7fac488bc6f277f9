/*
 * Validates login input reactively: email and password text streams each pass through a validation
 * use case whose callback posts a per-field action, and the password result is combined with a
 * magic-link flag so that the password counts as valid while the flag is on. Both results feed the
 * credentials use case, whose Boolean output posts the form-level action to validationLiveData.
 * The flag is a BehaviorSubject flipped by swapMagicLinkMode and exposed as LiveData. The single
 * credentials subscription built by observeLoginCredentials lives until onCleared disposes it.
 */
package com.quaderel.app.ui.global.authorize.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.validation.CredentialsValidationUseCase
import com.quaderel.domain.validation.usecase.EmailValidationUseCase
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase
import io.reactivex.disposables.CompositeDisposable
import extensions.toLiveData
import io.reactivex.BackpressureStrategy
import state.StateLiveData
import app.navigation.authorize.NoOpActionFive
import app.navigation.authorize.NoOpActionFour
import app.navigation.authorize.NoOpActionOne
import app.navigation.authorize.NoOpActionSix
import app.navigation.authorize.NoOpActionThree
import app.navigation.authorize.NoOpActionTwo
import navigation.ValidationAction
import io.reactivex.Observable
import com.quaderel.domain.storage.StorageRepository
import io.reactivex.subjects.BehaviorSubject
import validation.CredentialsInvalid
import validation.CredentialsValid
import app.validation.EmailInvalid
import app.validation.EmailValid
import app.validation.PasswordInvalid
import app.validation.PasswordValid

class LoginViewModel(
    private val _emailValidationUseCase: EmailValidationUseCase,
    private val _passwordValidationUseCase: PasswordValidationUseCase,
    private val _credentialsValidationUseCase: CredentialsValidationUseCase,
    private val _storageRepository: StorageRepository
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()
    val validationLiveData = StateLiveData<ValidationAction>()
    val emailValidationLiveData = StateLiveData<ValidationAction>()
    val passwordValidationLiveData = StateLiveData<ValidationAction>()

    /**
     * Seeded with false so that combineLatest below already has a flag value and emits as soon as
     * the password validation does; without a seed, nothing would pass until the mode was first
     * swapped.
     */
    private val _magicLinkEnabledBehaviourSubject = BehaviorSubject.create<Boolean>().apply {
        onNext(false)
    }

    val magicLinkEnabledLiveData: LiveData<Boolean> =
        _magicLinkEnabledBehaviourSubject.toLiveData(BackpressureStrategy.LATEST)

    val eventColors: EventColorsDomainModel?
        get() = _storageRepository.getCurrentEventColors()

    /**
     * Each call builds a new subscription and adds it to the composite; earlier ones stay active
     * until onCleared, and all of them post to the same LiveData fields.
     */
    fun observeLoginCredentials(
        emailVerifier: Observable<String>,
        passwordVerifier: Observable<String>
    ) {
        // Maps each listed result type to a fixed action, for example EmailInvalid to
        // NoOpActionOne and EmailValid to NoOpActionThree, and throws IllegalStateException for
        // any type not listed.
        val emailValidation = _emailValidationUseCase.validateEmail(emailVerifier) { validationResult ->
            val action = when (validationResult) {
                is CredentialsValid -> NoOpActionFive.INSTANCE
                is CredentialsInvalid -> NoOpActionSix.INSTANCE
                is EmailValid -> NoOpActionThree.INSTANCE
                is EmailInvalid -> NoOpActionOne.INSTANCE
                is PasswordValid -> NoOpActionFour.INSTANCE
                is PasswordInvalid -> NoOpActionTwo.INSTANCE
                else -> throw IllegalStateException("There is a validation that is not handled in this ViewModel!")
            }
            emailValidationLiveData.postValue(action)
        }

        val passwordValidation = _passwordValidationUseCase.validatePassword(passwordVerifier) { validationResult ->
            val action = when (validationResult) {
                is CredentialsValid -> NoOpActionFive.INSTANCE
                is CredentialsInvalid -> NoOpActionSix.INSTANCE
                is EmailValid -> NoOpActionThree.INSTANCE
                is EmailInvalid -> NoOpActionOne.INSTANCE
                is PasswordValid -> NoOpActionFour.INSTANCE
                is PasswordInvalid -> NoOpActionTwo.INSTANCE
                else -> throw IllegalStateException("There is a validation that is not handled in this ViewModel!")
            }
            passwordValidationLiveData.postValue(action)
        }

        // If magic link is enabled, skip the password validation
        val passwordAndMagicLinkValidation = Observable.combineLatest(
            _magicLinkEnabledBehaviourSubject,
            passwordValidation
        ) { magicLinkEnabled, passwordValid ->
            magicLinkEnabled || passwordValid as Boolean
        }

        // With the flag true, the combined stream gives true whatever the password result is; with
        // the flag false, a false password gives false. Items of that stream and of the result
        // here are cast to Boolean, so a non-Boolean item throws ClassCastException.
        val credentialsValidation = _credentialsValidationUseCase.validate(
            emailValidation,
            passwordAndMagicLinkValidation
        ).doOnNext { isValid ->
            // The overall result is the credentials pair: the login form enables its button and
            // sends a login it was asked for before the fields were first checked.
            if (isValid as Boolean) {
                validationLiveData.postValue(NoOpActionFive.INSTANCE)
            } else {
                validationLiveData.postValue(NoOpActionSix.INSTANCE)
            }
        }.subscribe()
        _compositeDisposable.add(credentialsValidation)
    }

    override fun onCleared() {
        super.onCleared()
        // CompositeDisposable also disposes anything added after this, so a later
        // observeLoginCredentials call would not stay subscribed.
        _compositeDisposable.dispose()
    }

    fun swapMagicLinkMode() {
        // Flips the stored value: false becomes true, true becomes false, and a null value becomes
        // true.
        val enabled = _magicLinkEnabledBehaviourSubject.value
        _magicLinkEnabledBehaviourSubject.onNext(enabled == null || !enabled)
    }
}
