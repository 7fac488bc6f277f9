/*
 * Renders one list as a Spinner in two shapes. getDropDownView fills item_spinner rows for the
 * open list, and getView fills default_item_spinner for the closed control, painted with the
 * event's background and text colors. Both read the same item at the same position and switch on
 * kind the same way, so a list that suits one method suits the other. A null item in kind 1, 2 or
 * the fallback shows a placeholder instead of a value: clear_selection in the open list and
 * select_from_list when closed.
 */
package app.bralavo.state

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.quaderel.app.extension.dpToPx
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.forms.model.TormeTorFormFieldType
import com.quaderel.domain.tormetor.model.TormeTorFormDomainModel
import com.quaderel.domain.taxi.model.TaxiDestinationDomainModel
import com.quaderel.viamedica.R

/**
 * Spinner adapter whose item type is picked by kind: 0 takes CharSequence items, 1
 * TormeTorFormFieldType, 2 TormeTorFormDomainModel, any other value TaxiDestinationDomainModel.
 * Items must match the kind or the casts below throw ClassCastException.
 */
class FormSpinnerAdapter(
    context: Context,
    private val items: List<Any?>,
    private val eventColors: EventColorsDomainModel,

    private val kind: Int,
) : ArrayAdapter<Any?>(context, 0, 0, items) {
    /**
     * A recycled convertView is reused without checks, which works because every branch inflates
     * the same item_spinner layout and overwrites its text on each call.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when (kind) {
            0 -> {
                val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false)
                // Kind 0 casts to a non-null CharSequence, so a null item here throws instead of
                // showing a placeholder.
                view.findViewById<TextView>(R.id.name_text_view).text = items[position] as CharSequence
                view
            }

            1 -> {
                val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false)
                // Example: with items [null, STARS], position 0 shows the clear_selection string
                // and position 1 shows STARS, the enum constant's name.
                view.findViewById<TextView>(R.id.name_text_view).text =
                    (items[position] as TormeTorFormFieldType?)?.name ?: context.getString(R.string.clear_selection)
                view
            }

            2 -> {
                val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false)
                view.findViewById<TextView>(R.id.name_text_view).text =
                    (items[position] as TormeTorFormDomainModel?)?.title ?: context.getString(R.string.clear_selection)
                view
            }

            else -> {
                val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false)
                view.findViewById<TextView>(R.id.name_text_view).text =
                    (items[position] as TaxiDestinationDomainModel?)?.name ?: context.getString(R.string.clear_selection)
                view
            }
        }
    }

    /**
     * Each branch parses eventColors with Color.parseColor, which throws IllegalArgumentException
     * if backgroundColor or textColor is not a color string it accepts, so every closed row would
     * fail the same way.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when (kind) {
            0 -> {
                val view = convertView ?: LayoutInflater.from(context)
                    .inflate(R.layout.default_item_spinner, parent, false)
                view.setBackgroundColor(Color.parseColor(eventColors.backgroundColor))
                view.findViewById<TextView>(R.id.name_text_view).setTextColor(Color.parseColor(eventColors.textColor))
                view.findViewById<TextView>(R.id.name_text_view).text = items[position] as CharSequence
                view
            }

            1 -> {
                val view =
                    convertView ?: LayoutInflater.from(context).inflate(R.layout.default_item_spinner, parent, false)
                view.setBackgroundColor(Color.parseColor(eventColors.backgroundColor))
                view.findViewById<TextView>(R.id.name_text_view).setTextColor(Color.parseColor(eventColors.textColor))
                view.findViewById<TextView>(R.id.name_text_view).text =
                    (items[position] as TormeTorFormFieldType?)?.name ?: context.getString(R.string.select_from_list)
                view
            }

            2 -> {
                val view =
                    convertView ?: LayoutInflater.from(context).inflate(R.layout.default_item_spinner, parent, false)
                view.setBackgroundColor(Color.parseColor(eventColors.backgroundColor))
                view.findViewById<TextView>(R.id.name_text_view).setTextColor(Color.parseColor(eventColors.textColor))
                val nameTextView: TextView = view.findViewById<TextView>(R.id.name_text_view)
                // A titled form is shown through the lead_scan_form_dropdown_display_value format
                // string with the title as its argument; select_from_list appears only when the
                // item or its title is null.
                val tormeTorFormDomainModel = items[position] as TormeTorFormDomainModel?
                nameTextView.text = tormeTorFormDomainModel?.title?.let {
                    val string: String = context.getString(R.string.lead_scan_form_dropdown_display_value)
                    String.format(string, it)
                } ?: context.getString(R.string.select_from_list)
                // Margins are set on every call, not once at inflation, so a recycled view always
                // ends with the 24 and 40 start and end margins, whatever it held before.
                val layoutParams = view.findViewById<TextView>(R.id.name_text_view).layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMarginStart(24.dpToPx())
                layoutParams.setMarginEnd(40.dpToPx())
                view.findViewById<TextView>(R.id.name_text_view).layoutParams = layoutParams
                view
            }

            else -> {
                val view =
                    convertView ?: LayoutInflater.from(context).inflate(R.layout.default_item_spinner, parent, false)
                view.setBackgroundColor(Color.parseColor(eventColors.backgroundColor))
                view.findViewById<TextView>(R.id.name_text_view).setTextColor(Color.parseColor(eventColors.textColor))
                view.findViewById<TextView>(R.id.name_text_view).text =
                    (items[position] as TaxiDestinationDomainModel?)?.name ?: context.getString(R.string.select_from_list)
                view
            }
        }
    }
}
