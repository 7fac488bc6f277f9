/*
 * Shows a filter category's items as an auto-complete field and a group of removable tags, and
 * keeps each item's isChecked flag matched to the tags. Picking a suggestion checks the item and
 * adds a tag, and removing that tag unchecks the item again. Both paths go through
 * setItemSelected, which reports the category to onFiltersCategoryUpdate and refreshes the
 * required-field error.
 */
package com.quaderel.app.ui.widget.filtergroups

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterTagDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView
import app.ui.filter.TagDropdownAdapter as FilterTagArrayAdapter
import androidx.core.content.ContextCompat as ContextColorCompat
import kotlinx.android.synthetic.main.layout_choose_filter_groups.view.*

class ChooseFilterGroupView(
    context: Context,
    val eventColors: EventColorsDomainModel
) : ConstraintLayout(context) {

    var filterCategory: FilterCategory? by FilterGroupObservableProperty<FilterCategory?>(null, this, 0)
    var displayErrors: Boolean by FilterGroupObservableProperty<Boolean>(false, this, 1)
    var onFiltersCategoryUpdate: (FilterCategory) -> Unit = {}

    init {
        inflate(context, R.layout.layout_choose_filter_groups, this)
    }

    fun onAutoCompleteItemClick(parentView: MaterialAutoCompleteTextView, position: Int) {
        // A null category counts as single-choice, so any earlier picks are dropped before the new
        // one is added.
        if (!checkIsMultiChoice()) {
            with(choose_filters_group_tag_group) {
                tags = ArrayList()
                removeAllViews()
            }

            filterCategory?.filterItems?.forEach { filterItem ->
                filterItem.isChecked = false
            }
        }
        val item = (parentView.adapter as FilterTagArrayAdapter).items[position] as FilterItem
        parentView.setText("")
        // This runs before the tag is added, so the listener and the error state already see the
        // item as checked.
        setItemSelected(item.id.toInt(), checked = true)
        with(choose_filters_group_tag_group) {
            addTag(
                item.run {
                    PelraVanFilterTagDomainModel(
                        id = item.id.toInt(),
                        name = name,
                        order = order,
                        hex = color,
                        pelraVanFilterGroupId = -1,
                        selected = true,
                        eventId = -1
                    )
                },
                { tag -> setItemSelected(tag.id, false) }
            )
        }
    }

    private fun checkIsMultiChoice(): Boolean {
        return filterCategory?.multiChoice == true
    }

    fun hasMatchingItem(query: String): Boolean {
        // Needs filterCategory to be set. Matching is a case-insensitive substring test, so an
        // empty query matches whenever the category has any items.
        return filterCategory!!.filterItems.any {
            it.name.contains(query, ignoreCase = true)
        }
    }

    fun hasSelectedItem(): Boolean {
        // Returns true when there is no category or it is not required. Only a required category
        // with no checked item gives false.
        return filterCategory?.takeIf { it.required }?.filterItems?.any {
            it.isChecked
        } ?: true
    }

    fun setItemSelected(itemId: Int, checked: Boolean) {
        // Ids are compared after toInt(). An unknown id changes nothing, but the listener is still
        // notified and the error is still refreshed.
        filterCategory?.filterItems?.find { it.id.toInt() == itemId }?.isChecked = checked
        filterCategory?.also(onFiltersCategoryUpdate)
        updateErrorState()
    }

    fun updateErrorState() {
        // Only required categories touch the error, so a non-required category leaves whatever
        // error the field already shows.
        filterCategory?.takeIf { it.required }?.apply {
            choose_filter_groups_auto_complete_text_view.apply {
                if (hasSelectedItem()) {
                    error = null
                } else {
                    error = context.getString(R.string.field_is_required)
                    setErrorColor(
                        ContextColorCompat.getColor(context, R.color.snackbar_red_background_color)
                    )
                }
            }
        }
    }
}
