package com.quaderel.domain.forms.model

import java.io.Serializable

/**
 * One field of a custom form (lead-scan form, registration form): fieldId names it in the form's
 * configuration, id is its database row (null or -1 when it has none), value the current answer.
 * Checkbox and Information fields carry text with links (substring -> url) and may show a
 * collapsed part behind a button.
 */
sealed class CustomFormFieldDomainModel(
    @JvmField val fieldId: String,
    @JvmField val id: Int?,
    @JvmField val value: String?,
    @JvmField val order: Int,
    @JvmField val label: String,
    @JvmField val required: Boolean
) : Serializable {

    /** The version of the consent a consents-form field stands for; other fields have none. */
    @JvmField
    var versionNumber: Int? = null

    class Text(fieldId: String, id: Int?, value: String?, order: Int, label: String, required: Boolean) :
        CustomFormFieldDomainModel(fieldId, id, value, order, label, required)

    class Stars(fieldId: String, id: Int?, value: String?, order: Int, label: String, required: Boolean) :
        CustomFormFieldDomainModel(fieldId, id, value, order, label, required)

    class Checkbox(
        fieldId: String,
        id: Int?,
        value: String?,
        order: Int,
        label: String,
        required: Boolean,
        @JvmField val clickableSubstrings: Map<String, String>,
        @JvmField val collapsible: Boolean,
        @JvmField val expandButtonTitle: String,
        @JvmField val collapsedText: String,
        @JvmField val collapsedClickableSubstrings: Map<String, String>
    ) : CustomFormFieldDomainModel(fieldId, id, value, order, label, required)

    class Information(
        fieldId: String,
        id: Int?,
        value: String?,
        order: Int,
        label: String,
        required: Boolean,
        @JvmField val clickableSubstrings: Map<String, String>,
        @JvmField val collapsible: Boolean,
        @JvmField val expandButtonTitle: String,
        @JvmField val collapsedText: String,
        @JvmField val collapsedClickableSubstrings: Map<String, String>
    ) : CustomFormFieldDomainModel(fieldId, id, value, order, label, required)
}
