package app.tormetor.form

import android.view.View
import android.widget.AdapterView
import app.tormetor.UpdateTormeTorFieldTypeDomainBody
import app.tormetor.item.TormeTorFieldItem
import com.quaderel.app.ui.event.tormetor.formeditor.TormeTorFormEditFragment
import com.quaderel.app.ui.event.tormetor.newlead.NewLeadFragment
import com.quaderel.domain.forms.model.TormeTorFormFieldType
import com.quaderel.domain.tormetor.model.TormeTorFormDomainModel
import kotlin.jvm.internal.Ref

/**
 * Selection handler shared by two spinners: kind 0 edits a lead scan field type from
 * TormeTorFormEditFragment, any other value picks a form in NewLeadFragment. host and data must
 * match the kind or the casts throw.
 */
class FormSelectionListener(
    private val suppressFlag: Ref.BooleanRef,
    private val host: Any?,
    private val data: Any?,

    private val kind: Int,
) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(adapterView: AdapterView<*>?) {
    }

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                // The first callback fires when the spinner is bound, not on user selection
                if (suppressFlag.element) {
                    suppressFlag.element = false
                    return
                }
                // Throws if the field has no id yet.
                val intValue = (data as TormeTorFieldItem).field.id!!
                // The spinner position is used as an index into TormeTorFormFieldType.values(), so
                // the spinner's items must list every type in enum order with nothing before them.
                val tormeTorFormFieldType = TormeTorFormFieldType.values()[position]
                host as TormeTorFormEditFragment
                host.viewModel.updateFieldType(
                    UpdateTormeTorFieldTypeDomainBody(
                        intValue,
                        tormeTorFormFieldType,
                    ),
                )
            }

            else -> {
                // Same one-shot guard as kind 0: the binding selection is dropped and later ones
                // go through.
                if (suppressFlag.element) {
                    suppressFlag.element = false
                    return
                }
                val forms = data as List<*>
                host as NewLeadFragment
                // The position indexes data directly, so data must be the same list, in the same
                // order, that the spinner adapter shows.
                val form = forms[position] as TormeTorFormDomainModel
                val t = NewLeadFragment.defaultPosition
                host._newLeadViewModel.selectForm(form)
            }
        }
    }
}
