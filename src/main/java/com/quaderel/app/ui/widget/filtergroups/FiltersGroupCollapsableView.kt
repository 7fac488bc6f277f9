/*
 * Keeps a header and a chip group in a vertical LinearLayout. setFilterCategory can be called
 * again and replaces the old chips. Each chip reads the update listener only when it changes, so a
 * listener registered after setFilterCategory still gets every later change, while with none
 * registered the item is updated silently.
 */
package com.quaderel.app.ui.widget.filtergroups

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R

/**
 * One filter category as a row of checkable chips under a header; tapping the header folds the
 * chips away and back. Checking or unchecking a chip updates its item and reports the category.
 */
class FiltersGroupCollapsableView(
    context: Context,
    private val eventColors: EventColorsDomainModel
) : LinearLayout(context) {

    /**
     * The header gets its id so it can be found by R.id lookup.
     */
    private val header = ConstraintLayout(context).apply { id = R.id.filters_group_collapsable_button }
    private val title = TextView(context)
    private val chips = ChipGroup(context)
    private var onFiltersCategoryUpdate: ((FilterCategory) -> Unit)? = null

    init {
        orientation = VERTICAL
        header.addView(title)
        header.setOnClickListener {
            // GONE rather than INVISIBLE, so a folded group takes no space.
            chips.visibility = if (chips.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        addView(header)
        addView(chips)
    }

    fun setFilterCategory(category: FilterCategory) {
        title.text = category.title
        chips.removeAllViews()
        // Only one chip can be checked unless the category allows multiple choice.
        chips.isSingleSelection = !category.multiChoice
        // ColorStateList uses the first matching state: checked chips get the primary colour, and
        // the empty state set matches every other chip, which stays transparent. A primaryColor
        // that Color.parseColor cannot read throws IllegalArgumentException.
        val checkedColors = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(Color.parseColor(eventColors.primaryColor), Color.TRANSPARENT)
        )
        category.filterItems.sortedBy { it.order }.forEach { item ->
            chips.addView(Chip(context).apply {
                text = item.name
                isCheckable = true
                // The checked state is set before the listener is attached, so building the chips
                // does not report the category.
                isChecked = item.isChecked
                chipBackgroundColor = checkedColors
                setOnCheckedChangeListener { _, checked ->
                    item.isChecked = checked
                    onFiltersCategoryUpdate?.invoke(category)
                }
            })
        }
    }

    fun setOnFiltersCategoryUpdate(listener: (FilterCategory) -> Unit) {
        onFiltersCategoryUpdate = listener
    }
}
