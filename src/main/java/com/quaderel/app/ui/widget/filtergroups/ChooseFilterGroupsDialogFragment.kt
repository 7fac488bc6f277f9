package com.quaderel.app.ui.widget.filtergroups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import app.ui.filter.ChooseFilterGroupsClickListener
import com.quaderel.app.common.filter.MultipleFilterViewModel
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.app.ui.widget.dialog.DialogAnimationType
import com.quaderel.viamedica.R

/**
 * The dialog that asks for a choice in each required filter group before the filter applies: one
 * ChooseFilterGroupView a group; applying hands the groups to the activity's MultipleFilterViewModel.
 */
class ChooseFilterGroupsDialogFragment : BaseDialogFragment(DialogAnimationType.NONE) {

    lateinit var viewModelFactory: app.injection2.ViewModelFactory

    val args by navArgs<ChooseFilterGroupsDialogFragmentArgs>()

    val filterViewModel by lazy { ViewModelProviders.of(requireActivity(), viewModelFactory)[MultipleFilterViewModel::class.java] }

    private val viewCache = HashMap<Int, View>()

    /** A view of this dialog's layout; found views are kept, a missing one is looked up again. */
    fun findCachedViewById(id: Int): View? =
        viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }

    fun <T : View> findViewById(id: Int): T = requireView().findViewById(id)

    override fun getViewTag(): ViewTag = ViewTag.FilterPopupViewTag

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.popup_choose_filter_groups, container, false)

    override fun setUpView() {
        val container = findViewById<LinearLayout>(R.id.choose_filter_groups_container_linear_layout)
        args.filterCategories.sortedBy { it.order }.forEach {
            container.addView(ChooseFilterGroupView(requireContext(), args.colors).apply { filterCategory = it })
        }
        findViewById<View>(R.id.choose_filter_groups_apply_button).setOnClickListener(ChooseFilterGroupsClickListener(this, 0))
        findViewById<View>(R.id.choose_filter_groups_cancel_button).setOnClickListener(ChooseFilterGroupsClickListener(this, 1))
    }
}
