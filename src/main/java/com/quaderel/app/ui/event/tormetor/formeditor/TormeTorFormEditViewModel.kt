/*
 * Backs a screen that edits a TormeTor lead form. init stores the component and the optional
 * existing form in _initLiveData, which switchMaps into an observed editable form whose title,
 * default flag and fields feed the UI LiveData. Each edit method forwards one change to its use
 * case and keeps the subscription in a single CompositeDisposable, which onCleared disposes.
 * Validation errors stay hidden while formDirtyLiveData is true. validateAndTryTuSubmit sets it
 * false, waits one second, then checks the derived errors and either posts a state or creates or
 * updates the form. init must run first, because the other methods read the form id from
 * _initLiveData.
 */
package com.quaderel.app.ui.event.tormetor.formeditor

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toPublisher
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import app.tormetor.AddNewFieldToLeadFormDomainBody
import app.tormetor.DeleteTormeTorDraftFormDomainBody
import app.tormetor.MoveTormeTorFieldDomainBody
import app.tormetor.ObserveEditableLeadFormDomainBody
import app.tormetor.SaveTormeTorFormDomainBody
import app.tormetor.SetTormeTorFormToEditDomainBody
import app.tormetor.UpdateTormeTorFieldIdDomainBody
import app.tormetor.UpdateTormeTorFieldQuestionDomainBody
import app.tormetor.UpdateTormeTorFieldTypeDomainBody
import app.tormetor.UpdateTormeTorFormDomainBody
import app.mivitia.TormeTorCacheTask
import app.mivitia.TormeTorDeleteTask
import app.mivitia.TormeTorExportTask
import app.mivitia.TormeTorFetchTask
import app.mivitia.TormeTorImportTask
import app.mivitia.TormeTorQueryTask
import app.mivitia.TormeTorRefreshTask
import app.mivitia.TormeTorSearchTask
import app.mivitia.TormeTorSyncTask
import app.mivitia.TormeTorUpdateTask
import app.mivitia.TormeTorUploadTask
import app.networkstate.NetworkErrorLiveData
import app.network2.ConnectivityLiveData
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel
import com.quaderel.domain.tormetor.model.TormeTorFormDomainModel
import lead.scan.TormeTorLoader
import lead.scan.TormeTorMerger
import com.quaderel.viamedica.R
import com.quaderel.domain.base.SchedulersFacade
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import state.StateLiveData
import app.networkstate.LoadingFinished
import app.networkstate.LoadingStarted
import app.tormetor.item.TormeTorFieldItem
import optional.BannerOptional
import tormetor.formeditor.EmptyState
import tormetor.formeditor.FormEditState
import tormetor.formeditor.ErrorState
import tormetor.formeditor.LoadingState
import tormetor.formeditor.TormeTorNetworkObserver
import extensions.toLiveData
import io.reactivex.functions.BiFunction
import kotlin.Pair

/**
 * Most dependencies are called like functions that return Rx sources, and those sources are
 * subscribed here, so all work is tracked through _compositeDisposable.
 */
