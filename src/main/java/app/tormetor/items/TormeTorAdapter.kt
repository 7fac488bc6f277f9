/*
 * Shows a list that mixes section titles and lead entries in a RecyclerView, where each item's
 * viewType picks the layout and the holder. Assigning itemList goes through ObservableListUpdater
 * with this adapter as its target. getItemCount and every lookup by position read that same list.
 */
package app.tormetor.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.fragment.TitleViewHolder
import app.menu.ObservableListUpdater
import com.quaderel.viamedica.R

class TormeTorAdapter(
    private val listener: TormeTorListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemList: List<ListItem> by ObservableListUpdater(14, emptyList(), this)

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        return itemList[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 maps to the lead-scan row and 0 to the section row; any other value throws.
        return when (viewType) {
            1 -> {
                EmptyTormeTorHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_lead_scan, parent, false))
            }
            0 -> {
                TitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_section, parent, false))
            }
            else -> {
                throw IllegalArgumentException("Unknown type!")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast assumes the item matches its viewType: a type 1 item must be a LeadItem and a
        // type 0 item a SectionItem, or else a ClassCastException is thrown.
        when (holder) {
            is EmptyTormeTorHolder -> holder.bind((itemList[position] as LeadItem).lead, listener)
            is TitleViewHolder -> holder.setTitle((itemList[position] as SectionItem).title)
        }
    }
}
