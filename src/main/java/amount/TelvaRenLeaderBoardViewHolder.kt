package amount

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.telvaren.model.TelvaRenLeaderBoardEntryDomainModel
import com.quaderel.viamedica.R

/** One row of the shop-points leader board: place, client name and points in the event's colour. */
class TelvaRenLeaderBoardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(item: TelvaRenLeaderBoardEntryDomainModel, eventColors: EventColorsDomainModel) {
        // Entry ids are places counted from 0
        itemView.findViewById<TextView>(R.id.item_nasz_sklep_index).text = (item.id + 1).toString()
        itemView.findViewById<TextView>(R.id.item_nasz_sklep_name_text_view).text = item.clientName
        val points = itemView.findViewById<TextView>(R.id.item_nasz_sklep_points_text_view)
        points.setTextColor(Color.parseColor(eventColors.primaryColor))
        points.text = formatPoints(item.totalAmount)
    }

    companion object {
        /** Whole points, truncated: 12.9 shows as 12. */
        @JvmStatic
        fun formatPoints(amount: Double): String = amount.toInt().toString()
    }
}
