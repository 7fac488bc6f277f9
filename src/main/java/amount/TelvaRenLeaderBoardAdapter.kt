/*
 * Shows leaderboard entries in a RecyclerView, inflating one ranking row per entry and binding it
 * with the entry and the event colors given at construction. Full binds all go through bindItem. A
 * bind with payloads only rewrites the points text for each Amount it finds, so the rest of the
 * row keeps what the last full bind set.
 */
package amount

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff.ItemDiffCallback
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.telvaren.model.TelvaRenLeaderBoardEntryDomainModel
import com.quaderel.viamedica.R

class TelvaRenLeaderBoardAdapter(
  private val eventColors: EventColorsDomainModel
) : ListAdapter<TelvaRenLeaderBoardEntryDomainModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

  public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
      = TelvaRenLeaderBoardViewHolder(LayoutInflater.from(parent.context)
          .inflate(R.layout.item_nasz_sklep_ranking, parent, false))

  public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder only ever creates TelvaRenLeaderBoardViewHolder.
    bindItem(holder as TelvaRenLeaderBoardViewHolder, position)
  }

  public override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int,
    payloads: MutableList<Any>
  ) {
    with(holder as TelvaRenLeaderBoardViewHolder) {
      if (payloads.isNotEmpty()) {
        // The first payload holds the list of updates for this item
        for (payload in payloads[0] as List<*>) {
          // Entries other than Amount match no branch and leave the row unchanged.
          when(payload) {
            is Amount -> {
              itemView.findViewById<TextView>(R.id.item_nasz_sklep_points_text_view).text = TelvaRenLeaderBoardViewHolder.formatPoints(payload.amount)
            }
          }
        }
      } else {
        // No payloads means a full rebind, the same as the two-argument overload.
        bindItem(this, position)
      }
    }
  }

  private fun bindItem(holder: TelvaRenLeaderBoardViewHolder, position: Int) {
    // getItem reads from the list last submitted to this ListAdapter.
    val item = getItem(position)
    holder.bind(item, eventColors)
  }

  companion object {
    /** Rows are always replaced (kind 22); a changed amount alone is sent as an Amount payload. */
    @Suppress("UNCHECKED_CAST")
    val DIFF_CALLBACK = ItemDiffCallback(22) as DiffUtil.ItemCallback<TelvaRenLeaderBoardEntryDomainModel>
  }

}
