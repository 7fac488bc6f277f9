package tormetor

import com.quaderel.domain.forms.model.CustomFormFieldDomainModel

/** A row of a lead's details: the header of a form field, or a line of text. */
sealed class TormeTorListItem

class TormeTorHeaderItem(@JvmField val header: CustomFormFieldDomainModel) : TormeTorListItem()

class TormeTorTextItem(@JvmField val text: String) : TormeTorListItem()
