/*
 * Shows place tags as a list of MaterialButtons, each drawn either selected (PlaceSlotPrimary) or
 * unselected (PlaceSlotSecondary). A full bind copies the tag and the event colors onto the
 * PlaceSlotViewHolder, sets the text, applies the selection colors and attaches a new click
 * listener. Payload binds only change text or colors, and they read the colors back from the
 * holder, so a holder must have had a full bind first. ListAdapter computes list changes with the
 * shared diffCallback.
 */
package slots

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.google.android.material.button.MaterialButton
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import app.diff.ItemDiffCallback

class PelraVanPlaceSlotAdapter(
    val eventColors: EventColorsDomainModel,
    val onClickListener: (Any) -> Unit
) : ListAdapter<PlaceSlotBase, PlaceSlotViewHolder>(diffCallback) {

    fun bind(
        holder: PlaceSlotViewHolder,
        position: Int
    ) {
        // The item at this position decides the selected state. PlaceSlotPrimary is drawn selected
        // and gets listener argument 1, while PlaceSlotSecondary is drawn unselected with argument
        // 0. An item matching neither branch leaves the button unchanged.
        with(getItem(position)) {
            when (this) {
                is PlaceSlotPrimary -> {
                    holder.itemView.asMaterialButton().bind(
                        placeSlot = this.placeSlot,
                        eventColors = eventColors,
                        holder = holder,
                        isSelected = true,
                        clickListener = PlaceSlotClickListener(onClickListener, holder, 1)
                    )
                }

                is PlaceSlotSecondary -> {
                    holder.itemView.asMaterialButton().bind(
                        placeSlot = this.placeSlot,
                        eventColors = eventColors,
                        holder = holder,
                        isSelected = false,
                        clickListener = PlaceSlotClickListener(onClickListener, holder, 0)
                    )
                }
            }
        }
    }

    // region Adapter
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlaceSlotViewHolder {
        // Every bind casts the inflated root to MaterialButton, so the layout's root view must be
        // a MaterialButton or binding throws ClassCastException.
        return PlaceSlotViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_business_matching_time_slot, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: PlaceSlotViewHolder,
        position: Int
    ) {
        bind(holder, position)
    }

    override fun onBindViewHolder(
        holder: PlaceSlotViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Every payload in the same bind is read, in the order it was queued.
        if (payloads.isNotEmpty()) {
            // The cast is unchecked, so a payload that is not a list of
            // PlaceRowItem fails when an element is used, not here.
            @Suppress("UNCHECKED_CAST")
            val updates = payloads.flatMap { it as List<PlaceRowItem> }
            // Updates from all payloads are applied one after another, so the last event of each
            // kind wins: payloads [[selection true], [selection false]] leave the button
            // unselected. The click listener is not replaced here.
            val button = holder.itemView.asMaterialButton()
            updates.forEach { event ->
                when (event) {
                    is PlaceSlotItem -> {
                        button.bindText(
                            placeSlot = event.placeSlot,
                            holder = holder
                        )
                    }
                    is PlaceSelectionItem -> {
                        button.bindSelection(
                            isSelected = event.isSelected,
                            holder = holder
                        )
                    }
                }
            }
        } else {
            bind(holder, position)
        }
    }
    // endregion

    private fun MaterialButton.bind(
        placeSlot: PelraVanPlaceTagDomainModel,
        eventColors: EventColorsDomainModel,
        holder: PlaceSlotViewHolder,
        isSelected: Boolean,
        clickListener: View.OnClickListener
    ) {
        // Storing these on the holder lets later payload updates, which receive no colors, recolor
        // the button from holder.eventColors.
        holder.placeSlot = placeSlot
        holder.eventColors = eventColors

        // Text and selection are set before the listener. The listener is replaced on each full
        // bind, built with this holder.
        bindText(placeSlot, holder)
        bindSelection(isSelected, holder)
        setOnClickListener(clickListener)
    }

    private fun MaterialButton.bindText(
        placeSlot: PelraVanPlaceTagDomainModel,
        holder: PlaceSlotViewHolder
    ) {
        holder.placeSlot = placeSlot

        text = placeSlot.value
    }

    private fun MaterialButton.bindSelection(
        isSelected: Boolean,
        holder: PlaceSlotViewHolder
    ) {
        if (isSelected) {
            // Color.parseColor throws IllegalArgumentException when a color string is not in a
            // form it accepts, such as #RRGGBB, which aborts this bind.
            val colorText = Color.parseColor(holder.eventColors.primaryColor)
            val colorSecondary = Color.parseColor(holder.eventColors.secondaryColor)

            setTextColor(colorText)
            strokeColor = ColorStateList.valueOf(colorText)
            backgroundTintList = ColorStateList.valueOf(colorSecondary)
        } else {
            // Unselected buttons use white_100 for both stroke and fill, so the outline has the
            // same color as the background, and the event colors are not read.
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
         * One callback instance is shared by every adapter of this class and handed to the
         * ListAdapter constructor. The cast's type argument is not checked at runtime.
         */
        @JvmField
        val diffCallback = ItemDiffCallback(13) as DiffUtil.ItemCallback<PlaceSlotBase>
    }
}
