package app.tormetor.item

import com.quaderel.domain.forms.model.CustomFormFieldDomainModel

/**
 * One row of the lead scan form editor: the field, the errors shown under its label and its id
 * (null when there is none), and whether it is the first or last row.
 */
data class TormeTorFieldItem(
    @JvmField val field: CustomFormFieldDomainModel,
    @JvmField val label: String?,
    @JvmField val id: String?,
    @JvmField val isFirst: Boolean,
    @JvmField val isLast: Boolean
)
