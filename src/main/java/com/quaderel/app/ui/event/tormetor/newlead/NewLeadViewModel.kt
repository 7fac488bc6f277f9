/*
 * Backs a screen that creates or edits a lead for an event component, holding the entered email,
 * phone number and custom-form answers in LiveData. One of the two init overloads starts it. The
 * one taking a user body looks up an existing lead and keeps the component and user for a new
 * save, while the one taking a lead starts editing that lead; both then load the component's forms
 * and pick one. The chosen form id drives formLiveData, whose JSON config becomes
 * formFieldsLiveData, and the per-field streams given to observeFields fold edits into one shared
 * answer map that tryToSave sends.
 */
package com.quaderel.app.ui.event.tormetor.newlead

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations.map
import androidx.lifecycle.Transformations.switchMap
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.forms.model.CustomFormConfigModel
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel
import com.quaderel.domain.tormetor.model.TormeTorDomainModel
import com.quaderel.domain.tormetor.model.TormeTorFormDomainModel
import com.quaderel.domain.user.body.GetEventUserDomainBody
import app.network2.ConnectivityLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import app.lead.NewLeadStateObserver
import app.lead.NewLeadUIModel
import app.tormetor.EditLeadDomainBody
import app.tormetor.ObserveLeadDomainBody
import app.tormetor.ObserveTormeTorFormDomainBody
import app.tormetor.ObserveTormeTorFormsDomainBody
import app.tormetor.SaveLeadDomainBody
import lead.scan.TormeTorDeleter
import lead.scan.TormeTorFinder
import lead.scan.TormeTorLister
import lead.scan.TormeTorUpdater
import lead.scan.TormeTorImporter
import app.networkstate.NetworkErrorLiveData
import optional.BannerOptional
import extensions.toLiveData
import state.StateLiveData

