/*
 * Backs the taxi order summary screen in three ways. It loads the locally stored user into
 * myProfileLiveData, turns a phone number stream into per-field and whole-form validation states,
 * and places a taxi order after writing the entered phone number to the user's profile. Each of
 * the three subscriptions goes into one CompositeDisposable, which onCleared clears, so their work
 * stops when the ViewModel is cleared. Results and loading state of an order reach networkLiveData
 * and loadingScreenLiveData through a ViewModelRequestObserver.
 */
package com.quaderel.app.ui.event.taxi.summary

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.validation.CredentialsValidationUseCase
import com.quaderel.domain.validation.usecase.PhoneNumberValidationUseCase
import app.network2.ConnectivityLiveData
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import app.networkstate.NetworkErrorLiveData
import observer.ViewModelRequestObserver
import optional.BannerOptional
import app.taxi.OrderTaxiUseCase
import profile.UpdateMyProfileParams
import com.quaderel.domain.base.SchedulersFacade
import state.StateLiveData
import taxi.OrderTaxiRequest
import user.GetLocalCurrentUserUseCase
import profile.UpdateMyProfileUseCase
import com.quaderel.domain.validation.ValidationFailure
import com.quaderel.domain.validation.ValidationSuccess
import com.quaderel.domain.validation.ValidationResultState
import app.taxi.summary.TaxiOrderSummaryBase
import app.validation.ValidationRule

class TaxiOrderSummaryViewModel(context: Context,
    private val _schedulersFacade: SchedulersFacade,
    private val _orderTaxiUseCase: OrderTaxiUseCase,
    private val _getLocalCurrentUserUseCase: GetLocalCurrentUserUseCase,
    private val _phoneNumberValidationUseCase: PhoneNumberValidationUseCase,
    private val _credentialsValidationUseCase: CredentialsValidationUseCase,
    private val _updateMyProfileUseCase: UpdateMyProfileUseCase
) :
    ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()
    val connectionLiveData = ConnectivityLiveData(context)
    val myProfileLiveData = MutableLiveData<UserDomainModel>()
    val stateLiveData = StateLiveData<TaxiOrderSummaryBase>()
    val validationLiveData = StateLiveData<ValidationResultState>()
    val phoneNumberValidationLiveData = StateLiveData<ValidationRule>()

    /**
     * Posts the user only when the optional holds one. An empty result, or an error (whose handler
     * does nothing), leaves myProfileLiveData unchanged.
     */
    fun getMyProfile() {
        _compositeDisposable.add(
            _getLocalCurrentUserUseCase
                .execute()
                .subscribe({ optional: BannerOptional<UserDomainModel> ->
                    optional.value?.let {
                        myProfileLiveData.postValue(it)
                    }
                }, { })
        )
    }

    /**
     * Each emitted phone number goes through validatePhoneNumber, whose callback posts the
     * per-field rule. The combined result from validate then decides the form state. Calling this
     * again adds another subscription alongside the first.
     */
    fun observeFormFields(
        phoneNumberVerifier: Observable<String>
    ) {
        _compositeDisposable.add(
            _credentialsValidationUseCase.validate(
                _phoneNumberValidationUseCase.validatePhoneNumber(phoneNumberVerifier) {
                    phoneNumberValidationLiveData.postValue(it as ValidationRule)
                }
            )
                .doOnNext { isFormValid ->
                    if (isFormValid == true) {
                        validationLiveData.postValue(ValidationSuccess)
                    } else {
                        validationLiveData.postValue(ValidationFailure)
                    }
                }
                .subscribeOn(_schedulersFacade.ioScheduler)
                .observeOn(_schedulersFacade.ioScheduler)
                .subscribe()
        )
    }

    fun orderTaxi(
        component: ComponentDomainModel,
        startPointAddress: String,
        numberOfPassengers: Int,
        phoneNumber: String
    ) {
        // The phone number is saved to the profile before the order is placed;
        // without a local user the chain never emits.
        _compositeDisposable.add(
            _getLocalCurrentUserUseCase.execute()
                .flatMap { currentUserOptional ->
                    val user = currentUserOptional.value
                    if (user != null) {
                        // Only phoneNumber changes in the copied user. The next step ignores the
                        // update's result and runs only once it succeeds, because an update error
                        // skips the order.
                        _updateMyProfileUseCase.execute(
                            UpdateMyProfileParams(user.copy(
                                phoneNumber = phoneNumber
                            ), null))
                    } else {
                        Single.never<Any>()
                    }
                }
                .flatMap {
                    // The order is built from the component's eventId and id together with the
                    // entered address and passenger count. An error from either step reaches the
                    // ViewModelRequestObserver.
                    _orderTaxiUseCase.orderTaxi(
                        OrderTaxiRequest(
                            component.eventId,
                            component.id,
                            startPointAddress,
                            numberOfPassengers
                        )
                    )
                }
                .subscribeWith(
                    ViewModelRequestObserver(
                        this,
                        networkLiveData,
                        loadingScreenLiveData,
                        NetworkObserverMode.WITHOUT_OFFLINE,
                        11
                    )
                )
        )
    }

    override fun onCleared() {
        // Disposes every request still running, including a pending order, before the ViewModel
        // goes away.
        _compositeDisposable.clear()
        super.onCleared()
    }

}
