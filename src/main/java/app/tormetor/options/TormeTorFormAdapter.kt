/*
 * Binds each form model to a recycled row: its title, its field count, a draft tag, and, only for
 * forms with a nonzero id, the published tag and a default checkbox. Assignments to itemList pass
 * through ObservableListUpdater, which holds this adapter. The payload overload applies only the
 * listed option changes to an already bound row. It then rebuilds the click listeners so they
 * capture the current item, and it falls back to the full bind when no payload is given.
 */
package app.tormetor.options

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.touch.TouchBlocker
import app.menu.ObservableListUpdater
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.app.ui.widget.common.MeetingCheckboxView
import com.quaderel.app.ui.widget.tag.MeetingTag
import com.quaderel.domain.tormetor.model.TormeTorFormDomainModel
import com.quaderel.viamedica.R

/**
 * Lists lead scan forms with draft and published tags and a selection checkbox. Clicks are sent to
 * the host as TormeTorFormClickListener with codes 0 for the row, 1 for edit and 2 for delete.
 */
class TormeTorFormAdapter(
    private val _hostCallbacks: TormeTorFormsListCallbacks
) : RecyclerView.Adapter<HeaderItem>() {

    /**
     * Starts empty, so getItemCount is 0 until a list is assigned; both bind overloads index this
     * list by position.
     */
    var itemList: List<TormeTorFormDomainModel> by ObservableListUpdater(15, emptyList(), this)

    override fun getItemCount(): Int = itemList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HeaderItem = HeaderItem(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_lead_scan_form, parent, false)
    )

    override fun onBindViewHolder(holder: HeaderItem, position: Int) {
        val item = itemList[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.item_lead_scan_form_title).text = item.title
        // The field count is put into the format resource; e.g. a form with 3 fields shows that
        // text with 3 substituted.
        view.findViewById<TextView>(R.id.item_lead_scan_form_question_count).text = String.format(
            view.context.getString(R.string.lead_scan_form_fields),
            item.fields.size
        )
        // Rows are recycled, so the else branch must hide the tag explicitly, or a row that last
        // showed a draft would keep its tag.
        if (item.isDraft) {
            view.findViewById<MeetingTag>(
                R.id.item_lead_scan_draft_tag
            ).apply {
                backgroundTintList = ColorStateList.valueOf(
                    resources.getColor(R.color.marigold, null)
                )
                text = resources.getString(R.string.lead_scan_form_draft)
                setTextColor(resources.getColor(R.color.text_primary, null))
                show()
            }
        } else {
            view.findViewById<MeetingTag>(R.id.item_lead_scan_draft_tag).hide()
        }
        view.setOnClickListener(
            TormeTorFormClickListener(_hostCallbacks, item, 0)
        )
        // A form with id 0 gets neither the published tag nor the checkbox; both are hidden
        // explicitly because a recycled row may have shown them.
        if (item.id == 0) {
            view.findViewById<MeetingTag>(R.id.item_lead_scan_published_tag).hide()
            view.findViewById<MeetingCheckboxView>(R.id.item_lead_scan_form_checkbox).hide()
        } else {
            view.findViewById<MeetingTag>(R.id.item_lead_scan_published_tag).apply {
                backgroundTintList = ColorStateList.valueOf(
                    resources.getColor(R.color.snackbar_green_background_color, null)
                )
                text = resources.getString(R.string.lead_scan_form_published)
                setTextColor(resources.getColor(R.color.text_primary, null))
                show()
            }
            view.findViewById<MeetingCheckboxView>(R.id.item_lead_scan_form_checkbox).apply {
                show()
                // The colour argument is null and the checked state mirrors isDefault.
                setColorAndChecked(null, item.isDefault)
            }
            // Touches on the checkbox are first offered to TouchBlocker(3).
            view.findViewById<MeetingCheckboxView>(R.id.item_lead_scan_form_checkbox)
                .setOnTouchListener(TouchBlocker(3))
        }
        // Edit and delete listeners are set on every full bind, including rows with id 0.
        view.findViewById<MaterialButton>(R.id.item_lead_form_edit_button)
            .setOnClickListener(TormeTorFormClickListener(_hostCallbacks, item, 1))
        view.findViewById<MaterialButton>(R.id.item_lead_form_delete_button)
            .setOnClickListener(TormeTorFormClickListener(_hostCallbacks, item, 2))
    }

    /**
     * RecyclerView passes the payloads of pending partial changes here; an empty list means a full
     * rebind, handled by the else branch.
     */
    override fun onBindViewHolder(
        holder: HeaderItem,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Every payload is read, and each must be a List<Option2>; any other payload type
        // throws ClassCastException.
        if (payloads.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val changes = payloads.flatMap { it as List<FormOption> }
            val view = holder.itemView
            // The item comes from the current itemList, so DefaultOption uses its latest
            // isDefault, while TitleOption and FieldsCountOption use the values carried in the
            // diff itself.
            val item = itemList[position]
            for (diff in changes) {
                // DefaultOption sets the checkbox to the current item's default state.
                when (diff) {
                    is DefaultOption ->
                        view.findViewById<MeetingCheckboxView>(
                            R.id.item_lead_scan_form_checkbox
                        ).setColorAndChecked(null, item.isDefault)
                    is TitleOption ->
                        view.findViewById<TextView>(
                            R.id.item_lead_scan_form_title
                        ).text = diff.title
                    is FieldsCountOption ->
                        view.findViewById<TextView>(
                            R.id.item_lead_scan_form_question_count
                        ).text = String.format(
                            view.context.getString(R.string.lead_scan_form_fields),
                            diff.count
                        )
                }
            }
            // Each listener captures an item, so without this step clicks on a partially updated
            // row would report the item from the earlier bind.
            view.setOnClickListener(TormeTorFormClickListener(_hostCallbacks, item, 0))
            view.findViewById<MaterialButton>(R.id.item_lead_form_edit_button)
                .setOnClickListener(TormeTorFormClickListener(_hostCallbacks, item, 1))
            view.findViewById<MaterialButton>(R.id.item_lead_form_delete_button)
                .setOnClickListener(TormeTorFormClickListener(_hostCallbacks, item, 2))
        } else {
            // With no payload the whole row is rebound from itemList.
            onBindViewHolder(holder, position)
        }
    }
}
