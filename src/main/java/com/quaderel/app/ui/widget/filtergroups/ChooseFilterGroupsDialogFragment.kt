package com.quaderel.app.ui.widget.filtergroups

import android.view.View
import androidx.fragment.app.DialogFragment

/** The dialog that asks for a choice in each required filter group before the filter applies. */
class ChooseFilterGroupsDialogFragment : DialogFragment() {

    lateinit var viewModelFactory: app.injection2.ViewModelFactory

    private val viewCache = HashMap<Int, View>()

    /** A view of this dialog's layout; found views are kept, a missing one is looked up again. */
    fun findCachedViewById(id: Int): View? =
        viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
}
