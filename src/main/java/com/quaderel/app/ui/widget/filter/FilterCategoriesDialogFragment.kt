/*
 * Builds the filter popup body from what a subclass supplies. onCreateView inflates
 * popup_filter_groups, and setUpView then adds one FiltersGroupCollapsableView per category,
 * ordered by each category's order, and wires the three buttons. The MultipleFilterViewModel comes
 * from the activity's ViewModel provider, so the host screen and the dialog reach the same
 * instance.
 */
package com.quaderel.app.ui.widget.filter

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.button.MaterialButton
import com.quaderel.app.common.filter.MultipleFilterViewModel
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.app.ui.widget.dialog.DialogAnimationType
import com.quaderel.app.ui.widget.filtergroups.FiltersGroupCollapsableView
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import app.injection2.ViewModelFactory

/**
 * The body MultipleFilterDialogFragment and FilterGroupsDialogFragment share: the categories, one foldable chip group
 * each, in popup_filter_groups; its apply, cancel and third button get the subclass's listeners [kind] 0, 1 and 2.
 */
abstract class FilterCategoriesDialogFragment : BaseDialogFragment(DialogAnimationType.NONE) {

    /**
     * Must be assigned before filterViewModel's value is first read. Reading the lateinit earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * This holds the Lazy object itself rather than a delegated value, so subclasses can pass it
     * on. The lookup runs on the first .value, which needs viewModelFactory set and the fragment
     * attached to an activity.
     */
    protected val filterViewModel = lazy { ViewModelProviders.of(requireActivity(), viewModelFactory)[MultipleFilterViewModel::class.java] }

    abstract val filterCategories: Array<FilterCategory>
    abstract val eventColors: EventColorsDomainModel
    abstract val thirdButtonText: Int
    abstract fun listener(kind: Int): View.OnClickListener

    override fun getViewTag(): ViewTag = ViewTag.FilterPopupViewTag

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.popup_filter_groups, container, false)

    override fun setUpView() {
        val container = requireView().findViewById<LinearLayout>(R.id.filter_groups_container_linear_layout)
        // sortedBy returns a new list and leaves the subclass's array order as it was. Every
        // category view gets the same eventColors.
        filterCategories.sortedBy { it.order }.forEach {
            container.addView(FiltersGroupCollapsableView(requireContext(), eventColors).apply { setFilterCategory(it) })
        }
        // listener is called once for each button, so apply, cancel and the third button each get
        // their own listener instance.
        requireView().findViewById<MaterialButton>(R.id.filter_groups_apply_button).setOnClickListener(listener(0))
        requireView().findViewById<MaterialButton>(R.id.filter_groups_cancel_button).setOnClickListener(listener(1))
        requireView().findViewById<MaterialButton>(R.id.filter_groups_all_button).apply {
            setText(thirdButtonText)
            setOnClickListener(listener(2))
        }
    }

    /** A touch outside the card closes the dialog without applying. */
    override fun onDialogTouch(event: MotionEvent): Boolean {
        val rect = Rect()
        // getGlobalVisibleRect gives screen coordinates, which match rawX and rawY. For example,
        // with the card at (100,200)-(600,900), a touch at raw (50,300) is outside it and
        // dismisses the dialog.
        requireView().findViewById<CardView>(R.id.filter_groups_card_view).getGlobalVisibleRect(rect)
        return if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            // Returning true consumes an outside touch. A touch inside returns false so the card
            // still receives it.
            dismissDialog()
            true
        } else false
    }
}
