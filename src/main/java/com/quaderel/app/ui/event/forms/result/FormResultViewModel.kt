package com.quaderel.app.ui.event.forms.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.formresult.FormResultMapper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.forms.model.CustomFormConfigModel
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel
import com.quaderel.domain.forms.model.FormDomainModel

/**
 * View model of a completed form's result: each answerable field's label with the user's answer, as the form's
 * configuration carries them (its "responses": field id to answer).
 */
class FormResultViewModel(private val _gson: Gson) : ViewModel() {

    private val _fieldsLiveData = MutableLiveData<List<CustomFormFieldDomainModel>>()

    /** (label, answer) for each field the user could answer, in the form's order. */
    @Suppress("UNCHECKED_CAST")
    val resultsLiveData: LiveData<List<Pair<String, String>>> =
        Transformations.map(_fieldsLiveData, FormResultMapper(this, 1) as androidx.arch.core.util.Function<List<CustomFormFieldDomainModel>, List<Pair<String, String>>>)

    fun init(form: FormDomainModel) {
        if (_fieldsLiveData.value != null) return
        val config = _gson.fromJson(form.json, CustomFormConfigModel::class.java)
        val responses = _gson.fromJson(form.json, JsonObject::class.java).getAsJsonObject("responses")
            ?.entrySet()?.associate { it.key to if (it.value.isJsonNull) null else it.value.asString }
        _fieldsLiveData.value = DataModelMapper.toLocalizedCustomFormFields(config, responses).sortedBy { it.order }
    }

    companion object {
        /** The fields as (label, answer) pairs; information fields ask nothing and are left out. */
        @JvmStatic
        fun updateFields(viewModel: FormResultViewModel, fields: List<*>): List<Pair<String, String>> =
            fields.filterIsInstance<CustomFormFieldDomainModel>()
                .filter { it !is CustomFormFieldDomainModel.Information }
                .map { updateField(viewModel, it.label to it.value) }

        /** A field with no answer shows an empty one. */
        @JvmStatic
        fun updateField(viewModel: FormResultViewModel, field: Pair<*, *>): Pair<String, String> =
            field.first.toString() to (field.second as String? ?: "")
    }
}
