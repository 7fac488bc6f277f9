/*
 * Waits for a layout pass in which the list view has a nonzero measured height, then sets the
 * bottom sheet's height constraint to the title height plus the list's full content height, capped
 * at 420 dp. The constraint is applied inside a delayed ChangeBounds transition on the container,
 * so the sheet animates to its new size, and a ShowBravanoBottomSheetAction is attached to that
 * transition as its callback. The sheetSized flag limits the resize to one run per listener
 * instance.
 */
package com.quaderel.app.ui.event.interactivemap;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;
import androidx.transition.ChangeBounds;

import app.ui.util.CommonUtils;

import com.quaderel.viamedica.R;

import transitions.TransitionExtensions;

/**
 * Sizes the bravano bottom sheet once its list has been laid out, then animates the container
 * to the new height.
 */
public final class BottomSheetSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final InteractiveMapFragment fragment;

    public final View recyclerView;

    /**
     * Set before the resize so that a repeated callback on this instance cannot start the resize
     * and its transition again.
     */
    public boolean sheetSized = false;

    public BottomSheetSizeLayoutListener(
        RecyclerView recyclerView,
        InteractiveMapFragment fragment
    ) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Passes where the list has not been measured yet are ignored, and the listener stays
        // registered until one reports a positive height.
        if (recyclerView.getMeasuredHeight() > 0) {
            // Unregistered before the constraints are applied, because applying them triggers
            // another layout pass that would otherwise call back into this listener.
            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            if (!sheetSized) {
                sheetSized = true;
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone((ConstraintLayout) fragment.findCachedViewById(R.id.interactive_map_container_constraint_layout));
                int bottomSheetId = ((ConstraintLayout) fragment.findCachedViewById(R.id.interactive_map_bottom_sheet_dialog)).getId();
                int maxHeight = CommonUtils.dpToPx(420);
                // computeVerticalScrollRange gives the height of the whole list content, not just
                // the visible part; for example a 48 px title plus a 900 px range gives 948, and
                // if 420 dp is 840 px on the device the sheet gets 840.
                int bravanoListSize = ((TextView) fragment.findCachedViewById(R.id.im_bottom_sheet_title)).getHeight() + ((RecyclerView) fragment.findCachedViewById(R.id.im_bottom_sheet_recycler_view)).computeVerticalScrollRange();
                // The sheet fits its content, but never grows past 420 dp.
                constraintSet.constrainHeight(bottomSheetId, Math.min(maxHeight, bravanoListSize));

                ConstraintLayout container = (ConstraintLayout) fragment.findCachedViewById(R.id.interactive_map_container_constraint_layout);
                ChangeBounds transition = new ChangeBounds();
                TransitionExtensions.addCallback(transition, new ShowBravanoBottomSheetAction(fragment));

                // Must come before applyTo so the transition records the current bounds and
                // animates the change to the constraints applied next.
                TransitionManager.beginDelayedTransition(container, transition);

                constraintSet.applyTo((ConstraintLayout) fragment.findCachedViewById(R.id.interactive_map_container_constraint_layout));
            }
        }
    }
}
