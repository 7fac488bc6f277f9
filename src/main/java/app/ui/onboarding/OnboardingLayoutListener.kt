/*
 * Waits until a screen's root view has a measured height, then adjusts that screen's layout once;
 * the integer kind picks the screen and decides what type target is cast to (a dialog fragment, a
 * dialog or an activity). For most kinds the root is a NestedScrollView whose height is compared
 * with its single child's height. If the content fits, the scroll view wraps its content at the
 * bottom inside a rounded white container. If it does not fit, the scroll view fills its
 * constraints and is rounded itself. Every one of those scroll branches except the ticket kind
 * also attaches a ViewLayoutListener, with a number of its own, to a nested scroll view looked up
 * in the dialog. The booking reservation kind only scrolls to a field, and the event tag picker
 * kind resizes a container through a ConstraintSet.
 */
package app.ui.onboarding

import android.content.res.ColorStateList
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.booking.popup.BookingOnBoardingDialogFragment
import com.quaderel.app.ui.event.booking.reservation.BookingReservationFragment
import com.quaderel.app.ui.event.pelravan.popup.PelraVanOnBoardingDialogFragment
import com.quaderel.app.ui.event.telvaren.popup.TelvaRenOnBoardingDialogFragment
import com.quaderel.app.ui.event.privario.popup.PrivaRioOnBoardingDialogFragment
import com.quaderel.app.ui.event.tag.EventTagPickerActivity
import com.quaderel.app.ui.event.pelbenor.popup.PelbeNorOnBoardingDialogFragment
import com.quaderel.app.ui.event.taxi.popup.ObvoNorDialogFragment
import com.quaderel.app.ui.event.tickets.popup.TicketDialog
import com.quaderel.app.ui.event.treasurehunt.onboarding.TreasureHuntOnboardingDialog
import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntPrizesDialog
import com.quaderel.app.ui.event.venues.map.VenueDetailsDialogFragment
import com.quaderel.viamedica.R
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView
import androidx.core.content.ContextCompat
import app.ui.util.CommonUtils.dpToPx
import kotlin.math.min

/**
 * Runs once, after [view] has been measured, and adjusts the layout of the screen
 * selected by [kind]; [target] is the fragment, dialog or activity owning that screen.
 */
