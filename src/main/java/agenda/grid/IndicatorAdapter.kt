/*
 * Shows a list of agenda-grid indicators in a RecyclerView. Each row has a label, a next-day
 * marker shown only when isNextDay is true, and a dotted line drawn in the event's main color.
 * Assigning indicators goes through ObservableListUpdater, which is given this adapter. Rows are
 * then bound by position from that list.
 */
package agenda.grid

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.ObservableListUpdater
import app.navigation.NavigationHelpers
import agenda.grid2.AgendaGridIndicatorUIModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import com.quaderel.app.extension.dp
import com.quaderel.app.extension.gone
import com.quaderel.app.extension.visible
import kotlinx.android.synthetic.main.item_agenda_grid_indicator.view.*

class IndicatorAdapter(
    val eventColors: EventColorsDomainModel
) : RecyclerView.Adapter<EmptyViewHolder>() {

    // This property is delegated to ObservableListUpdater, which receives this adapter.
    // getItemCount and onBindViewHolder both read the list it currently holds.
    var indicators by ObservableListUpdater(2, emptyList<AgendaGridIndicatorUIModel>(), this)

    override fun getItemCount() = indicators.size

    override fun onBindViewHolder(holder: EmptyViewHolder, position: Int) {
        val data = indicators[position]

        with (holder.itemView) {
            item_agenda_grid_indicator_text.text = data.label
            // Visibility is set in both branches because RecyclerView reuses row views. A marker
            // shown for one item must be hidden again when the view is rebound to an item without
            // it.
            if (data.isNextDay) {
                item_agenda_grid_indicator_next_day.visible()
            } else {
                item_agenda_grid_indicator_next_day.gone()
            }
            // The cast throws ClassCastException if the dotted line's background is not a
            // GradientDrawable. The stroke is 1 dp wide, with 2 dp dashes and 2 dp gaps.
            // Color.parseColor throws IllegalArgumentException if mainColor cannot be parsed.
            val dottedBackgroundDrawable = item_agenda_grid_indicator_dotted_line.background as GradientDrawable
            dottedBackgroundDrawable.setStroke(
                1.dp,
                ColorStateList.valueOf(Color.parseColor(eventColors.mainColor)),
                2.dp.toFloat(),
                2.dp.toFloat()
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyViewHolder {
        return EmptyViewHolder(NavigationHelpers.inflate(
            parent, R.layout.item_agenda_grid_indicator, parent, false,
            "from(parent.context).inf\u2026indicator, parent, false)"
        ))
    }
}
