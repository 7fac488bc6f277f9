package com.quaderel.app.ui.event.interactivemap

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.exhibitor.items.BaseItem
import app.exhibitor.items.ExhibitorDomainModel
import app.exhibitor.items.ExhibitorItem
import app.exhibitor.items.ExhibitorVipItem
import app.menu.ObservableListUpdater
import com.quaderel.viamedica.R
import exhibitor.adapter.ExhibitorViewHolder
import exhibitor.adapter.VipExhibitorViewHolder

/**
 * The exhibitors of the location whose bottom sheet is shown on the interactive map: VIP rows
 * (view type 2) and plain rows (view type 1); locationId is the location they belong to.
 */
class BravanoAdapter(
    private val _onExhibitorClickListener: (ExhibitorDomainModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var locationId: Int = -1

    private val itemsDelegate = ObservableListUpdater<List<BaseItem>>(12, ArrayList(), this)
    var items by itemsDelegate

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> ExhibitorViewHolder(inflater.inflate(R.layout.item_exhibitor, parent, false))
            2 -> VipExhibitorViewHolder(inflater.inflate(R.layout.item_exhibitor_vip, parent, false))
            else -> throw IllegalArgumentException("Unknown type!")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ExhibitorViewHolder -> holder.bind(
                (items[position] as ExhibitorItem).exhibitor, null, false,
                { _onExhibitorClickListener(it as ExhibitorDomainModel) }
            )
            is VipExhibitorViewHolder -> holder.bind(
                (items[position] as ExhibitorVipItem).exhibitor, null, false,
                { _onExhibitorClickListener(it as ExhibitorDomainModel) }
            )
        }
    }
}
