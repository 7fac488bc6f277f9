/*
 * Routes a tap on a dropdown row to one of three screens according to kind: the booking screen
 * selects the tapped time slot, the profile screen adds the tapped tag, and any other kind passes
 * the view and position to the filter view. target is cast to the type that kind requires, so a
 * mismatched pair throws ClassCastException on the first tap.
 */
package app.booking.reservation

import android.view.View
import android.widget.AdapterView
import com.quaderel.app.ui.event.booking.reservation.BookingReservationFragment
import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragment
import com.quaderel.app.ui.widget.filtergroups.ChooseFilterGroupView
import com.quaderel.app.ui.widget.tag.MeetingTagGroup
import com.quaderel.viamedica.R
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView
import editprofile.TagArrayAdapter
import extensions.hideKeyboard

/**
 * Item click listener of an auto-complete dropdown. [kind] selects the screen it serves:
 * 0 for [BookingReservationFragment], 1 for [EditProfileFragment], any other value for [ChooseFilterGroupView].
 */
class ItemClickListener(
    val target: Any,
    val view: MaterialAutoCompleteTextView,
    val kind: Int
) : AdapterView.OnItemClickListener {

    /**
     * Fixes kind to 1, so this pairing always takes the tag branch.
     */
    constructor(view: MaterialAutoCompleteTextView, fragment: EditProfileFragment) : this(fragment, view, 1)

    override fun onItemClick(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                val fragment = target as BookingReservationFragment
                fragment.getBookingReservationViewModel().selectTimeSlotOnPosition(position)

                // The flag makes observeFields start only on the first selection; at that point
                // reserveRequested is also reset to false.
                if (!fragment.observingFields) {
                    fragment.run {
                        observingFields = true
                        reserveRequested.set(false)
                        observeFields()
                    }
                }
                hideKeyboard(view)
            }
            1 -> {
                val fragment = target as EditProfileFragment
                // The adapter must be a TagArrayAdapter, and position indexes its tags list
                // directly.
                val item = (view.adapter as TagArrayAdapter).tags[position]
                val group = fragment.getCachedView(R.id.edit_tag_group) as MeetingTagGroup
                group.addTag(item.tag, null)
                // Clearing the text leaves the field empty for the next tag.
                view.setText("")
            }
            else -> (target as ChooseFilterGroupView).onAutoCompleteItemClick(view, position)
        }
    }
}
