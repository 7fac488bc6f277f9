/*
 * Holds the state for filling in and submitting one event form. `init` stores the component and
 * form id, which makes `formLiveData` start observing that form. Each form emission is parsed from
 * JSON into localized fields. The fields, the current answers and the dirty flag are combined into
 * a per-field error map. `submit` clears the dirty flag so required-field errors become visible,
 * checks every field, and only sends the answers when none has an error. All Rx subscriptions
 * share one `CompositeDisposable`, which is cleared in `onCleared`.
 */
package com.quaderel.app.ui.event.forms.response

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.domain.body.ObserveFormDomainBody
import app.domain.body.SubmitFormDomainBody
import app.networkstate.NetworkErrorLiveData
import com.google.gson.Gson
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.forms.model.CustomFormConfigModel
import com.quaderel.viamedica.R
import usecase.ObserveFormUseCase
import usecase.SubmitFormUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import app.forms2.FormResponseArgsBase
import com.quaderel.domain.storage.StorageRepository
import extensions.toLiveData
import extensions.toObservable2
import extensions.toObserver
import state.StateLiveData

class FormResponseViewModel(
    private val _context: Context,
    private val _gson: Gson,
    private val _storageRepository: StorageRepository,
    private val _observeFormUseCase: ObserveFormUseCase,
    private val _submitFormUseCase: SubmitFormUseCase,
) : ViewModel() {

    /**
     * Owns every subscription made by `init`, `observeFields` and `sendResponses`, so all of them
     * are cleared together.
     */
    private val _compositeDisposable = CompositeDisposable()
    val networkLiveData = NetworkErrorLiveData()
    val loadingScreenLiveData = NetworkErrorLiveData()
    val stateLiveData = StateLiveData<FormResponseArgsBase>()

    // input
    // pair(component, formId)
    private val _initLiveData = MutableLiveData<Pair<ComponentDomainModel, Int>>()

    // output
    val formLiveData = Transformations.switchMap(_initLiveData) {
        // A new form id restarts this source, and switchMap drops the source for the previous id.
        val source = _observeFormUseCase.formsStorage.observeForm(
            ObserveFormDomainBody(
                it.second
            )
        )
        _observeFormUseCase.execute(source).toLiveData(BackpressureStrategy.LATEST)
    }
    val formFieldsLiveData = Transformations.map(formLiveData) {
        // This lambda only runs once the form emits, after construction, so
        // `currentResponsesLiveData` is already set even though it is declared below. It reads the
        // answers as they are at that moment and does not rerun when they change.
        DataModelMapper.toLocalizedCustomFormFields(
            _gson.fromJson(it.json, CustomFormConfigModel::class.java),
            currentResponsesLiveData.value
        )
    }

    val currentResponsesLiveData = MutableLiveData<Map<String, String>>(mapOf())

    /**
     * Starts true, which keeps every field error null until `submit` sets it to false.
     */
    val formDirtyLiveData = MutableLiveData(true)

    val fieldsErrorLiveData = MutableLiveData<Map<String, String?>>(mapOf())

    fun init(
        component: ComponentDomainModel,
        formId: Int,
        lifecycleOwner: LifecycleOwner
    ) {
        // This has to come first so the switchMap starts loading the form whose fields are
        // combined below.
        _initLiveData.value = Pair(component, formId)

        // each time there is a change with any of these 3 parameters, lets recalculate fieldsErrorLiveData
        val formFields = formFieldsLiveData.toObservable2(lifecycleOwner)
        val currentResponses = currentResponsesLiveData.toObservable2(lifecycleOwner)
        val formIsDirty = formDirtyLiveData.toObservable2(lifecycleOwner)
        // combineLatest emits nothing until all three sources have emitted at least once, and then
        // emits again whenever any one of them changes.
        val fieldErrors = Observable.combineLatest(
            formFields,
            currentResponses,
            formIsDirty
        ) { customFormFields, responses, isFormDirty ->

            customFormFields.associate {
                // A field with no entry in the answers is treated as an empty answer.
                val currentFieldAnswer = responses[it.fieldId].orEmpty()

                it.fieldId to getFieldError(
                    currentFieldAnswer,
                    isFormDirty,
                    it.required
                )
            }
        }

        _compositeDisposable.add(
            fieldErrors.subscribe {
                // `postValue` is used because the subscription may emit off the main thread.
                fieldsErrorLiveData.postValue(it)
            }
        )
    }

    fun observeFields(observableFields: List<Observable<*>>) {
        // Each source is expected to emit a `Pair` of field id and answer. If two pairs share a
        // field id, `associate` keeps the later one.
        val combinedObservable = Observable.combineLatest(observableFields) { pairs: Array<Any> ->
            pairs.associate {
                @Suppress("UNCHECKED_CAST")
                it as Pair<String, String>

                it.first to it.second
            }.toMap()
        }

        _compositeDisposable.add(
            combinedObservable.subscribe {
                currentResponsesLiveData.postValue(it)
            }
        )
    }

    private fun getFieldError(
        fieldValue: String,
        isFormDirty: Boolean,
        required: Boolean
    ): String? {

        // Both conditions must hold before blankness is checked. For example, with dirty false and
        // required true, an answer of "" or "  " yields the required-field message, and "a" yields
        // null. If dirty is true or the field is optional, the first `takeIf` yields null and the
        // result is null.
        return fieldValue
            .takeIf {
                !isFormDirty && required
            }
            .takeIf {
                it == null || it.isBlank()
            }?.let {
                _context.getString(R.string.field_is_required)
            }
    }

    fun submit() {
        formDirtyLiveData.value = false

        val customFormFields = formFieldsLiveData.value
        val responses = currentResponsesLiveData.value

        if (customFormFields != null && responses != null) {
            // An empty field list folds to true, so the form counts as valid.
            val isFormValid = customFormFields.map {
                val currentFieldAnswer = responses[it.fieldId].orEmpty()

                getFieldError(
                    currentFieldAnswer,
                    false,
                    it.required
                ) == null
            }.fold(true) { acc, isValid -> acc && isValid }

            if (isFormValid) {
                sendResponses(responses)
            }
        }
    }

    private fun sendResponses(
        responses: Map<String, String>
    ) {
        // This does nothing if `init` was never called.
        _initLiveData.value?.let { (component, formId) ->
            val source = _submitFormUseCase.formsStorage.submitForm(
                SubmitFormDomainBody(
                    component.eventId,
                    component.id,
                    formId,
                    responses
                )
            )
            // The submit call reports its progress and any network failure through
            // `networkLiveData` and `loadingScreenLiveData`.
            val observer = _submitFormUseCase.execute(source).toObserver(
                networkLiveData,
                loadingScreenLiveData
            )
            _compositeDisposable.add(observer)
        }
    }

    fun getEventColors(): EventColorsDomainModel? {
        return _storageRepository.currentEventColors
    }

    public override fun onCleared() {
        super.onCleared()
        // `clear` disposes every subscription but leaves the container usable.
        _compositeDisposable.clear()
    }
}
