/*
 * Shows a filter popup built from navigation arguments: one FilterItemView per filter item plus a
 * choose-all row, optionally tinted with event colors. The item objects in args.filterItems are
 * the shared state. Each row's checked listener writes isChecked back onto its own item, the
 * choose-all row writes all of them, and the apply button passes that same list to the
 * FilterViewModel. The choose-all row is kept in step with whether every item is checked. Touching
 * outside the card, cancel and apply all close the dialog through animateExitAndDismiss.
 */
package com.quaderel.app.ui.widget.filter

import android.animation.AnimatorSet
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.quaderel.app.common.filter.FilterViewModel
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.app.ui.widget.dialog.DialogAnimationType
import com.quaderel.viamedica.R
import filter.FilterDialogFragmentArgs
import javax.inject.Inject
import kotlinx.android.synthetic.main.layout_filter_item.view.*
import kotlinx.android.synthetic.main.popup_filters.*
import app.injection2.ViewModelFactory

class FilterDialogFragment : BaseDialogFragment(DialogAnimationType.NONE) {

    private val args by navArgs<FilterDialogFragmentArgs>()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the host activity rather than this dialog, so the filters applied here land in a
     * ViewModel that outlives the popup.
     */
    private val filterViewModel by lazy {
        ViewModelProviders.of(
            activity!!,
            viewModelFactory
        ).get(FilterViewModel::class.java)
    }

    override fun getViewTag(): ViewTag = ViewTag.FilterPopupViewTag

    private val filterViews: ArrayList<FilterItemView> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.popup_filters, container, false)

    override fun setUpView() {
        // When event colors are present they tint the apply button and every check mark.
        // Color.parseColor throws IllegalArgumentException on a malformed string, and nothing here
        // catches it.
        args.eventColors?.let {
            val eventColor = Color.parseColor(it.mainColor)
            val textColor = Color.parseColor(it.textColor)
            filter_apply_button.backgroundTintList = ColorStateList.valueOf(eventColor)
            filter_apply_button.setTextColor(textColor)
            filter_choose_all_item_view.setCheckedColor(it.mainColor)
        }

        args.filterItems.forEach {
            val filterItemView = FilterItemView(context!!).apply {
                args.eventColors?.let {
                    setCheckedColor(it.mainColor)
                }
                setTitle(it.name)
                setFilterColor(it.color)
                // A checked item shows its mark without animation. Otherwise, if the view's flag
                // is set, the mark is hidden and the flag cleared so that flag and visuals agree.
                if (it.isChecked) {
                    showChecked()
                } else if (checked) {
                    checked_box_button.alpha = 0f
                    checked = !checked
                }

                setOnCheckedChangeListener { check ->
                    it.isChecked = check
                    // Recomputes whether every item is now checked. The choose-all row is animated
                    // and flipped only when its state differs, so checking the last unchecked item
                    // ticks it and unchecking any item clears it.
                    val isChecked = args.filterItems.all { item ->
                        item.isChecked
                    }
                    if (isChecked != filter_choose_all_item_view.checked) {
                        if (isChecked) {
                            filter_choose_all_item_view
                                .let { choose_all_item_view ->
                                    if (!choose_all_item_view.checked) {
                                        choose_all_item_view.createRevealAnimator(choose_all_item_view.checked)
                                            .start()
                                        choose_all_item_view.checked = !choose_all_item_view.checked
                                    }
                                }
                        } else {
                            filter_choose_all_item_view
                                .let { choose_all_item_view ->
                                    if (choose_all_item_view.checked) {
                                        choose_all_item_view.createRevealAnimator(choose_all_item_view.checked)
                                            .start()
                                        choose_all_item_view.checked = !choose_all_item_view.checked
                                    }
                                }
                        }
                    }
                }
            }
            filterViews.add(filterItemView)
            filter_container_linear_layout.addView(filterItemView)

            filter_apply_button.setOnClickListener {
                // Hands over args.filterItems, whose isChecked flags the row listeners have
                // already changed in place.
                filterViewModel.applyFilters(args.filterItems)
                animateExitAndDismiss()
            }
            filter_cancel_button.setOnClickListener {
                animateExitAndDismiss()
            }

            filter_choose_all_item_view.setTitle(getString(R.string.choose_all))
            // Uses the resource-id overload of setFilterColor, not the hex-string one.
            filter_choose_all_item_view.setFilterColor(R.color.red_solid_100)

            // If no item starts unchecked, the choose-all row starts checked without animation.
            val uncheckedItems = args.filterItems.filter { item ->
                !item.isChecked
            }
            if (uncheckedItems.isEmpty()) {
                filter_choose_all_item_view.showChecked()
            }

            // Choosing all or none writes every item's isChecked, then animates only the rows
            // whose state differs. The animators must be built before the flags flip, because
            // createRevealAnimator reads the current checked value to pick a direction. Setting
            // checked directly does not fire the rows' listeners, so this does not loop back into
            // the per-item sync above.
            filter_choose_all_item_view.setOnCheckedChangeListener { check ->
                args.filterItems.forEach { item ->
                    item.isChecked = check
                }
                filterViews
                    .filter { filterItemView ->
                        filterItemView.checked != check
                    }
                    .map { filterItemView ->
                        filterItemView.createRevealAnimator(filterItemView.checked)
                    }
                    .let { animators ->
                        AnimatorSet().apply {
                            playTogether(animators)
                            start()
                        }
                    }
                filterViews
                    .filter { filterItemView ->
                        filterItemView.checked != check
                    }
                    .forEach { filterItemView ->
                        filterItemView.checked = !filterItemView.checked
                    }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A touch whose raw screen coordinates fall outside the card's visible rectangle dismisses the
     * dialog and is consumed. Touches inside the card return false and pass through.
     */
    override fun onDialogTouch(event: MotionEvent): Boolean {
        val localRect = Rect()
        filter_card_view.getGlobalVisibleRect(localRect)

        return if (!localRect.contains(
                event.rawX.toInt(),
                event.rawY.toInt()
            )
        ) {
            animateExitAndDismiss()
            true
        } else false
    }
}
