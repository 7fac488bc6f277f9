package com.quaderel.app.ui.widget.filtergroups

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.quaderel.app.common.filter.MultipleFilterViewModel
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.app.ui.widget.dialog.DialogAnimationType
import com.quaderel.viamedica.R
import app.injection2.ViewModelFactory
import app.ui.filter.FilterGroupButtonListener
import app.ui.filter.FilterGroupsDialogFragmentArgs

/**
 * The filter groups of a people list, one foldable chip group each; applying or clearing hands the
 * groups to the activity's MultipleFilterViewModel.
 */
class FilterGroupsDialogFragment : BaseDialogFragment(DialogAnimationType.NONE) {

    lateinit var viewModelFactory: ViewModelFactory

    val args by navArgs<FilterGroupsDialogFragmentArgs>()

    @JvmField
    val viewModelLazy = lazy { ViewModelProviders.of(requireActivity(), viewModelFactory)[MultipleFilterViewModel::class.java] }

    override fun getViewTag(): ViewTag = ViewTag.FilterPopupViewTag

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.popup_filter_groups, container, false)

    override fun setUpView() {
        val container = requireView().findViewById<LinearLayout>(R.id.filter_groups_container_linear_layout)
        args.filterCategories.sortedBy { it.order }.forEach {
            container.addView(FiltersGroupCollapsableView(requireContext(), args.eventColors).apply { setFilterCategory(it) })
        }
        requireView().findViewById<MaterialButton>(R.id.filter_groups_apply_button).setOnClickListener(FilterGroupButtonListener(this, 0))
        requireView().findViewById<MaterialButton>(R.id.filter_groups_cancel_button).setOnClickListener(FilterGroupButtonListener(this, 1))
        requireView().findViewById<MaterialButton>(R.id.filter_groups_all_button).apply {
            setText(R.string.filter_groups_clear)
            setOnClickListener(FilterGroupButtonListener(this@FilterGroupsDialogFragment, 2))
        }
    }

    /** A touch outside the card closes the dialog without applying. */
    override fun onDialogTouch(event: MotionEvent): Boolean {
        val rect = Rect()
        requireView().findViewById<CardView>(R.id.filter_groups_card_view).getGlobalVisibleRect(rect)
        return if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            dismissDialog()
            true
        } else false
    }

    companion object {
        const val initMarker = 0
    }
}
