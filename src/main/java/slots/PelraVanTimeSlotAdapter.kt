/*
 * Shows time slots as MaterialButtons, drawn selected for TimeSlotPrimary and unselected for
 * TimeSlotSecondary. The button text comes from TimeSlotViewHolder.formatTimeSlot, using the slot
 * and the event timezone string. A full bind stores the slot, colors and timezone on the
 * TimeSlotViewHolder before it sets text, colors and a new click listener. Payload binds change
 * only text or colors and read those stored values, so they depend on an earlier full bind of the
 * same holder.
 */
package slots

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.schedule.models.PelraVanTimeSlotDomainModel
import com.google.android.material.button.MaterialButton
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import app.diff.ItemDiffCallback

class PelraVanTimeSlotAdapter(
    val eventColors: EventColorsDomainModel,
    val eventTimezone: String,
    val onClickListener: (Any) -> Unit
) : ListAdapter<TimeSlotBase, TimeSlotViewHolder>(diffCallback) {

    fun bind(
        holder: TimeSlotViewHolder,
        position: Int
    ) {
        with(getItem(position)) {
            // TimeSlotPrimary is drawn selected and gets listener argument 0, and
            // TimeSlotSecondary is drawn unselected with argument 1. The constructor's
            // eventTimezone is passed as the label for both.
            when (this) {
                is TimeSlotPrimary -> {
                    holder.itemView.asMaterialButton().bind(
                        timeSlot = this.timeSlot,
                        eventColors = eventColors,
                        label = eventTimezone,
                        holder = holder,
                        isSelected = true,
                        clickListener = TimeSlotClickListener(onClickListener, holder, 0)
                    )
                }

                is TimeSlotSecondary -> {
                    holder.itemView.asMaterialButton().bind(
                        timeSlot = this.timeSlot,
                        eventColors = eventColors,
                        label = eventTimezone,
                        holder = holder,
                        isSelected = false,
                        clickListener = TimeSlotClickListener(onClickListener, holder, 1)
                    )
                }
            }
        }
    }

    // region Adapter
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TimeSlotViewHolder {
        // Every bind casts itemView to MaterialButton, so the root of this layout must be one.
        return TimeSlotViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_business_matching_time_slot, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: TimeSlotViewHolder,
        position: Int
    ) {
        bind(holder, position)
    }

    override fun onBindViewHolder(
        holder: TimeSlotViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Every payload in the same bind is read, in the order it was queued.
        if (payloads.isNotEmpty()) {
            // Only the List part of this cast is checked inside flatMap; the element type is not
            // checked there.
            @Suppress("UNCHECKED_CAST")
            val updates = payloads.flatMap { it as List<TimeRowItem> }
            val button = holder.itemView.asMaterialButton()
            // Events apply in queue order, so when two text updates arrive together the button
            // ends with the second slot's formatted text.
            updates.forEach { event ->
                when (event) {
                    is TimeSlotItem -> {
                        button.bindText(
                            timeSlot = event.timeSlot,
                            holder = holder
                        )
                    }
                    is TimeSelectionItem -> {
                        button.bindSelection(
                            isSelected = event.isSelected,
                            holder = holder
                        )
                    }
                }
            }
        } else {
            // With no payloads the whole row is rebound, which also restores the stored values and
            // the listener.
            bind(holder, position)
        }
    }
    // endregion

    private fun MaterialButton.bind(
        timeSlot: PelraVanTimeSlotDomainModel,
        eventColors: EventColorsDomainModel,
        label: String,
        holder: TimeSlotViewHolder,
        isSelected: Boolean,
        clickListener: View.OnClickListener
    ) {
        // holder.timeSlot is set here and again in bindText. Payload text updates go through
        // bindText alone, so that is where the stored slot stays current.
        holder.timeSlot = timeSlot
        holder.eventColors = eventColors
        // The timezone must be stored before bindText, which formats with holder.label; a
        // payload text update on a holder never fully bound would read an unset value.
        holder.label = label

        bindText(timeSlot, holder)
        bindSelection(isSelected, holder)
        setOnClickListener(clickListener)
    }

    private fun MaterialButton.bindText(
        timeSlot: PelraVanTimeSlotDomainModel,
        holder: TimeSlotViewHolder
    ) {
        holder.timeSlot = timeSlot

        // The text depends on the slot, the view's context and holder.label, so a change of
        // timezone needs a full bind, not a text payload.
        text = TimeSlotViewHolder.formatTimeSlot(timeSlot, context, holder.label)
    }

    private fun MaterialButton.bindSelection(
        isSelected: Boolean,
        holder: TimeSlotViewHolder
    ) {
        if (isSelected) {
            // parseColor throws IllegalArgumentException for a color string it cannot parse, which
            // aborts this bind.
            val colorText = Color.parseColor(holder.eventColors.primaryColor)
            val colorSecondary = Color.parseColor(holder.eventColors.secondaryColor)

            setTextColor(colorText)
            strokeColor = ColorStateList.valueOf(colorText)
            backgroundTintList = ColorStateList.valueOf(colorSecondary)
        } else {
            // Unselected buttons get white_100 for stroke and fill and text_secondary for the
            // text, without reading the event colors.
            val color100 = ContextColorCompat.getColor(context, R.color.white_100)
            strokeColor = ColorStateList.valueOf(color100)
            backgroundTintList = ColorStateList.valueOf(color100)
            setTextColor(ContextColorCompat.getColor(context, R.color.text_secondary))
        }
    }

    private fun View.asMaterialButton(): MaterialButton {
        return this as MaterialButton
    }

    companion object {
        /**
         * A single callback is shared by every adapter of this class, and the generic cast is not
         * checked at runtime.
         */
        @JvmField
        val diffCallback = ItemDiffCallback(14) as DiffUtil.ItemCallback<TimeSlotBase>
    }
}
