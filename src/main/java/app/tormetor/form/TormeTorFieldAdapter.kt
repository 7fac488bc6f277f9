/*
 * Shows each field of a lead scan form as an editable row and reports edits through hostCallbacks.
 * A bind with payloads only changes error text or the move buttons. Any other bind runs bindItem,
 * which detaches the row's old watchers and spinner listener, fills the views from the item, then
 * attaches fresh ones. The holder keeps its position and both text watchers between binds, so the
 * move buttons act on the current row and the next bind can detach the old watchers.
 */
package app.tormetor.form

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import agenda.grid.ItemClickListener
import app.diff.ItemDiffCallback
import app.bralavo.state.FormSpinnerAdapter
import app.tormetor.item.TormeTorFieldItem
import bq.hideView
import bq.showView
import com.google.android.material.button.MaterialButton
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel
import com.quaderel.domain.forms.model.TormeTorFormFieldType
import com.quaderel.viamedica.R
import com.rengwuxian.materialedittext.MaterialEditText
import kotlin.jvm.internal.Ref

/**
 * Adapter for the editable fields of a lead scan form
 */
class TormeTorFieldAdapter(
    private val eventColors: EventColorsDomainModel,
    private val hostCallbacks: TormeTorFormCallbacks,)
    : ListAdapter<TormeTorFieldItem, TormeTorFieldViewHolder>(diffCallback) {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TormeTorFieldViewHolder {
        return TormeTorFieldViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_lead_scan_form_field, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: TormeTorFieldViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Every payload is read in order. Each is a list whose entries update just the error text
        // or the order buttons without a full rebind; an empty list does nothing. No payload
        // rebinds the whole row.
        payloads.isNotEmpty().let {
            // An empty payload list becomes null here and falls through to the run block below,
            // which does a full bindItem.
            if(it) payloads
            else null
        }?.flatMap { it as List<*> }?.let {
            // Example: payloads [[IdError], [Order]] flatten into [IdError, Order], applied to
            // this row in that order. A payload that is not itself a List makes the flatMap cast
            // throw ClassCastException.
            if(it is List<*>) {
                if(it.isNotEmpty()) {

                    val itemView = holder.itemView

                    it.forEach { what ->
                        when(what) {

                            is IdError -> {
                                // The error is assigned only when its text differs, so a repeated
                                // payload with the same message leaves the field as it is.
                                if(itemView.findViewById<MaterialEditText>(R.id.item_lead_scan_field_id).error?.toString() != what.value){
                                    itemView.findViewById<MaterialEditText>(R.id.item_lead_scan_field_id).error = what.value
                                }
                            }
                            is LabelError -> {
                                if(itemView.findViewById<MaterialEditText>(R.id.item_lead_scan_field_title).error?.toString() != what.value) {
                                    itemView.findViewById<MaterialEditText>(R.id.item_lead_scan_field_title).error = what.value
                                }
                            }
                            is Order -> {
                                // The position is stored again here because the up and down
                                // listeners read it from the holder and do not keep their own
                                // index.
                                holder.position = position
                                if(!what.isLast){
                                    itemView.findViewById<MaterialButton>(R.id.item_lead_scan_field_bottom_button).showView()
                                } else {
                                    itemView.findViewById<MaterialButton>(R.id.item_lead_scan_field_bottom_button).hideView()
                                }
                                if(!what.isFirst){
                                    itemView.findViewById<MaterialButton>(R.id.item_lead_scan_field_up_button).showView()
                                } else {
                                    itemView.findViewById<MaterialButton>(R.id.item_lead_scan_field_up_button).hideView()
                                }
                            }

                        }
                    } }

            } else {
                bindItem(holder,position)
            }
        } ?: run {
            bindItem(holder,position)
        }


    }

    override fun onBindViewHolder(
        holder: TormeTorFieldViewHolder,
        position: Int,
    ) {
        bindItem(holder,position)
    }


    /**
     * The steps run in order: detach the old listeners, fill the views, attach new listeners, then
     * call setSelection after the suppressing spinner listener is set. Because of this order, no
     * programmatic change reaches the host as an edit.
     */
    fun bindItem(holder: TormeTorFieldViewHolder,position: Int) {
        val item = getItem(position)
        item?.let {
            val total = itemCount
            val itemView = holder.itemView

            val customField = it.field

            holder.position = position



            itemView.findViewById<ConstraintLayout>(R.id.item_lead_scan_field_root_constraint_layout).setClipToOutline(true)
            // The previous item's watchers come off before any setText below. Without this,
            // filling the row would report the new text to the callbacks as an edit of the old
            // item.
            itemView.findViewById<MaterialEditText>(R.id.item_lead_scan_field_title).removeTextChangedListener(holder.questionWatcher)
            itemView.findViewById<MaterialEditText>(R.id.item_lead_scan_field_id).removeTextChangedListener(holder.idWatcher)

            val typeSpinner = itemView.findViewById<Spinner>(R.id.item_lead_scan_field_type)
            // The listener is cleared first, so swapping the adapter does not deliver a selection
            // to the listener bound for the previous item.
            typeSpinner.onItemSelectedListener = null


            itemView.findViewById<ImageView>(R.id.item_lead_scan_field_bottom_arrow).setColorFilter(Color.parseColor(eventColors.textColor))



            // kind 1 means holder.types must hold TormeTorFormFieldType entries.
            typeSpinner.adapter = FormSpinnerAdapter(
                context = itemView.context,
                items = holder.types,
                eventColors = eventColors,
                kind = 1
            )

            // The flag starts true, so the listener drops its first onItemSelected, raised by the
            // setSelection further down, and only later picks reach updateFieldType. Each bind
            // makes a fresh flag, so one row's state does not carry over to another.
            val suppressFlag = Ref.BooleanRef()
            suppressFlag.element = true
            typeSpinner.setOnItemSelectedListener(
                FormSelectionListener(
                    suppressFlag = suppressFlag,
                    host = hostCallbacks,
                    data = it,
                    kind = 0
                )
            )

            // Text is replaced only when it differs, which leaves the cursor where it is when a
            // rebind carries the value the user just typed.
            if(itemView.findViewById<MaterialEditText>(R.id.item_lead_scan_field_id).text.toString() != customField.fieldId){
                itemView.findViewById<MaterialEditText>(R.id.item_lead_scan_field_id).setText(customField.fieldId)
            }

            if(itemView.findViewById<MaterialEditText>(R.id.item_lead_scan_field_title).text.toString() != customField.label){
                itemView.findViewById<MaterialEditText>(R.id.item_lead_scan_field_title).setText(customField.label)
            }


            // The item's label and id hold the error messages for the title and id inputs, the
            // same slots that LabelError and IdError payloads update.
            if(itemView.findViewById<MaterialEditText>(R.id.item_lead_scan_field_title).error?.toString() != it.label) {
                itemView.findViewById<MaterialEditText>(R.id.item_lead_scan_field_title).error = it.label
                itemView.findViewById<MaterialEditText>(R.id.item_lead_scan_field_title).invalidate()
            }

            if(itemView.findViewById<MaterialEditText>(R.id.item_lead_scan_field_id).error?.toString() != it.id) {
                itemView.findViewById<MaterialEditText>(R.id.item_lead_scan_field_id).error = it.id
                itemView.findViewById<MaterialEditText>(R.id.item_lead_scan_field_id).invalidate()
            }


            // New watchers go on only after the text is set. They are kept on the holder so the
            // next bind removes exactly these instances; 0 is passed for the title input and 1 for
            // the id input.
            itemView.findViewById<MaterialEditText>(R.id.item_lead_scan_field_title).addTextChangedListener(
                FieldTextWatcher(
                    hostCallbacks,
                    it,
                    0
                ).also { holder.questionWatcher = it }
            )

            itemView.findViewById<MaterialEditText>(R.id.item_lead_scan_field_id).addTextChangedListener(
                FieldTextWatcher(
                    hostCallbacks,
                    it,
                    1
                ).also { holder.idWatcher = it }
            )

            // The position is where the field's type sits in holder.types. For example, a Stars
            // field selects the index of STARS, and any unmatched kind selects 0.
            // FormSelectionListener maps a position back through
            // TormeTorFormFieldType.values()[position], so holder.types must list the types in
            // enum order for the two mappings to agree.
            typeSpinner.setSelection(
                when (customField) {
                    is CustomFormFieldDomainModel.Checkbox -> holder.types.indexOf(TormeTorFormFieldType.CHECKBOX)
                    is CustomFormFieldDomainModel.Stars -> holder.types.indexOf(TormeTorFormFieldType.STARS)
                    is CustomFormFieldDomainModel.Text -> holder.types.indexOf(TormeTorFormFieldType.TEXT)
                    else -> 0
                }
            )


            // The delete listener gets the item captured at bind time, while the move buttons
            // below get the holder.
            itemView.findViewById<MaterialButton>(R.id.item_lead_scan_field_delete_button).setOnClickListener(
                ItemClickListener(
                    16,
                    hostCallbacks,
                    it
                )
            )

            // The move buttons get the holder, not the item, so they act on the row the holder
            // stands on when tapped.
            itemView.findViewById<MaterialButton>(R.id.item_lead_scan_field_up_button).setOnClickListener(
                MoveFieldClickListener(
                    hostCallbacks,
                    holder,
                    0
                )
            )

            itemView.findViewById<MaterialButton>(R.id.item_lead_scan_field_bottom_button).setOnClickListener(
                MoveFieldClickListener(
                    hostCallbacks,
                    holder,
                    1
                )
            )

            // Bottom is shown on every row but the last and up on every row but the first. Order
            // payloads follow the same rule.
            if(!it.isLast){
                itemView.findViewById<MaterialButton>(R.id.item_lead_scan_field_bottom_button).showView()
            } else {
                itemView.findViewById<MaterialButton>(R.id.item_lead_scan_field_bottom_button).hideView()
            }

            if(!it.isFirst){
                itemView.findViewById<MaterialButton>(R.id.item_lead_scan_field_up_button).showView()
            } else {
                itemView.findViewById<MaterialButton>(R.id.item_lead_scan_field_up_button).hideView()
            }

        }
    }



    /**
     * One diff callback is shared by every instance of this adapter, and the unchecked cast lets
     * ItemDiffCallback serve as the TormeTorFieldItem callback.
     */
    companion object {
        @Suppress("UNCHECKED_CAST")
        val diffCallback = ItemDiffCallback(20) as DiffUtil.ItemCallback<TormeTorFieldItem>
    }
}
