package com.quaderel.app.common.sort

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.model.sort.SortItem

/**
 * The sort items of the sort dialog, the chosen one checked, shared in the activity's scope: the
 * dialog updates them, the sorted screens observe them.
 */
class SortViewModel : ViewModel() {

    val sortLiveData = MutableLiveData<List<SortItem>>()

    fun updateSort(sortItems: List<SortItem>) {
        sortLiveData.value = sortItems
    }
}
