/*
 * Slides the bravano bottom sheet into view, the reverse of
 * InteractiveMapFragment.hideBottomSheet. The sheet's top constraint is cleared and its bottom is
 * pinned to the positioning Space, and the change is animated.
 */
package com.quaderel.app.ui.event.interactivemap

import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import com.quaderel.viamedica.R

/**
 * Slides the bravano bottom sheet up so its bottom sits on the positioning Space.
 */
class ShowBravanoBottomSheetAction(
    private val fragment: InteractiveMapFragment
) : () -> Unit {

    override fun invoke() {
        val constraintSet = ConstraintSet()
        val constraintLayout =
            fragment.requireView()
                .findViewById<ConstraintLayout>(R.id.interactive_map_container_constraint_layout)
        val bottomSheet =
            fragment.requireView()
                .findViewById<ConstraintLayout>(R.id.interactive_map_bottom_sheet_dialog)
        val bottomSheetSpace =
            fragment.requireView()
                .findViewById<Space>(R.id.im_bottom_sheet_bottom_position_space)
        constraintSet.clone(constraintLayout)
        // The top must be cleared because hideBottomSheet tied it to the container's bottom.
        // Keeping both edges would hold the sheet between two anchors.
        constraintSet.clear(bottomSheet.id, ConstraintSet.TOP)
        constraintSet.connect(
            bottomSheet.id,
            ConstraintSet.BOTTOM,
            bottomSheetSpace.id,
            ConstraintSet.BOTTOM,
            0
        )

        // Started before applyTo so the move animates.
        TransitionManager.beginDelayedTransition(constraintLayout)
        constraintSet.applyTo(constraintLayout)
    }
}
