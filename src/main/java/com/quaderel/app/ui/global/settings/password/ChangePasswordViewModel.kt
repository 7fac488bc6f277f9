/*
 * Validates a password-change form and submits it. observeCredentials must run first: it wires the
 * old, new and repeated password text streams into per-field validity LiveData and one combined
 * flag. changePassword reads that combined flag before it sends anything. Every subscription is
 * held in one CompositeDisposable that is disposed when the ViewModel is cleared.
 */
package com.quaderel.app.ui.global.settings.password

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import auth.AuthInteractor
import com.quaderel.app.base.networkobserver.subscribe
import com.quaderel.domain.validation.CredentialsValidationUseCase
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase
import equality.PasswordsEqualityUseCase
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import app.networkstate.NetworkErrorLiveData
import io.reactivex.disposables.CompositeDisposable
import state.StateLiveData
import app.state.progress.EmptyProgressState
import app.validation.PasswordInvalid
import app.validation.PasswordValid

class ChangePasswordViewModel(
    private val _passwordValidationUseCase: PasswordValidationUseCase,
    private val _passwordsEqualityUseCase: PasswordsEqualityUseCase,
    private val _credentialsValidationUseCase: CredentialsValidationUseCase,
    private val _changePasswordUseCase: AuthInteractor
) : ViewModel() {

    /**
     * Holds the validation observer and each change request. Once onCleared has disposed it,
     * anything added later is disposed at once.
     */
    private val _compositeDisposables = CompositeDisposable()

    val stateLiveData = StateLiveData<Any>()
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()

    /**
     * Each per-field flag is posted from the callback given to its use case: true for
     * PasswordValid and false for PasswordInvalid.
     */
    val oldPasswordValidationLiveData = MutableLiveData<Boolean>()
    val newPasswordValidationLiveData = MutableLiveData<Boolean>()
    val repeatedPasswordValidationLiveData = MutableLiveData<Boolean>()
    val credentialsValidationLiveData = MutableLiveData<Boolean>()

    fun observeCredentials(
        oldPasswordVerifier: Observable<String>,
        newPasswordVerifier: Observable<String>,
        repeatedPasswordVerifier: Observable<String>
    ) {
        // The new-password stream feeds both the equality check against the repeated password and
        // its own validation. The old password is validated alone, and the combining use case
        // receives all three results.
        val credentialsValidation = _credentialsValidationUseCase.validate(
            _passwordsEqualityUseCase.checkPasswordsEquality(
                newPasswordVerifier, repeatedPasswordVerifier
            ) {
                repeatedPasswordValidationLiveData.postValue(it)
            },
            _passwordValidationUseCase.validatePassword(newPasswordVerifier) {
                newPasswordValidationLiveData.postValue(
                    when (it) {
                        is PasswordValid -> true
                        is PasswordInvalid -> false
                        else -> throw IllegalStateException(
                            "There is a result that is not handled in this ViewModel!"
                        )
                    }
                )
            },
            _passwordValidationUseCase.validatePassword(oldPasswordVerifier) {
                oldPasswordValidationLiveData.postValue(
                    when (it) {
                        is PasswordValid -> true
                        is PasswordInvalid -> false
                        else -> throw IllegalStateException(
                            "There is a result that is not handled in this ViewModel!"
                        )
                    }
                )
            }
        )
        // Only onNext does work, because the error, completion and subscribe handlers are empty.
        // After an error the combined flag keeps its last posted value.
        val observer = LambdaObserver<Boolean>(
            { credentialsValidationLiveData.postValue(it) }, {}, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        (credentialsValidation as Observable<Boolean>).subscribe(observer)
        _compositeDisposables.add(observer)
    }

    fun changePassword(oldPassword: String, newPassword: String, newPasswordConfirmation: String) {
        // Returns unless the combined flag is exactly true, so null (nothing delivered yet) and
        // false both return. Because postValue delivers to the main thread later, this reads the
        // last delivered value.
        credentialsValidationLiveData.value?.takeIf { it } ?: return

        // The three strings are sent as given. Errors and loading go to the two
        // NetworkErrorLiveData fields, and success posts EmptyProgressState.INSTANCE to
        // stateLiveData.
        _compositeDisposables.add(
            _changePasswordUseCase.changePassword(
                oldPassword,
                newPassword,
                newPasswordConfirmation
            ).subscribe(
                networkLiveData, loadingScreenLiveData,
                doOnSuccess = { stateLiveData.postValue(EmptyProgressState.INSTANCE) }
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposables.dispose()
    }

}
