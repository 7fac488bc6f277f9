/*
 * Loads consent form fields once, gathers the user's answers from per-field streams, derives
 * per-field required errors, and on submit turns the answers into accepted-consent bodies posted
 * to stateLiveData. observeFields feeds currentResponsesLiveData, and init must run with a
 * lifecycle owner before any errors are computed. submit sets formDirtyLiveData to false, which
 * makes the error stream start reporting blank required fields. Every subscription sits in one
 * CompositeDisposable that is disposed in onCleared.
 */
package com.quaderel.app.ui.global.authorize.gdpr

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.body2.AcceptedConsentDomainBody
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel
import com.quaderel.viamedica.R
import app.network2.ConnectivityLiveData
import consent.ConsentFormDomainModel
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import state.StateLiveData
import app.networkstate.LiveDataSingleObserver
import app.networkstate.NetworkErrorLiveData
import gdpr.ConsentFormValid
import com.quaderel.domain.storage.StorageRepository
import usecase.GetSystemUserConsentsUseCase

class GdprViewModel(
    private val _context: Context,
    private val _storageRepository: StorageRepository,
    private val _getSystemUserConsentsUseCase: GetSystemUserConsentsUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()
    /**
     * Kept separately so that a repeated init can drop the previous error stream before it builds
     * a new one.
     */
    private var _fieldsErrorDisposable: Disposable? = null

    val loadingScreenLiveData = NetworkErrorLiveData()
    val connectionLiveData = ConnectivityLiveData(_context)
    val networkLiveData = NetworkErrorLiveData()
    val stateLiveData = StateLiveData<ConsentFormValid>()
    val consentsLiveData = MutableLiveData<List<CustomFormFieldDomainModel>>()
    val currentResponsesLiveData = MutableLiveData<Map<String, String>>(emptyMap())
    /**
     * Starts true, so no errors appear until submit sets it to false.
     */
    val formDirtyLiveData = MutableLiveData(true)
    /**
     * Maps each fieldId to its error text, or to null when the field has no error.
     */
    val fieldsErrorLiveData = MutableLiveData<Map<String, String?>>(emptyMap())

    fun getEventColors(): EventColorsDomainModel? =
        _storageRepository.getCurrentEventColors()

    // A required field left blank gets an error only while the form is not dirty
    private fun getFieldError(fieldValue: String?, isFormDirty: Boolean, required: Boolean) = fieldValue.takeIf { !isFormDirty && required }
            ?.takeIf { it.isBlank() }
            ?.let {
                // Example: with value "  ", dirty false and required true, both takeIf checks pass
                // and the localized message is returned; a dirty form or an optional field yields
                // null.
                _context.getString(R.string.field_is_required)
            }

    fun init(lifecycleOwner: LifecycleOwner) {
        // Fetches only when no fields are loaded, so a repeated init reuses them; an empty result
        // leads to a new fetch on the next init.
        if (consentsLiveData.value.isNullOrEmpty()) {
            _compositeDisposable.add(
                    _getSystemUserConsentsUseCase.getSystemUserConsents()
                            .subscribeWith(object : LiveDataSingleObserver<List<CustomFormFieldDomainModel>>(
                                    networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL
                            ) {
                                override fun handleResult(result: List<CustomFormFieldDomainModel>) {
                                    // postValue can be called from any thread.
                                    consentsLiveData.postValue(result)
                                }
                            })
            )
        }
        // Recomputes the field errors whenever fields, responses or dirty state change; rebuilt
        // for each owner because the stream stops when its owner is destroyed
        _fieldsErrorDisposable?.let { _compositeDisposable.remove(it) }
        // combineLatest emits only after all three publishers have emitted, and consentsLiveData
        // has no initial value, so errors appear only once fields load. Example: a required field
        // a, an optional field b, responses {a:""} and dirty false give {a: message, b: null}.
        _fieldsErrorDisposable = Flowable.combineLatest(
                LiveDataReactiveStreams.toPublisher(lifecycleOwner, consentsLiveData),
                LiveDataReactiveStreams.toPublisher(lifecycleOwner, currentResponsesLiveData),
                LiveDataReactiveStreams.toPublisher(lifecycleOwner, formDirtyLiveData),
                Function3<List<CustomFormFieldDomainModel>, Map<String, String>, Boolean, Map<String, String?>> { fields, responses, isFormDirty ->
                    fields.associateBy({ it.fieldId }) { field ->
                        getFieldError(responses[field.fieldId].orEmpty(), isFormDirty, field.required)
                    }
                }
        ).subscribe { fieldsErrorLiveData.postValue(it) }
                .also { _compositeDisposable.add(it) }
    }

    /**
     * Emits a fresh map once every field stream has emitted at least once, then on each later
     * change.
     */
    fun observeFields(observableFields: List<Observable<Pair<String, String>>>) {
        val combinedObservable = { args: Array<Any?> ->
            val responses = mutableMapOf<String, String>()
            args.forEach {
                // The cast relies on each source emitting the Pair<String, String> that the
                // parameter type declares.
                val responsePair = it as Pair<String, String>
                // If two sources share a fieldId, the later one in the list wins.
                responses[responsePair.first] = responsePair.second
            }
            responses.toMap()
        }

        _compositeDisposable.add(
                Observable.combineLatest(observableFields, combinedObservable)
                        .subscribe {
                            currentResponsesLiveData.postValue(it)
                        }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here also ends the field error stream added in init.
        _compositeDisposable.dispose()
    }

    fun submit() {
        // This uses setValue, so submit must run on the main thread; the flag is set before the
        // early returns, so errors show even for an invalid form.
        formDirtyLiveData.value = false
        val fields = consentsLiveData.value
        val responses = currentResponsesLiveData.value

        if (fields == null || responses == null) return

        // The fold checks every field and is true only if none of them has an error.
        val isFormValid = fields
                .map { field ->
                    getFieldError(responses[field.fieldId].orEmpty(), false, field.required) == null
                }.fold(true) { acc, b -> acc && b }

        if (!isFormValid) return

        consentsLiveData.value?.let {
            // A response becomes a consent only if its field exists with a non-null versionNumber.
            // Keys must parse as Int. Only "true" counts as accepted: {"12":"true","13":"no"} with
            // versions 3 and 1 gives (12,3,true) and (13,1,false).
            val consents = responses.entries
                    .map { response ->
                        val field = it.firstOrNull { it.fieldId == response.key }
                        field?.versionNumber?.let { version ->
                            AcceptedConsentDomainBody(
                                    response.key.toInt(),
                                    version,
                                    response.value == "true"
                            )
                        }
                    }
                    .filterNotNull()

            stateLiveData.postValue(
                    ConsentFormValid(
                            ConsentFormDomainModel(
                                    consents
                            )
                    )
            )
        }
    }
}