class TormeTorFormEditViewModel(
    private val _context: Context,
    private val _schedulersFacade: SchedulersFacade,
    private val _observeEditableLeadFormUseCase: TormeTorDeleteTask,
    private val _updateEditableLeadFormTitleUseCase: TormeTorImportTask,
    private val _updateEditableLeadFormDefaultUseCase: TormeTorExportTask,
    private val _setTormeTorFormToEditUseCase: TormeTorUpdateTask,
    private val _addNewFieldToLeadFormUseCase: TormeTorSyncTask,
    private val _deleteFieldFromLeadFormUseCase: TormeTorFetchTask,
    private val _updateTormeTorFieldQuestionUseCase: TormeTorRefreshTask,
    private val _updateTormeTorFieldIdUseCase: TormeTorSearchTask,
    private val _updateTormeTorFieldTypeUseCase: TormeTorQueryTask,
    private val _moveTormeTorFieldUseCase: TormeTorCacheTask,
    private val _createTormeTorFormUseCase: TormeTorLoader,
    private val _updateTormeTorFormUseCase: TormeTorMerger,
    private val _deleteTormeTorDraftFormUseCase: TormeTorUploadTask
) : ViewModel() {

    /**
     * Holds every subscription this class makes, including the nested ones created inside
     * observeFields, so onCleared can dispose of them together.
     */
    private val _compositeDisposable = CompositeDisposable()

    val networkLiveData = NetworkErrorLiveData()
    /**
     * Receives EmptyState, LoadingState or ErrorState from validateAndTryTuSubmit and deleteDraft.
     */
    val stateLiveData = StateLiveData<FormEditState>()
    val loadingScreenLiveData = NetworkErrorLiveData()
    val connectionLiveData = ConnectivityLiveData(_context)

    /**
     * Set by init. The second element may wrap no form, and that case is treated as a new form
     * with id 0.
     */
    private val _initLiveData = MutableLiveData<Pair<ComponentDomainModel, BannerOptional<TormeTorFormDomainModel>>>()

    /**
     * Each new value of _initLiveData drops the previous observation and observes the form by id,
     * or by 0 when there is none. distinctUntilChanged skips repeated equal forms, and LATEST
     * keeps only the newest form when the observer falls behind.
     */
    private val _editableFormLiveData: LiveData<TormeTorFormDomainModel> =
        Transformations.switchMap(_initLiveData) { pair ->
            _observeEditableLeadFormUseCase(
                ObserveEditableLeadFormDomainBody(
                    pair.second.value?.id ?: 0,
                    pair.first
                )
            )
                .distinctUntilChanged()
                .subscribeOn(_schedulersFacade.ioScheduler)
                .toLiveData(BackpressureStrategy.LATEST)
        }

    val formTitleLiveData: LiveData<String> = Transformations.map(_editableFormLiveData) { leadForm -> leadForm.title }
    val formDefaultLiveData: LiveData<Boolean> = Transformations.map(_editableFormLiveData) { leadForm -> leadForm.isDefault }

    val formFieldsLiveData = MutableLiveData<List<TormeTorFieldItem>>()

    /**
     * Starts as true so that no required-field errors appear until a submit attempt sets it to
     * false.
     */
    val formDirtyLiveData = MutableLiveData(true)

    /**
     * Fed by the title pipeline built in init. A null value means the title has no error.
     */
    val titleErrorLiveData = MutableLiveData<String?>()

    override fun onCleared() {
        super.onCleared()

        // Cancels every pending use case call and both combineLatest pipelines.
        _compositeDisposable.dispose()
    }

    private fun getCurrentFormId(): Int {
        // Returns 0 both before init and for a form without an existing id.
        return _initLiveData.value?.second?.value?.id ?: 0
    }

    // Errors are only reported once the form is no longer dirty, i.e. after a submit attempt.
    private fun getFieldError(fieldValue: String?, isFormDirty: Boolean, required: Boolean): String? {
        // With isFormDirty false and required true, a blank value such as "  " yields the required
        // message and "abc" yields null. A null value also yields null, because the first takeIf
        // passes the null through. With isFormDirty true, every value yields null.
        val componentValue = fieldValue.takeIf { !isFormDirty && required }
            ?.takeIf { it.isBlank() }

        return if (componentValue != null) {
            _context.getString(R.string.field_is_required)
        } else {
            null
        }
    }

    private fun submitForm() {
        _initLiveData.value?.let { pair ->
            val form = pair.second.value?.takeIf { it.id != 0 }
            val component = pair.first

            // An existing form is updated by event id, component id and form id. The last observer
            // argument is 0 here and 1 for creation.
            if (form != null) {
                _updateTormeTorFormUseCase(UpdateTormeTorFormDomainBody(component.eventId, component.id, form.id))
                    .subscribeWith(TormeTorNetworkObserver(this, networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL, 0))
                    .let(_compositeDisposable::add)
            } else {
                _createTormeTorFormUseCase(SaveTormeTorFormDomainBody(component.eventId, component.id))
                    .subscribeWith(TormeTorNetworkObserver(this, networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL, 1))
                    .let(_compositeDisposable::add)
            }
        }
    }

    fun addNewField() {
        // The field count comes from the shown list and is 0 before any list arrives. It is sent
        // together with the form id.
        val formId = _initLiveData.value?.second?.value?.id ?: 0
        val size: Int = formFieldsLiveData.value?.size ?: 0

        _addNewFieldToLeadFormUseCase(AddNewFieldToLeadFormDomainBody(size, formId))
            .subscribe({}, {})
            .let(_compositeDisposable::add)
    }

    fun deleteDraft() {
        val formId = getCurrentFormId()

        // On success stateLiveData receives ErrorState.INSTANCE. A failure posts nothing.
        _deleteTormeTorDraftFormUseCase(DeleteTormeTorDraftFormDomainBody(formId))
            .subscribe({ stateLiveData.postValue(ErrorState.INSTANCE) }, {})
            .let(_compositeDisposable::add)
    }

    fun deleteField(field: CustomFormFieldDomainModel) {
        _deleteFieldFromLeadFormUseCase(field)
            .subscribe({}, {})
            .let(_compositeDisposable::add)
    }

    fun init(
        lifecycleOwner: LifecycleOwner,
        component: ComponentDomainModel,
        form: TormeTorFormDomainModel?
    ) {
        // Setting this value starts the switchMap observation of the form.
        _initLiveData.value = Pair(component, BannerOptional(form))

        // The component is handed to the set-to-edit use case only when the form is new.
        if (form == null) {
            _setTormeTorFormToEditUseCase(SetTormeTorFormToEditDomainBody(component))
                .subscribe({}, {})
                .let(_compositeDisposable::add)
        }

        // combineLatest emits only after both sources have a value. formDirtyLiveData already
        // holds true, so the first title arrives with no error. toPublisher ties both sources to
        // lifecycleOwner.
        Observable.combineLatest(
            Observable.fromPublisher(formTitleLiveData.toPublisher(lifecycleOwner)),
            Observable.fromPublisher(formDirtyLiveData.toPublisher(lifecycleOwner)),
            BiFunction<String, Boolean, BannerOptional<String>> { title, dirty ->
                BannerOptional(getFieldError(title, dirty, true))
            }
        ).subscribe { titleErrorLiveData.postValue(it.value) }
            .let(_compositeDisposable::add)

        // Fields are sorted by order before they are indexed, so isFirst and isLast describe the
        // sorted position. For example, orders 5, 2 and 9 make the order-2 field first and the
        // order-9 field last. Label and id errors follow the same dirty flag as the title.
        Observable.combineLatest(
            Observable.fromPublisher(_editableFormLiveData.toPublisher(lifecycleOwner)),
            Observable.fromPublisher(formDirtyLiveData.toPublisher(lifecycleOwner)),
            BiFunction<TormeTorFormDomainModel, Boolean, List<TormeTorFieldItem>> { form, dirty ->
                form.fields.sortedBy { it.order }.mapIndexed { index, field ->
                    TormeTorFieldItem(
                        label = getFieldError(field.label, dirty, true),
                        id = getFieldError(field.fieldId, dirty, true),
                        field = field,
                        isFirst = index == 0,
                        isLast = index == form.fields.lastIndex
                    )
                }
            }
        ).subscribe { formFieldsLiveData.postValue(it) }
         .let(_compositeDisposable::add)
    }

    /**
     * The indexes are passed through unchanged, together with the current form id.
     */
    fun moveField(fromIndex: Int, toIndex: Int) {
        val formId = getCurrentFormId()

        _moveTormeTorFieldUseCase(
            MoveTormeTorFieldDomainBody(
                formId,
                fromIndex,
                toIndex
            )
        ).subscribe({}, {}).let(_compositeDisposable::add)
    }

    /**
     * formId is read once, when this method is called, so init must already have run. Each title
     * or default value is sent paired with the negated id: form 7 sends -7, and a new form sends
     * 0.
     */
    fun observeFields(titleObservable: Observable<String>, isDefaultObservable: Observable<Boolean>) {
        val formId: Int = _initLiveData.value?.second?.value?.id ?: 0

        titleObservable.subscribe({
            _updateEditableLeadFormTitleUseCase(it to -formId)
                .subscribe({}, {})
                .let(_compositeDisposable::add)
        }, {}).let(_compositeDisposable::add)

        isDefaultObservable.subscribe({
            _updateEditableLeadFormDefaultUseCase(it to -formId)
                .subscribe({}, {})
                .let(_compositeDisposable::add)
        }, {}).let(_compositeDisposable::add)
    }

    /**
     * Each field edit pairs the new value with the field's databaseId rather than with the form
     * id.
     */
    fun updateFieldId(domainBody: UpdateTormeTorFieldIdDomainBody) {
        _updateTormeTorFieldIdUseCase(domainBody.value to domainBody.databaseId)
            .subscribe({}, {})
            .let(_compositeDisposable::add)
    }

    fun updateFieldQuestion(domainBody: UpdateTormeTorFieldQuestionDomainBody) {
        _updateTormeTorFieldQuestionUseCase(domainBody.value to domainBody.databaseId)
            .subscribe({}, {})
            .let(_compositeDisposable::add)
    }

    fun updateFieldType(domainBody: UpdateTormeTorFieldTypeDomainBody) {
        _updateTormeTorFieldTypeUseCase(domainBody.type to domainBody.databaseId)
            .subscribe({}, {})
            .let(_compositeDisposable::add)
    }

    fun validateAndTryTuSubmit() {
        // Setting dirty to false turns error reporting on. The title and field pipelines from init
        // then repost with errors before the delayed check reads them.
        formDirtyLiveData.value = false

        loadingScreenLiveData.postValue(LoadingStarted.INSTANCE)

        // The one-second delay gives those pipelines time to post. By default the callback runs on
        // the Rx computation scheduler, which is why postValue is used.
        Single.just {}
            .delay(1000, TimeUnit.MILLISECONDS)
            .subscribe({
                // A missing or empty list becomes null here. This also keeps reduce from running
                // on an empty list, where it would throw.
                val fieldErrors = formFieldsLiveData.value?.takeIf { it.isNotEmpty() }
                // For example, two items where one has a label error map to [true, false], which
                // reduces to false.
                val fieldsOkay = fieldErrors?.map { it.label == null && it.id == null }?.reduce { acc, b -> acc && b } ?: false
                // The title is checked directly with dirty set to false, using its current value
                // rather than titleErrorLiveData.
                val titleOkay = getFieldError(formTitleLiveData.value.orEmpty(), false, true) == null

                // With no fields, EmptyState is posted and the loading screen is left as it is.
                if (fieldErrors == null) {
                    stateLiveData.postValue(EmptyState.INSTANCE)
                } else if (!fieldsOkay || !titleOkay) {
                    // If any field or the title has an error, the loading screen is finished and
                    // LoadingState is posted. submitForm runs only when every check passes.
                    loadingScreenLiveData.postValue(LoadingFinished.INSTANCE)
                    stateLiveData.postValue(LoadingState.INSTANCE)
                } else {
                    submitForm()
                }
            }, {})
            .let(_compositeDisposable::add)
    }
}
