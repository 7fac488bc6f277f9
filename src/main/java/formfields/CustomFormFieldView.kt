package formfields

import com.quaderel.domain.forms.model.CustomFormFieldDomainModel
import events.ChangeStream

/**
 * An input of a custom form: the field it shows, the (field id, value) pairs it emits as the user
 * answers, and the error shown under it.
 */
interface CustomFormFieldView {
    val fieldConfig: CustomFormFieldDomainModel?
    val textChanges: ChangeStream
    var errorText: String?
}
