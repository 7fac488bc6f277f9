/*
 * Shows a list of calendar days, marking the selected one differently from the others. ListAdapter
 * diffs submitted lists with DIFF_CALLBACK. Each row is bound through DayViewHolder.bindDay, and
 * the background is then chosen by the item's subtype. The event colors and the click callback are
 * fixed at construction and used for every row.
 */
package app.events.calendar

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.agenda2.CalendarDay
import app.ui.dayitems.DayItem
import app.ui.dayitems.PrimaryDayItem
import app.ui.dayitems.SecondaryDayItem
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import app.ui.util.CommonUtils.dpToPx

class DaysAdapter(
    val eventColors: EventColorsDomainModel,
    val onClickListener: (CalendarDay) -> Unit
) : ListAdapter<DayItem, DayViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        /**
         * Two items are the same row when their day matches. A row whose day stays while equals
         * reports a difference, such as an item switching subtype, is rebound in place instead of
         * removed and reinserted.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DayItem>() {
            override fun areItemsTheSame(oldItem: DayItem, newItem: DayItem): Boolean =
                oldItem.day == newItem.day

            override fun areContentsTheSame(oldItem: DayItem, newItem: DayItem): Boolean =
                oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val dayItem = getItem(position)
        when (dayItem) {
            is SecondaryDayItem -> {
                with(holder.itemView) {
                    holder.bindDay(dayItem.day, eventColors, onClickListener)
                    val backgroundColor = Color.parseColor(eventColors.mainColor)
                    // The resource is applied before the cast, so background_item_day_selected
                    // must inflate to a GradientDrawable for setStroke to work.
                    this.setBackgroundResource(R.drawable.background_item_day_selected)
                    val background = this.background as GradientDrawable
                    // Draws a 1 dp outline in the event's main color around the selected day.
                    background.setStroke(dpToPx(1), ColorStateList.valueOf(backgroundColor))
                }
            }
            is PrimaryDayItem -> {
                with(holder.itemView) {
                    holder.bindDay(dayItem.day, eventColors, onClickListener)
                    // Resetting the plain background is needed because a recycled holder may still
                    // carry the selected outline.
                    this.setBackgroundResource(R.drawable.background_item_day)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself; viewType is
        // ignored, since every row uses item_day.
        val dayView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_day, parent, false)
        return DayViewHolder(dayView)
    }
}
