/*
 * Shows a filter category as a title followed by one FilterItemView per item in a vertical layout.
 * Each row writes its checked state straight back into its filter item, so the category object
 * itself carries the user's choices. Assigning category goes through ObservableListUpdater, and
 * updateCategory is the static routine that rebuilds the rows.
 */
package com.quaderel.app.ui.widget.filter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.menu.ObservableListUpdater
import com.quaderel.app.model.filter.FilterCategory

/**
 * One filter category: its title and a checkable row per filter item. Setting [category] redraws
 * it; checking a row updates the item's isChecked.
 */
class FilterWidget @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {

    var category: FilterCategory? by ObservableListUpdater<FilterCategory?>(27, null, this)

    init {
        orientation = VERTICAL
    }

    companion object {
        @JvmStatic
        fun updateCategory(widget: FilterWidget, category: FilterCategory) {
            // Old rows are removed first, so rebuilding for a new category does not stack rows.
            widget.removeAllViews()
            widget.addView(TextView(widget.context).apply { text = category.title })
            category.filterItems.forEach { item ->
                widget.addView(FilterItemView(widget.context).apply {
                    setTitle(item.name)
                    setFilterColor(item.color)
                    // The checked look is set before the listener is attached, so the initial
                    // state is not written back through it.
                    if (item.isChecked) showChecked()
                    setOnCheckedChangeListener { checked -> item.isChecked = checked }
                })
            }
        }
    }
}
