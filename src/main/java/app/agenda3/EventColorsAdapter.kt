/*
 * Binds agenda hour indicators into item_hour rows and tints each row according to the holder's
 * type. onCreateViewHolder inflates item_hour, and both onBindViewHolder overloads hand off to
 * bindItem. bindItem reads the IndicatorHolder at the position, binds its indicator and click
 * callback, and then restyles the text colour and the GradientDrawable background. Empty
 * indicators take eventColors.primaryColor, while loading indicators get a grey stroke on a white
 * fill.
 */
package app.agenda3

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.core.content.ContextCompat as ContextColorCompat
import app.ui.diff.ItemDiffCallback
import com.quaderel.app.extension.dpToPx
import agenda.grid2.AgendaGridIndicatorUIModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R

/**
 * ListAdapter diffs each submitted IndicatorHolder list with DIFF_CALLBACK, and eventColors and
 * onClickListener stay fixed for the adapter's lifetime.
 */
class EventColorsAdapter(
    val eventColors: EventColorsDomainModel,
    val onClickListener: (AgendaGridIndicatorUIModel) -> Unit
) : ListAdapter<IndicatorHolder, AgendaHourViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: AgendaHourViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onBindViewHolder(
        holder: AgendaHourViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so a partial update rebinds the whole row.
        bindItem(holder, position)
    }

    fun bindItem(
        holder: AgendaHourViewHolder,
        position: Int) {

        val holderItem = getItem(position)

        val indicator = holderItem.indicator
        val onClickListener = onClickListener
        val eventColors = eventColors

        // Holders that are neither EmptyIndicatorHolder nor LoadingIndicatorHolder are left
        // unbound and unstyled.
        when (holderItem) {
            is EmptyIndicatorHolder -> {
                // The item_hour background must be a GradientDrawable, or the cast below throws.
                val itemView = holder.itemView
                holder.bind(indicator, onClickListener)
                // Throws if eventColors.primaryColor is not a colour string that Color.parseColor
                // accepts.
                val color = Color.parseColor(eventColors.primaryColor)
                itemView.findViewById<TextView>(R.id.item_hour_text_view).setTextColor(color)
                (itemView.background as GradientDrawable).apply {
                    setStroke(1.dpToPx(), ColorStateList.valueOf(color))
                    // The fill keeps the primary colour's RGB with alpha 42 of 255 (about 16%), so
                    // #FF0000 gives argb(42, 255, 0, 0) under an opaque red stroke.
                    setColor(
                        Color.argb(
                            42,
                            Color.red(color),
                            Color.green(color),
                            Color.blue(color)
                        )
                    )
                }
            }
            is LoadingIndicatorHolder -> {
                val itemView = holder.itemView
                holder.bind(indicator, onClickListener)
                val color = ContextColorCompat.getColor(itemView.context, R.color.agenda_grid_grey_color)
                itemView.findViewById<TextView>(R.id.item_hour_text_view).setTextColor(color)
                (itemView.background as GradientDrawable)
                    .apply {
                        setStroke(1.dpToPx(), ColorStateList.valueOf(color))
                        setColor(
                        ColorStateList.valueOf(ContextColorCompat.getColor(itemView.context, R.color.white_100))
                        )
                    }
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AgendaHourViewHolder {
        return AgendaHourViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_hour, parent, false)
        )
    }

    companion object {
        /**
         * The suppressed unchecked cast narrows ItemDiffCallback to the IndicatorHolder type that
         * ListAdapter requires.
         */
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = ItemDiffCallback(18) as DiffUtil.ItemCallback<IndicatorHolder>
    }
}
