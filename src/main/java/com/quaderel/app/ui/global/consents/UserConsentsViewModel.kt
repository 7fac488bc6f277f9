/*
 * Each call starts one use case subscription and adds it to a shared CompositeDisposable. The
 * result becomes a LiveData post: success goes to the data stream, failure to networkLiveData.
 * Clearing the view model disposes whatever is still running.
 */
package com.quaderel.app.ui.global.consents

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.body2.AcceptedConsentDomainBody
import app.networkstate.NetworkErrorLiveData
import com.quaderel.data.rest.model.consent.ConsentsType
import com.quaderel.domain.consent.model.ConsentDomainModel
import com.quaderel.domain.consent.usecase.SubmitUserConsentsUseCase
import consent.ConsentFormDomainModel
import consents.LoadUserConsentsUseCase
import io.reactivex.disposables.CompositeDisposable

/** Loads the consents a consent form shows and submits the user's answers. */
class UserConsentsViewModel(
    private val _loadUserConsentsUseCase: LoadUserConsentsUseCase,
    private val _submitUserConsentsUseCase: SubmitUserConsentsUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val consentsLiveData = MutableLiveData<List<ConsentDomainModel>>()
    /**
     * Only ever set to true; the dialog treats any value as done.
     */
    val submittedLiveData = MutableLiveData<Boolean>()
    /**
     * postValue is used throughout, so results may arrive on any thread and observers still
     * receive them on the main thread.
     */
    val networkLiveData = NetworkErrorLiveData()

    fun loadConsents(consentsType: ConsentsType) {
        _compositeDisposable.add(
            _loadUserConsentsUseCase.load(consentsType).subscribe(
                { consents -> consentsLiveData.postValue(consents) },
                { networkLiveData.handleThrowable(it) }
            )
        )
    }

    /** Sends the answers as the user's own consents (the system consents). */
    fun submit(consents: List<AcceptedConsentDomainBody>) {
        _compositeDisposable.add(
            _submitUserConsentsUseCase.execute(ConsentFormDomainModel(consents)).subscribe(
                { submittedLiveData.postValue(true) },
                { networkLiveData.handleThrowable(it) }
            )
        )
    }

    override fun onCleared() {
        // Disposing drops pending loads and submissions, so nothing is posted after the screen has
        // gone.
        _compositeDisposable.dispose()
        super.onCleared()
    }
}
