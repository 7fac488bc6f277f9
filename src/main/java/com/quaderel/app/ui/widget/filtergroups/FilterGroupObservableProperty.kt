package com.quaderel.app.ui.widget.filtergroups

import android.graphics.Color
import app.ui.filter.TagDropdownAdapter
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.viamedica.R
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * ChooseFilterGroupView's properties: [kind] 0 is the group, which fills the field's dropdown and shows the checked
 * items as tags; 1 is displayErrors, which shows a required group's error once set.
 */
class FilterGroupObservableProperty<T>(initialValue: T, val view: ChooseFilterGroupView, val kind: Int) :
    ObservableProperty<T>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        if (kind == 1) {
            if (newValue == true) view.updateErrorState()
            return
        }
        val category = newValue as FilterCategory? ?: return
        val field = view.findViewById<MaterialAutoCompleteTextView>(R.id.choose_filter_groups_auto_complete_text_view)
        field.hint = category.title
        field.setPrimaryColor(Color.parseColor(view.eventColors.primaryColor))
        field.setAdapter(TagDropdownAdapter(view.context, category.filterItems))
        field.setOnItemClickListener { _, _, position, _ -> view.onAutoCompleteItemClick(field, position) }
        category.filterItems.forEachIndexed { position, item -> if (item.isChecked) view.onAutoCompleteItemClick(field, position) }
    }
}