class OnboardingLayoutListener(
    view: ViewGroup,
    val kind: Int,
    val target: Any,
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Kept as a plain View, so each branch casts it to the type its screen's root must have
     * (NestedScrollView, CoordinatorLayout or RecyclerView); a root of any other type throws at
     * that cast, after the listener has already been removed.
     */
    val view: View = view
    /**
     * Set by the first branch run that passes the height check and never cleared inside this
     * class, so the view changes for one instance run at most once even if this callback is
     * delivered again. It is a public var, so outside code can read or reset it.
     */
    var laidOut = false
    /**
     * Called by the view tree after each layout pass while registered. Every branch keeps the same
     * order: wait for a non-zero measured height, unregister, check and set the flag, and only
     * then change views. The changes below request new layouts, and unregistering first means
     * those passes do not call back into this method through this observer.
     */
    override fun onGlobalLayout() {
        // Kind values map to screens as follows: 0 booking, 1 booking reservation, 2 business
        // matching, 3 TelvaRen, 4 photo booth, 5 event tag picker, 6 PelbeNor, 7 taxi, 8
        // ticket, 9 treasure hunt onboarding, 10 treasure hunt prizes. Any other value falls to
        // the venue details branch, so a wrong kind ends in a failing cast rather than being
        // ignored.
        when (kind) {
            // While the root still measures 0 px, nothing happens and the listener stays
            // registered, so the check is simply repeated on the next layout pass.
            0 -> if (view.measuredHeight > 0) {
                // Removal goes through the root's own ViewTreeObserver, so this listener has to
                // have been added to that same view's observer for the removal to take effect.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Guards the body even after removal, so a second delivery of the event cannot
                // style the views twice or attach a second ViewLayoutListener to the child.
                if (!laidOut) {
                    laidOut = true
                    // For kind 0 the casts are the preconditions: the root must be a
                    // NestedScrollView with a child at index 0, and target must be a
                    // BookingOnBoardingDialogFragment.
                    val scroll = view as NestedScrollView
                    val fragment = target as BookingOnBoardingDialogFragment
                    // Looked up by id through the dialog fragment's own lookup. A result that is
                    // not a NestedScrollView, including null for a missing view, makes the cast
                    // throw.
                    val child = fragment.findDialogViewById(R.id.booking_nested_scroll_view) as NestedScrollView
                    // ViewLayoutListener gets its own number, which equals the kind here. It is
                    // attached before the layout params change below, so it is already registered
                    // for the layout pass that those changes trigger.
                    child.viewTreeObserver.addOnGlobalLayoutListener(
                        ViewLayoutListener(
                            child,
                            0
                        )
                    )
                    // Content fits: round the container and keep the scroll view at the bottom;
                    // otherwise let the scroll view fill the space and round it instead.
                    if (scroll.measuredHeight > scroll.getChildAt(0).height) {
                        // Worked example: if the scroll view measures 1600 px around a 1200 px
                        // child, 1600 > 1200 and this branch runs; if the child is 2000 px, the
                        // else branch runs. Equal heights also go to the else branch, since the
                        // test is strict.
                        val container = fragment.findDialogViewById(R.id.booking_container_constraint_layout) as ConstraintLayout
                        // The shape_round_4dp drawable gives the container its rounded outline,
                        // which the clipping two lines below relies on.
                        container.background = ContextCompat.getDrawable(container.context, R.drawable.shape_round_4dp)
                        // As an ARGB int, -1 has every bit set, which is opaque white. This tint
                        // colours the rounded shape.
                        container.backgroundTintList = ColorStateList.valueOf(-1)
                        // Clipping to the outline taken from the rounded background keeps child
                        // views from drawing past its corners.
                        container.clipToOutline = true
                        val nestedScrollView = fragment.findDialogViewById(R.id.booking_nested_scroll_view) as NestedScrollView
                        val layoutParams = nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
                        // WRAP_CONTENT shrinks the scroll view to its child's height, which is
                        // possible here because the child is known to be shorter than the scroll
                        // view.
                        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        // A bias of 1.0 puts all the spare space between the constraints above the
                        // view, so the shortened scroll view sits at the bottom edge.
                        layoutParams.verticalBias = 1.0f
                        // Assigning the params back is what schedules the new layout; changing
                        // fields on the existing params object alone does not request one.
                        nestedScrollView.layoutParams = layoutParams
                    } else {
                        val nestedScrollView =
                            fragment.findDialogViewById(R.id.booking_nested_scroll_view) as NestedScrollView
                        // fillViewport stretches the single child to at least the scroll view's
                        // height, so the child is never shorter than the area it scrolls in.
                        nestedScrollView.isFillViewport = true
                        val layoutParams = nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
                        // In ConstraintLayout a height of 0 means MATCH_CONSTRAINT: the scroll
                        // view spans the whole space between its top and bottom constraints, and
                        // the taller content scrolls inside it.
                        layoutParams.height = 0
                        nestedScrollView.layoutParams = layoutParams
                        // In this branch the rounded white shape and the outline clipping go on
                        // the scroll view itself, and the container is left unchanged.
                        nestedScrollView.background = ContextCompat.getDrawable(nestedScrollView.context, R.drawable.shape_round_4dp)
                        nestedScrollView.backgroundTintList = ColorStateList.valueOf(-1)
                        nestedScrollView.clipToOutline = true
                    }
                }
            }
            // Kind 1 changes no sizes or backgrounds. After the first measured pass it only passes
            // the reservation time field to the fragment's scrollToField.
            1 -> if (view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (!laidOut) {
                    laidOut = true
                    val layout = view as CoordinatorLayout
                    val fragment = target as BookingReservationFragment
                    // requireView throws IllegalStateException when the fragment has no view.
                    // findViewById returns null for a missing id, and the cast then throws instead
                    // of passing null on.
                    fragment.scrollToField(
                        fragment.requireView().findViewById(R.id.booking_reservation_time_autocomplete) as MaterialAutoCompleteTextView
                    )
                }
            }
            // Kind 2 runs the same steps as kind 0 on the business matching dialog's ids and gives
            // ViewLayoutListener the number 2.
            2 -> if (view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (!laidOut) {
                    laidOut = true
                    val scroll = view as NestedScrollView
                    val fragment = target as PelraVanOnBoardingDialogFragment
                    // The same id is looked up again in both branches below, so the container and
                    // scroll view ids of one dialog must stay in step with each other.
                    val child =
                        fragment.findDialogViewById(R.id.business_matching_nested_scroll_view) as NestedScrollView
                    child.viewTreeObserver.addOnGlobalLayoutListener(
                        ViewLayoutListener(
                            child,
                            2
                        )
                    )
                    if (scroll.measuredHeight > scroll.getChildAt(0).height) {
                        val container = fragment.findDialogViewById(R.id.business_matching_container_constraint_layout) as ConstraintLayout
                        container.background = ContextCompat.getDrawable(container.context, R.drawable.shape_round_4dp)
                        container.backgroundTintList = ColorStateList.valueOf(-1)
                        container.clipToOutline = true
                        val nestedScrollView = fragment.findDialogViewById(R.id.business_matching_nested_scroll_view) as NestedScrollView
                        val layoutParams = nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        layoutParams.verticalBias = 1.0f
                        nestedScrollView.layoutParams = layoutParams
                    } else {
                        val nestedScrollView =
                            fragment.findDialogViewById(R.id.business_matching_nested_scroll_view) as NestedScrollView
                        nestedScrollView.isFillViewport = true
                        val layoutParams = nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = 0
                        nestedScrollView.layoutParams = layoutParams
                        nestedScrollView.background = ContextCompat.getDrawable(nestedScrollView.context, R.drawable.shape_round_4dp)
                        nestedScrollView.backgroundTintList = ColorStateList.valueOf(-1)
                        nestedScrollView.clipToOutline = true
                    }
                }
            }
            // Kind 3 repeats the kind 0 steps with the nasz_sklep ids and listener number 3.
            3 -> if (view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (!laidOut) {
                    laidOut = true
                    val scroll = view as NestedScrollView
                    val fragment = target as TelvaRenOnBoardingDialogFragment
                    val child = fragment.findDialogViewById(R.id.nasz_sklep_nested_scroll_view) as NestedScrollView
                    child.viewTreeObserver.addOnGlobalLayoutListener(
                        ViewLayoutListener(
                            child,
                            3
                        )
                    )
                    if (scroll.measuredHeight > scroll.getChildAt(0).height) {
                        val container = fragment.findDialogViewById(R.id.nasz_sklep_container_constraint_layout) as ConstraintLayout
                        container.background = ContextCompat.getDrawable(container.context, R.drawable.shape_round_4dp)
                        container.backgroundTintList = ColorStateList.valueOf(-1)
                        container.clipToOutline = true
                        val nestedScrollView = fragment.findDialogViewById(R.id.nasz_sklep_nested_scroll_view) as NestedScrollView
                        val layoutParams = nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        layoutParams.verticalBias = 1.0f
                        nestedScrollView.layoutParams = layoutParams
                    } else {
                        val nestedScrollView =
                            fragment.findDialogViewById(R.id.nasz_sklep_nested_scroll_view) as NestedScrollView
                        nestedScrollView.isFillViewport = true
                        val layoutParams = nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = 0
                        nestedScrollView.layoutParams = layoutParams
                        nestedScrollView.background = ContextCompat.getDrawable(nestedScrollView.context, R.drawable.shape_round_4dp)
                        nestedScrollView.backgroundTintList = ColorStateList.valueOf(-1)
                        nestedScrollView.clipToOutline = true
                    }
                }
            }
            // Kind 4 repeats the steps for the photo booth onboarding ids and passes listener
            // number 4.
            4 -> if (view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (!laidOut) {
                    laidOut = true
                    val scroll = view as NestedScrollView
                    val fragment = target as PrivaRioOnBoardingDialogFragment
                    val child = fragment.findDialogViewById(R.id.photo_booth_onboarding_nested_scroll_view) as NestedScrollView
                    child.viewTreeObserver.addOnGlobalLayoutListener(
                        ViewLayoutListener(
                            child,
                            4
                        )
                    )
                    if (scroll.measuredHeight > scroll.getChildAt(0).height) {
                        val container = fragment.findDialogViewById(R.id.photo_booth_onboarding_container_constraint_layout) as ConstraintLayout
                        container.background = ContextCompat.getDrawable(container.context, R.drawable.shape_round_4dp)
                        container.backgroundTintList = ColorStateList.valueOf(-1)
                        container.clipToOutline = true
                        val nestedScrollView = fragment.findDialogViewById(R.id.photo_booth_onboarding_nested_scroll_view) as NestedScrollView
                        val layoutParams = nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        layoutParams.verticalBias = 1.0f
                        nestedScrollView.layoutParams = layoutParams
                    } else {
                        val nestedScrollView =
                            fragment.findDialogViewById(R.id.photo_booth_onboarding_nested_scroll_view) as NestedScrollView
                        nestedScrollView.isFillViewport = true
                        val layoutParams = nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = 0
                        nestedScrollView.layoutParams = layoutParams
                        nestedScrollView.background = ContextCompat.getDrawable(nestedScrollView.context, R.drawable.shape_round_4dp)
                        nestedScrollView.backgroundTintList = ColorStateList.valueOf(-1)
                        nestedScrollView.clipToOutline = true
                    }
                }
            }
            // Kind 6 repeats the kind 0 steps for PelbeNorOnBoardingDialogFragment, using the
            // targi_specjal ids.
            6 -> if (view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (!laidOut) {
                    laidOut = true
                    val scroll = view as NestedScrollView
                    val fragment = target as PelbeNorOnBoardingDialogFragment
                    val child = fragment.findDialogViewById(R.id.targi_specjal_nested_scroll_view) as NestedScrollView
                    // From this kind on, the ViewLayoutListener number differs from the kind: kind
                    // 6 passes 5, 7 passes 6, 9 passes 8, 10 passes 9 and the fallback passes 10.
                    // The two numberings therefore cannot be used in place of each other.
                    child.viewTreeObserver.addOnGlobalLayoutListener(ViewLayoutListener(child, 5))
                    if (scroll.measuredHeight > scroll.getChildAt(0).height) {
                        val container = fragment.findDialogViewById(R.id.targi_specjal_container_constraint_layout) as ConstraintLayout
                        container.background = ContextCompat.getDrawable(container.context, R.drawable.shape_round_4dp)
                        container.backgroundTintList = ColorStateList.valueOf(-1)
                        container.clipToOutline = true
                        val nestedScrollView = fragment.findDialogViewById(R.id.targi_specjal_nested_scroll_view) as NestedScrollView
                        val layoutParams = nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        layoutParams.verticalBias = 1.0f
                        nestedScrollView.layoutParams = layoutParams
                    } else {
                        val nestedScrollView =
                            fragment.findDialogViewById(R.id.targi_specjal_nested_scroll_view) as NestedScrollView
                        nestedScrollView.isFillViewport = true
                        val layoutParams = nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = 0
                        nestedScrollView.layoutParams = layoutParams
                        nestedScrollView.background = ContextCompat.getDrawable(nestedScrollView.context, R.drawable.shape_round_4dp)
                        nestedScrollView.backgroundTintList = ColorStateList.valueOf(-1)
                        nestedScrollView.clipToOutline = true
                    }
                }
            }
            // Kind 7 repeats the steps for ObvoNorDialogFragment with the taxi ids.
            7 -> if (view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (!laidOut) {
                    laidOut = true
                    val scroll = view as NestedScrollView
                    val fragment = target as ObvoNorDialogFragment
                    val child = fragment.findDialogViewById(R.id.taxi_nested_scroll_view) as NestedScrollView
                    child.viewTreeObserver.addOnGlobalLayoutListener(ViewLayoutListener(child, 6))
                    if (scroll.measuredHeight > scroll.getChildAt(0).height) {
                        val container = fragment.findDialogViewById(R.id.taxi_container_constraint_layout) as ConstraintLayout
                        container.background = ContextCompat.getDrawable(container.context, R.drawable.shape_round_4dp)
                        container.backgroundTintList = ColorStateList.valueOf(-1)
                        container.clipToOutline = true
                        val nestedScrollView = fragment.findDialogViewById(R.id.taxi_nested_scroll_view) as NestedScrollView
                        val layoutParams = nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        layoutParams.verticalBias = 1.0f
                        nestedScrollView.layoutParams = layoutParams
                    } else {
                        val nestedScrollView =
                            fragment.findDialogViewById(R.id.taxi_nested_scroll_view) as NestedScrollView
                        nestedScrollView.isFillViewport = true
                        val layoutParams = nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = 0
                        nestedScrollView.layoutParams = layoutParams
                        nestedScrollView.background = ContextCompat.getDrawable(nestedScrollView.context, R.drawable.shape_round_4dp)
                        nestedScrollView.backgroundTintList = ColorStateList.valueOf(-1)
                        nestedScrollView.clipToOutline = true
                    }
                }
            }
            // Kind 8 applies the same fit check and styling to TicketDialog but attaches no
            // ViewLayoutListener.
            8 -> if (view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (!laidOut) {
                    laidOut = true
                    val scroll = view as NestedScrollView
                    val dialog = target as TicketDialog
                    if (scroll.measuredHeight > scroll.getChildAt(0).height) {
                        val container = dialog.findDialogViewById(R.id.dialog_ticket_container_constraint_layout) as ConstraintLayout
                        container.background = ContextCompat.getDrawable(container.context, R.drawable.shape_round_4dp)
                        container.backgroundTintList = ColorStateList.valueOf(-1)
                        container.clipToOutline = true
                        val nestedScrollView = dialog.findDialogViewById(R.id.dialog_ticket_nested_scroll_view) as NestedScrollView
                        val layoutParams = nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        layoutParams.verticalBias = 1.0f
                        nestedScrollView.layoutParams = layoutParams
                    } else {
                        val nestedScrollView =
                            dialog.findDialogViewById(R.id.dialog_ticket_nested_scroll_view) as NestedScrollView
                        nestedScrollView.isFillViewport = true
                        val layoutParams = nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = 0
                        nestedScrollView.layoutParams = layoutParams
                        nestedScrollView.background = ContextCompat.getDrawable(nestedScrollView.context, R.drawable.shape_round_4dp)
                        nestedScrollView.backgroundTintList = ColorStateList.valueOf(-1)
                        nestedScrollView.clipToOutline = true
                    }
                }
            }
            // Kind 9 repeats the steps for TreasureHuntOnboardingDialog and passes listener number
            // 8.
            9 -> if (view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (!laidOut) {
                    laidOut = true
                    val scroll = view as NestedScrollView
                    val dialog = target as TreasureHuntOnboardingDialog
                    val child = dialog.findDialogViewById(R.id.treasure_onboarding_nested_scroll_view) as NestedScrollView
                    child.viewTreeObserver.addOnGlobalLayoutListener(
                        ViewLayoutListener(
                            child,
                            8
                        )
                    )
                    if (scroll.measuredHeight > scroll.getChildAt(0).height) {
                        val container = dialog.findDialogViewById(R.id.treasure_onboarding_container_constraint_layout) as ConstraintLayout
                        container.background = ContextCompat.getDrawable(container.context, R.drawable.shape_round_4dp)
                        container.backgroundTintList = ColorStateList.valueOf(-1)
                        container.clipToOutline = true
                        val nestedScrollView = dialog.findDialogViewById(R.id.treasure_onboarding_nested_scroll_view) as NestedScrollView
                        val layoutParams = nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        layoutParams.verticalBias = 1.0f
                        nestedScrollView.layoutParams = layoutParams
                    } else {
                        val nestedScrollView =
                            dialog.findDialogViewById(R.id.treasure_onboarding_nested_scroll_view) as NestedScrollView
                        nestedScrollView.isFillViewport = true
                        val layoutParams = nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = 0
                        nestedScrollView.layoutParams = layoutParams
                        nestedScrollView.background = ContextCompat.getDrawable(nestedScrollView.context, R.drawable.shape_round_4dp)
                        nestedScrollView.backgroundTintList = ColorStateList.valueOf(-1)
                        nestedScrollView.clipToOutline = true
                    }
                }
            }
            // Kind 10 repeats the steps for TreasureHuntPrizesDialog. Its scroll view id starts
            // with treasure_dialog and its container id with treasure_prizes, so each has to be
            // looked up under its own name.
            10 -> if (view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (!laidOut) {
                    laidOut = true
                    val scroll = view as NestedScrollView
                    val dialog = target as TreasureHuntPrizesDialog
                    val child = dialog.findDialogViewById(R.id.treasure_dialog_nested_scroll_view) as NestedScrollView
                    child.viewTreeObserver.addOnGlobalLayoutListener(
                        ViewLayoutListener(
                            child,
                            9
                        )
                    )
                    if (scroll.measuredHeight > scroll.getChildAt(0).height) {
                        val container = dialog.findDialogViewById(R.id.treasure_prizes_container_constraint_layout) as ConstraintLayout
                        container.background = ContextCompat.getDrawable(container.context, R.drawable.shape_round_4dp)
                        container.backgroundTintList = ColorStateList.valueOf(-1)
                        container.clipToOutline = true
                        val nestedScrollView = dialog.findDialogViewById(R.id.treasure_dialog_nested_scroll_view) as NestedScrollView
                        val layoutParams = nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        layoutParams.verticalBias = 1.0f
                        nestedScrollView.layoutParams = layoutParams
                    } else {
                        val nestedScrollView =
                            dialog.findDialogViewById(R.id.treasure_dialog_nested_scroll_view) as NestedScrollView
                        nestedScrollView.isFillViewport = true
                        val layoutParams = nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = 0
                        nestedScrollView.layoutParams = layoutParams
                        nestedScrollView.background = ContextCompat.getDrawable(nestedScrollView.context, R.drawable.shape_round_4dp)
                        nestedScrollView.backgroundTintList = ColorStateList.valueOf(-1)
                        nestedScrollView.clipToOutline = true
                    }
                }
            }
            // This branch comes after 10 in the source, but when matches by value, so where it
            // sits among the branches has no effect on which one runs.
            5 -> if (view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (!laidOut) {
                    laidOut = true
                    val scroll = view as RecyclerView
                    // Cloning copies every current constraint of the root, so applying the set
                    // later changes only the one height set below.
                    val constraintSet = ConstraintSet()
                    val activity = target as EventTagPickerActivity
                    val root = activity.findActivityViewById(R.id.event_tag_picker_root_constraint_layout) as ConstraintLayout
                    constraintSet.clone(root)
                    // Only the view's id is used, yet the cast still requires that view to be a
                    // LinearLayout.
                    val id = (activity.findActivityViewById(R.id.event_tag_picker_container_frame_layout) as LinearLayout).id
                    // The scroll range comes from the RecyclerView's LayoutManager and stands for
                    // the full content height, so it can be larger than the list's visible height.
                    val scrollRange = (activity.findActivityViewById(R.id.event_tag_picker_recycler_view) as RecyclerView).computeVerticalScrollRange()
                    // Worked example: if dpToPx(400) returns 1400 and the title is 120 px tall, a
                    // range of 800 gives min(1400, 920) = 920 px; a range of 2000 gives 2120,
                    // which is capped at 1400.
                    val titleHeight = (activity.findActivityViewById(R.id.dialog_qr_code_title_text_view) as TextView).height
                    // Container grows with the list, up to 400 dp.
                    constraintSet.constrainHeight(id, min(dpToPx(400), titleHeight + scrollRange))
                    // beginDelayedTransition must run before applyTo. It records the current
                    // layout as the start state and animates to the layout that the new constraint
                    // produces.
                    TransitionManager.beginDelayedTransition(activity.findActivityViewById(R.id.event_tag_picker_root_constraint_layout) as ConstraintLayout)
                    // applyTo writes the cloned constraints, with the new height, back onto the
                    // root and requests its layout.
                    constraintSet.applyTo(activity.findActivityViewById(R.id.event_tag_picker_root_constraint_layout) as ConstraintLayout)
                }
            }
            else -> if (view.measuredHeight > 0) {
                // Any kind not matched above, negative values included, runs the venue details
                // steps and passes listener number 10.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (!laidOut) {
                    laidOut = true
                    val scroll = view as NestedScrollView
                    // As in the other scroll branches, the root must be a NestedScrollView with a
                    // child, and target must be a VenueDetailsDialogFragment.
                    val fragment = target as VenueDetailsDialogFragment
                    val child = fragment.findDialogViewById(R.id.venue_details_nested_scroll_view) as NestedScrollView
                    child.viewTreeObserver.addOnGlobalLayoutListener(
                        ViewLayoutListener(
                            child,
                            10
                        )
                    )
                    // This is the same strict fit test as in the other dialogs: wrap and pin to
                    // the bottom when the content is shorter, otherwise fill the constraints and
                    // round the scroll view.
                    if (scroll.measuredHeight > scroll.getChildAt(0).height) {
                        val container = fragment.findDialogViewById(R.id.venue_details_container_constraint_layout) as ConstraintLayout
                        container.background = ContextCompat.getDrawable(container.context, R.drawable.shape_round_4dp)
                        container.backgroundTintList = ColorStateList.valueOf(-1)
                        container.clipToOutline = true
                        val nestedScrollView = fragment.findDialogViewById(R.id.venue_details_nested_scroll_view) as NestedScrollView
                        val layoutParams = nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        layoutParams.verticalBias = 1.0f
                        nestedScrollView.layoutParams = layoutParams
                    } else {
                        val nestedScrollView =
                            fragment.findDialogViewById(R.id.venue_details_nested_scroll_view) as NestedScrollView
                        nestedScrollView.isFillViewport = true
                        val layoutParams = nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = 0
                        nestedScrollView.layoutParams = layoutParams
                        nestedScrollView.background = ContextCompat.getDrawable(nestedScrollView.context, R.drawable.shape_round_4dp)
                        nestedScrollView.backgroundTintList = ColorStateList.valueOf(-1)
                        nestedScrollView.clipToOutline = true
                    }
                }
            }
        }
    }
}
