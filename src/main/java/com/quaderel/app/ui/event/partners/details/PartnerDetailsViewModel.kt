/*
 * Loads one partner and its contact persons as two separate requests into two LiveData values,
 * which the details screen observes. Either may arrive first, and errors from both are dropped, so
 * a failed request simply posts nothing. Both subscriptions are disposed in onCleared.
 */
package com.quaderel.app.ui.event.partners.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.domain.bravano.model.ExhibitorContactPersonDomainModel
import com.quaderel.domain.repository.PartnersRepository
import io.reactivex.disposables.CompositeDisposable
import partners.LoadPartnerUseCase
import partners2.PartnerDomainModel

/** One partner of a partners component, with its contact persons, as stored. */
class PartnerDetailsViewModel(
    private val _loadPartnerUseCase: LoadPartnerUseCase,
    private val _partnerRepository: PartnersRepository
) : ViewModel() {

    /**
     * Posted from the request's callback with postValue, so it can be set from any thread.
     */
    val partnerLiveData = MutableLiveData<PartnerDomainModel>()
    /**
     * Filled independently of partnerLiveData, so contact rows can appear before the partner
     * itself.
     */
    val contactPersonsLiveData = MutableLiveData<List<ExhibitorContactPersonDomainModel>>()

    private val _compositeDisposable = CompositeDisposable()

    /** A partner that is not stored (removed since the list was shown) posts nothing. */
    fun loadPartner(partnerId: Int) {
        _compositeDisposable.add(
            _loadPartnerUseCase.execute(partnerId).subscribe(
                { partnerLiveData.postValue(it as PartnerDomainModel) },
                { }
            )
        )
        // The contact persons come straight from the repository, wrapped by the use case's
        // toSingle; an error leaves the list unposted.
        @Suppress("UNCHECKED_CAST")
        _compositeDisposable.add(
            _loadPartnerUseCase.toSingle(_partnerRepository.getContactPersonsForPartner(partnerId)).subscribe(
                { contactPersonsLiveData.postValue(it as List<ExhibitorContactPersonDomainModel>) },
                { }
            )
        )
    }

    /**
     * Cancels whichever of the two requests is still running.
     */
    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }
}
