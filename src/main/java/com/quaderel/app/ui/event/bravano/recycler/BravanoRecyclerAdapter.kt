/*
 * Shows section titles and exhibitor rows in a RecyclerView. Assigning itemList redraws the whole
 * list. Each item's viewType chooses which holder is inflated. onBindViewHolder then casts the
 * item according to the holder type and hands the shared colours, interactivity flag and click
 * callback to both exhibitor holders.
 */
package com.quaderel.app.ui.event.bravano.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import exhibitor.adapter.ExhibitorViewHolder
import exhibitor.adapter.VipExhibitorViewHolder
import app.exhibitor.items.ExhibitorDomainModel
import app.exhibitor.items.BaseItem
import app.exhibitor.items.ExhibitorItem
import app.exhibitor.items.ExhibitorVipItem
import app.exhibitor.items.SectionItem
import app.fragment.TitleViewHolder
import kotlin.properties.Delegates

/**
 * Adapter for a mixed list of section headers, bravano and VIP bravano; each row's view type
 * picks both its holder and the item subtype it is cast to.
 */
class BravanoRecyclerAdapter(
    val eventColors: EventColorsDomainModel?,
    val isInteractive: Boolean,
    val onItemClick: (ExhibitorDomainModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only a new assignment triggers the refresh, and notifyDataSetChanged rebinds every row with
     * no diffing or item animations.
     */
    var itemList: List<BaseItem> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * The returned value must be 0, 1 or 2, because onCreateViewHolder throws for any other type.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].viewType
    }

    // View types: 0 = section header, 1 = exhibitor, 2 = VIP exhibitor
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> TitleViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_section, parent, false)
            )
            1 -> ExhibitorViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_exhibitor, parent, false)
            )
            2 -> VipExhibitorViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_exhibitor_vip, parent, false)
            )
            else -> throw IllegalArgumentException("Unknown type!")
        }
    }

    /**
     * The item at this position must be the subtype that matches its holder. For example, an item
     * whose viewType is 1 but which is not an ExhibitorItem fails the cast with a
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ExhibitorViewHolder -> {
                val exhibitorItem = itemList[position] as ExhibitorItem
                holder.bind(
                    exhibitorItem.exhibitor,
                    eventColors,
                    isInteractive,
                    { onItemClick(it as ExhibitorDomainModel) }
                )
            }
            is VipExhibitorViewHolder -> {
                val vipExhibitorItem = itemList[position] as ExhibitorVipItem
                holder.bind(
                    vipExhibitorItem.exhibitor,
                    eventColors,
                    isInteractive,
                    { onItemClick(it as ExhibitorDomainModel) }
                )
            }
            is TitleViewHolder -> {
                // Section rows only set the title text and ignore eventColors and isInteractive.
                val sectionItem = itemList[position] as SectionItem
                holder.setTitle(sectionItem.title)
            }
        }
    }
}
