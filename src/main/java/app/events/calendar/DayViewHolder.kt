/*
 * Fills one calendar day row from a CalendarDay's date: short day name, day number and month name.
 * The month label and the ripple are tinted with the event's main colors, while day name and
 * number use the primary text color. The click listener is set again on every bind, so it always
 * reports the day most recently bound.
 */
package app.events.calendar

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.agenda2.CalendarDay
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import dates.DateUtils
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

class DayViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val VIEW_TYPE_DAY = 0
    }

    /**
     * Each view is looked up by id on every call instead of being cached in the holder.
     */
    fun bindDay(
        day: CalendarDay,
        eventColors: EventColorsDomainModel,
        onClickListener: (CalendarDay) -> Unit
    ) {
        itemView.findViewById<TextView>(R.id.shorthand_day_name_text_view).text =
            DateUtils.dayShorthandFormat.print(LocalDateTime(day.date)).toUpperCase()
        itemView.findViewById<TextView>(R.id.day_number_text_view).text =
            DateUtils.dayNumberFormat.print(LocalDate(day.date))
        // Set visible on every bind because recycled holders keep whatever state they had before.
        itemView.findViewById<TextView>(R.id.month_name_text_view).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.month_name_text_view).text =
            DateUtils.getMonthName(day.date)
        // parseColor throws IllegalArgumentException for strings it cannot parse, and the
        // foreground cast below throws unless the item's foreground is a RippleDrawable.
        val backgroundColor = Color.parseColor(eventColors.mainColor)
        val textColor = Color.parseColor(eventColors.mainTextColor)
        (itemView.foreground as RippleDrawable).setColor(ColorStateList.valueOf(backgroundColor))
        itemView.findViewById<TextView>(R.id.month_name_text_view).backgroundTintList =
            ColorStateList.valueOf(backgroundColor)
        itemView.findViewById<TextView>(R.id.month_name_text_view).setTextColor(textColor)
        itemView.findViewById<TextView>(R.id.shorthand_day_name_text_view).setTextColor(
            ContextColorCompat.getColor(
                itemView.context,
                R.color.text_primary
            )
        )
        itemView.findViewById<TextView>(R.id.day_number_text_view)
            .setTextColor(ContextColorCompat.getColor(itemView.context, R.color.text_primary))
        // The lambda captures this bind's day, replacing the listener of any earlier bind.
        itemView.setOnClickListener {
            onClickListener(day)
        }
    }
}
