package com.quaderel.app.common.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.model.filter.FilterCategory

/**
 * The filter categories chosen in the filter-groups dialog, shared in the activity's scope: the
 * dialog updates them, the screens filtering by several groups observe them.
 */
class MultipleFilterViewModel : ViewModel() {

    val filterCategoriesLiveData = MutableLiveData<List<FilterCategory>>()

    fun updateFiltersCategories(filterCategories: List<FilterCategory>) {
        filterCategoriesLiveData.value = filterCategories
    }
}