class NewLeadViewModel(
    context: Context,
    private val _gson: Gson,
    private val _saveLeadUseCase: TormeTorImporter,
    private val _editLeadUseCase: TormeTorDeleter,
    private val _observeLeadUseCase: TormeTorUpdater,
    private val _observeTormeTorFormUseCase: TormeTorFinder,
    private val _observeTormeTorFormsUseCase: TormeTorLister
) : ViewModel() {

    /**
     * Holds the lead, form-list and save subscriptions, which live until the view model is
     * cleared.
     */
    private val _compositeDisposable = CompositeDisposable()
    /**
     * Holds only the field-answer stream from observeFields; selectForm clears it so a previous
     * form's fields stop writing answers.
     */
    private val _formCompositeDisposable = CompositeDisposable()
    val networkLiveData = NetworkErrorLiveData()
    val stateLiveData = StateLiveData<NewLeadUIModel>()
    val loadingScreenLiveData = NetworkErrorLiveData()
    val connectionLiveData = ConnectivityLiveData(context)
    /**
     * Set only by the init overload taking a user body; tryToSave uses it to save a new lead when
     * no lead is known.
     */
    private val _initLiveData = MutableLiveData<Pair<ComponentDomainModel, GetEventUserDomainBody>>()
    /**
     * Once set, tryToSave edits this lead instead of saving a new one, and the email and phone
     * number LiveData follow its values.
     */
    private val _leadLiveData = MutableLiveData<Pair<ComponentDomainModel, TormeTorDomainModel>>()
    val emailLiveData: LiveData<String> = map(_leadLiveData) { it.second.email }
    val phoneNumberLiveData: LiveData<String> = map(_leadLiveData) { it.second.phoneNumber }
    val formsLiveData = MutableLiveData<List<TormeTorFormDomainModel>>()
    /**
     * Wrapped so that "no form" can be held as a value whose inner id is null.
     */
    private val _selectedFormId = MutableLiveData<BannerOptional<Int>>()
    /**
     * Each new id drops the stream of the previously followed form and follows the new one.
     */
    val formLiveData: LiveData<TormeTorFormDomainModel> = switchMap(_selectedFormId) {
        // With no form to pick (the component has none) there is no form to follow
        it.value?.let { formId ->
            _observeTormeTorFormUseCase
                .execute(ObserveTormeTorFormDomainBody(formId))
                .toLiveData(BackpressureStrategy.LATEST)
        }
    }
    /**
     * Rebuilt only when a form is emitted. The form's config is parsed from JSON and paired with
     * the answers present at that moment, so later answer changes don't rebuild the fields.
     */
    val formFieldsLiveData: LiveData<List<CustomFormFieldDomainModel>> = map(formLiveData) { form ->
        val currentResponses = _currentResponsesLiveData.value
        val config = _gson.fromJson(form.formConfig, CustomFormConfigModel::class.java)
        return@map DataModelMapper.toLocalizedCustomFormFields(config, currentResponses)
    }
    /**
     * Maps field id to answer; starts empty and is always replaced with a new map, never changed
     * in place.
     */
    private val _currentResponsesLiveData = MutableLiveData<Map<String, String>>(mapOf())

    private fun initTormeTorForms(componentId: Int) {
        // Forms with id 0 are left out of the list
        val observable = _observeTormeTorFormsUseCase
            .execute(ObserveTormeTorFormsDomainBody(componentId))
            .map { forms -> forms.filter { it.id != 0 } }
        _compositeDisposable.add(observable.subscribe({ forms ->
            formsLiveData.postValue(forms)

            // A form is picked only while none is set, so later list emissions keep a form chosen
            // with selectForm. Example: forms [3, 5 (default)] select 5, forms [3, 4] select 3,
            // and an empty list stores a null id.
            if (_selectedFormId.value?.value == null) {
                val default = forms.firstOrNull { it.isDefault }
                if (default != null) {
                    _selectedFormId.postValue(BannerOptional(default.id))
                } else {
                    val selected = forms.firstOrNull()
                    _selectedFormId.postValue(BannerOptional(selected?.id))
                }
            }
        }, { }))
    }

    fun init(component: ComponentDomainModel, domainBody: GetEventUserDomainBody) {
        _initLiveData.postValue(component to domainBody)

        val observable = _observeLeadUseCase.execute(
            ObserveLeadDomainBody(
                domainBody.userId,
                component.id
            )
        )
        // Only a found lead is posted; with none, _leadLiveData stays empty and tryToSave falls
        // back to saving a new lead from _initLiveData.
        _compositeDisposable.add(observable.subscribe({
            val lead = it.value
            if (lead != null) {
                _leadLiveData.postValue(component to lead)
            }
        }, { }))
        initTormeTorForms(component.id)
    }

    fun observeFields(observableFields: List<Observable<Pair<String, String>>>) {
        // combineLatest emits only after every field stream has emitted once, then on each change,
        // rebuilding the map from each stream's latest pair. On duplicate keys the later stream in
        // the list wins, and an empty list emits nothing.
        val combinedObservable = Observable.combineLatest(observableFields) { args: Array<Any> ->
            val values = LinkedHashMap<String, String>()
            for (arg in args) {
                val pair = arg as Pair<String, String>
                values[pair.first] = pair.second
            }
            values.toMap()
        }

        _formCompositeDisposable.add(combinedObservable.subscribe { result ->
            val lead = _leadLiveData.value?.second
            if (lead != null) {
                val current = _currentResponsesLiveData.value
                // In a map sum the right side wins, so emitted answers replace stored ones.
                // Example: current {a=1}, emitted {a=2, b=3} and lead answers {a=9, c=4} give
                // {a=2, b=3, c=4}.
                val responses = if (current != null) (current + result).toMutableMap() else result.toMutableMap()
                // Stored answers of the lead fill the fields that were not emitted
                for ((key, value) in lead.responses) {
                    if (!responses.containsKey(key)) {
                        responses[key] = value as String
                    }
                }
                _currentResponsesLiveData.postValue(responses)
            } else {
                val current = _currentResponsesLiveData.value
                val responses = if (current != null) (current + result).toMutableMap() else result.toMutableMap()
                _currentResponsesLiveData.postValue(responses)
            }
        })
    }

    override fun onCleared() {
        super.onCleared()

        // Disposes every subscription so no stream posts into LiveData after the view model is
        // gone.
        _compositeDisposable.clear()
        _formCompositeDisposable.clear()
    }

    fun selectForm(form: TormeTorFormDomainModel) {
        // Clearing first stops the old form's field streams; the new form's fields must be passed
        // to observeFields again. setValue means this must run on the main thread.
        _formCompositeDisposable.clear()
        _selectedFormId.value = BannerOptional(form.id)
    }

    /**
     * Does nothing when neither init overload has run.
     */
    fun tryToSave(email: String, phoneNumber: String) {
        val initData = _initLiveData.value
        val leadData = _leadLiveData.value

        // A known lead takes precedence over the init data, so a lead found after the user-body
        // init is edited, not saved as new.
        if (leadData != null) {
            val observable = _editLeadUseCase.execute(
                EditLeadDomainBody(
                    leadData.first.eventId,
                    leadData.first.id,
                    leadData.second.id.toInt(),
                    email,
                    phoneNumber,
                    _currentResponsesLiveData.value ?: emptyMap<String, String>()
                )
            )
            _compositeDisposable.add(
                observable.subscribeWith(
                    NewLeadStateObserver(
                        this,
                        networkLiveData,
                        loadingScreenLiveData,
                        NetworkObserverMode.ALL,
                        0
                    )
                )
            )
        } else if (initData != null) {
            // Reached only when no lead is known, so a new lead is stored from the component and
            // user given to init.
            val observable = _saveLeadUseCase.execute(
                SaveLeadDomainBody(
                    initData.first.eventId,
                    initData.first.id,
                    // The person's identity token, then the code their badge holds
                    initData.second.userId,
                    initData.second.identifier,
                    _currentResponsesLiveData.value ?: emptyMap<String, String>(),
                    email,
                    phoneNumber
                )
            )
            _compositeDisposable.add(
                observable.subscribeWith(
                    NewLeadStateObserver(
                        this,
                        networkLiveData,
                        loadingScreenLiveData,
                        NetworkObserverMode.ALL,
                        1
                    )
                )
            )
        }
    }

    /**
     * Starts the answers over from the values the fields of the chosen form come with; an edited
     * lead's saved answers stay over them.
     */
    fun setDefaultValues(fields: List<CustomFormFieldDomainModel>) {
        // Fields without a value are dropped, and the lead's answers sit on the right of the sum
        // so they win on shared keys. Example: defaults {x=A, y=B} with lead answers {y=Z} give
        // {x=A, y=Z}. Answers gathered so far are discarded.
        _currentResponsesLiveData.value = fields.mapNotNull { field -> field.value?.let { field.fieldId to it } }.toMap() +
            (_leadLiveData.value?.second?.responses.orEmpty() as Map<String, String>)
    }

    /**
     * Starts editing an existing lead; _initLiveData stays unset, so tryToSave can only edit.
     * Values are set directly, so this must be called on the main thread.
     */
    fun init(component: ComponentDomainModel, tormeTorDomainModel: TormeTorDomainModel) {
        // Set before the forms load, so the fields built from the first form emission already
        // carry the lead's answers.
        _currentResponsesLiveData.value = tormeTorDomainModel.responses as Map<String, String>
        _leadLiveData.value = component to tormeTorDomainModel
        initTormeTorForms(component.id)
    }
}
