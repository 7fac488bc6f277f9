package com.quaderel.app.common.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.model.filter.FilterItem

/**
 * The filter items chosen in the filter dialog, shared in the activity's scope: the dialog applies
 * them, the list screens observe them.
 */
class FilterViewModel : ViewModel() {

    val filterLiveData = MutableLiveData<List<FilterItem>>()

    fun applyFilters(filterItems: Array<FilterItem>) {
        filterLiveData.value = filterItems.toList()
    }
}
