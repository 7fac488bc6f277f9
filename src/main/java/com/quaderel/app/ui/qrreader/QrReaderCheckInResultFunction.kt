/*
 * Turns each QR reader result into what the scanning screen shows: either an error message or
 * dialog, or the shared check-in user frame filled with the person, a state icon, cancel and print
 * buttons, a coloured message, the ticket title and an add-on list. invoke switches on the
 * QrReaderUIModel subtype and writes straight into the activity's views, found by id each time.
 * Every branch that shows the frame sets the visibility of both buttons, the ticket title and the
 * add-on list, and the click listener of both buttons, because the frame's views are reused
 * between scans. Some branches ask qrReaderViewModel to hide the frame after a delay; the others
 * leave it open until the operator uses a button. Result types not matched below fall to the empty
 * else branch and change nothing.
 */
package com.quaderel.app.ui.qrreader

import addons.PhotoBoothItemBinding
import android.content.res.ColorStateList
import android.text.format.DateFormat
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event.state.CheckInAgendaSessionTicketSuccess
import app.event.state.CheckInEventTicketSuccess
import app.event.state.CheckInUserAlreadyCheckIn
import app.event.state.CheckOutUserSuccess
import app.event.state.EventTicketReservationPrinted
import app.event.state.EventTicketReservationPrinterNotFound
import app.event.state.QrCodeInvalid
import app.event.state.PrinterError
import app.event.state.PrintingDisabled
import checkin.QrReaderUIModel
import app.event.state.QrTicketActionListener
import app.event.state.QrUserActionListener
import com.google.android.material.button.MaterialButton
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.UntouchableRecyclerView
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import dates.DateUtils
import app.venues.ClickListener
import com.quaderel.app.extension.gone
import com.quaderel.app.extension.visible

// The QR reader's check-in results (bound reference to QrReaderActivity.handleCheckInResult)
internal class QrReaderCheckInResultFunction(private val receiver: QrReaderActivity) : (QrReaderUIModel) -> Unit {

    /**
     * Runs for each emitted result; the activity must already have its content view set, since
     * every view is looked up with findViewById and used without a null check.
     */
    override fun invoke(obj: QrReaderUIModel) {
        val activity = receiver
        when (obj) {
            is QrCodeInvalid -> {
                // An unreadable code goes through the gamification error path only; the check-in
                // frame and its views are left exactly as the previous result set them.
                val qrCodeInvalid = activity.getString(R.string.qr_code_invalid)
                activity.showGamificationError(qrCodeInvalid)
            }
            is CheckInAgendaSessionTicketSuccess -> {
                // An agenda-session result carries only the user and no reservation, so the ticket
                // title, add-on title and add-on list are all hidden further down.
                val checkInUser = obj.user
                val personView = activity.findViewById<PersonView>(R.id.check_in_user_person_view)
                personView.bindUser(checkInUser, false, false)
                val checkInUserStateIcon = activity.findViewById<ImageView>(R.id.check_in_user_state_icon_image_view)
                checkInUserStateIcon.setImageResource(R.drawable.icon_accept)
                // Green tint is resolved from the icon's own context through ContextCompat and
                // wrapped in a single-state ColorStateList, so it applies in every view state.
                checkInUserStateIcon.imageTintList = ColorStateList.valueOf(ContextColorCompat.getColor(checkInUserStateIcon.context, R.color.snackbar_green_background_color))
                val checkInCancel = activity.findViewById<MaterialButton>(R.id.check_in_user_cancel_button)
                checkInCancel.visible()
                // With no ticket in this result, the cancel action is built from the user alone
                // rather than from a ticket-based listener.
                checkInCancel.setOnClickListener(ClickListener(10, activity, checkInUser))
                val checkInPrintButton = activity.findViewById<MaterialButton>(R.id.check_in_user_print_badge_button)
                checkInPrintButton.gone()
                // Clearing the listener as well as hiding the button drops any listener a previous
                // scan attached to it.
                checkInPrintButton.setOnClickListener(null)
                val checkInMessage = activity.findViewById<TextView>(R.id.check_in_user_message_text_view)
                checkInMessage.text = activity.getString(R.string.admin_check_in_success_message)
                checkInMessage.backgroundTintList = ColorStateList.valueOf(ContextColorCompat.getColor(checkInMessage.context, R.color.snackbar_green_background_color))
                val addonsList = activity.findViewById<UntouchableRecyclerView>(R.id.check_in_user_adddons_list)
                addonsList.gone()
                val addonsTitle = activity.findViewById<TextView>(R.id.check_in_user_addons_title)
                addonsTitle.gone()
                val ticketName = activity.findViewById<TextView>(R.id.check_in_user_ticket_name)
                ticketName.gone()
                // Nothing is left for the operator to do after a session check-in, so the frame is
                // scheduled to hide on its own.
                activity.qrReaderViewModel.hideUserFrameWithDelay()
                activity.showCheckInUserFrame()
            }
            is CheckInEventTicketSuccess -> {
                // ticketWithUser bundles the user and the event ticket reservation; both the
                // person view and the ticket details below are filled from it.
                val checkInEventTicketSuccess = obj.ticketWithUser
                val personView = activity.findViewById<PersonView>(R.id.check_in_user_person_view)
                val user = checkInEventTicketSuccess.user
                personView.bindUser(user, false, false)
                val userGroupTags = checkInEventTicketSuccess.user.userGroupTags
                // Null and empty tag lists both end in clearTags; only a non-empty list is shown,
                // for example two tags give setTags(2, tags).
                if (userGroupTags != null) {
                    val list = if (userGroupTags.isEmpty()) null else userGroupTags
                    if (list != null) {
                        activity.findViewById<PersonView>(R.id.check_in_user_person_view).setTags(list.size, list)
                    } else {
                        activity.findViewById<PersonView>(R.id.check_in_user_person_view).clearTags()
                    }
                } else {
                    activity.findViewById<PersonView>(R.id.check_in_user_person_view).clearTags()
                }
                val checkInUserStateIcon = activity.findViewById<ImageView>(R.id.check_in_user_state_icon_image_view)
                checkInUserStateIcon.setImageResource(R.drawable.icon_accept)
                checkInUserStateIcon.imageTintList = ColorStateList.valueOf(ContextColorCompat.getColor(checkInUserStateIcon.context, R.color.snackbar_green_background_color))
                val checkinCancelButton = activity.findViewById<MaterialButton>(R.id.check_in_user_cancel_button)
                checkinCancelButton.visible()
                // Cancel and print share QrUserActionListener over the whole result object and
                // differ only in the integer argument, 0 here and 1 for print.
                checkinCancelButton.setOnClickListener(QrUserActionListener(activity, obj, 0))
                val checkInPrintButton = activity.findViewById<MaterialButton>(R.id.check_in_user_print_badge_button)
                // This single flag decides both whether the print button is offered and, further
                // down, whether the frame hides itself.
                val showPrintButton = obj.showPrintButton
                if (showPrintButton) {
                    checkInPrintButton.visible()
                    checkInPrintButton.setOnClickListener(QrUserActionListener(activity, obj, 1))
                } else {
                    checkInPrintButton.gone()
                    checkInPrintButton.setOnClickListener(null)
                }
                val checkInMessage = activity.findViewById<TextView>(R.id.check_in_user_message_text_view)
                checkInMessage.text = activity.getString(R.string.admin_check_in_success_message)
                checkInMessage.backgroundTintList = ColorStateList.valueOf(ContextColorCompat.getColor(checkInMessage.context, R.color.snackbar_green_background_color))
                val ticketName = activity.findViewById<TextView>(R.id.check_in_user_ticket_name)
                ticketName.visible()
                val reservation = checkInEventTicketSuccess.eventTicketReservation
                // The ticket title comes from the reservation, not the user.
                ticketName.text = reservation.title
                val addonsList: RecyclerView = activity.findViewById<UntouchableRecyclerView>(R.id.check_in_user_adddons_list)
                addonsList.visible()
                // A fresh adapter is created for every result and replaces the list's previous
                // adapter, so add-ons from an earlier ticket are never kept.
                val ticketAdapter = PhotoBoothItemBinding()
                ticketAdapter.submitList(reservation.eventAddons)
                addonsList.adapter = ticketAdapter
                val addonsTitle = activity.findViewById<TextView>(R.id.check_in_user_addons_title)
                addonsTitle.visible()
                // The frame is shown first; the delayed hide is scheduled only when no print
                // button is offered, so the frame stays open while printing is still possible.
                activity.showCheckInUserFrame()
                if (!showPrintButton) {
                    activity.qrReaderViewModel.hideUserFrameWithDelay()
                }
            }
            is EventTicketReservationPrinted -> {
                // A printed result reuses the success layout, but printing is done, so the print
                // button is hidden and only cancel is offered through QrTicketActionListener with
                // argument 0.
                val eventTicketReservationPrinted = obj.ticketWithUser
                val personView = activity.findViewById<PersonView>(R.id.check_in_user_person_view)
                val user = eventTicketReservationPrinted.user
                personView.bindUser(user, false, false)
                val userGroupTags = eventTicketReservationPrinted.user.userGroupTags
                if (userGroupTags != null) {
                    val tags = if (userGroupTags.isEmpty()) null else userGroupTags
                    if (tags != null) {
                        activity.findViewById<PersonView>(R.id.check_in_user_person_view).setTags(tags.size, tags)
                    } else {
                        activity.findViewById<PersonView>(R.id.check_in_user_person_view).clearTags()
                    }
                } else {
                    activity.findViewById<PersonView>(R.id.check_in_user_person_view).clearTags()
                }
                val checkInUserStateIcon = activity.findViewById<ImageView>(R.id.check_in_user_state_icon_image_view)
                checkInUserStateIcon.setImageResource(R.drawable.icon_accept)
                checkInUserStateIcon.imageTintList = ColorStateList.valueOf(ContextColorCompat.getColor(checkInUserStateIcon.context, R.color.snackbar_green_background_color))
                val checkinCancelButton = activity.findViewById<MaterialButton>(R.id.check_in_user_cancel_button)
                checkinCancelButton.visible()
                checkinCancelButton.setOnClickListener(QrTicketActionListener(activity, eventTicketReservationPrinted, 0))
                val checkInPrintButton = activity.findViewById<MaterialButton>(R.id.check_in_user_print_badge_button)
                checkInPrintButton.gone()
                checkInPrintButton.setOnClickListener(null)
                val checkInMessage = activity.findViewById<TextView>(R.id.check_in_user_message_text_view)
                checkInMessage.text = activity.getString(R.string.admin_check_in_success_message)
                checkInMessage.backgroundTintList = ColorStateList.valueOf(ContextColorCompat.getColor(checkInMessage.context, R.color.snackbar_green_background_color))
                val ticketName = activity.findViewById<TextView>(R.id.check_in_user_ticket_name)
                ticketName.visible()
                val reservation = eventTicketReservationPrinted.eventTicketReservation
                ticketName.text = reservation.title
                val addonsList: RecyclerView = activity.findViewById<UntouchableRecyclerView>(R.id.check_in_user_adddons_list)
                addonsList.visible()
                val ticketAdapter = PhotoBoothItemBinding()
                ticketAdapter.submitList(reservation.eventAddons)
                addonsList.adapter = ticketAdapter
                val addonsTitle = activity.findViewById<TextView>(R.id.check_in_user_addons_title)
                addonsTitle.visible()
                // Nothing is left to do after printing, so the frame always hides itself after the
                // delay here.
                activity.qrReaderViewModel.hideUserFrameWithDelay()
                activity.showCheckInUserFrame()
            }
            is EventTicketReservationPrinterNotFound -> {
                // The check-in succeeded but the printer was not found: the icon stays the green
                // accept icon while the message turns marigold with the printer error text.
                val eventTicketReservationPrinterNotFound = obj.ticketWithUser
                val personView = activity.findViewById<PersonView>(R.id.check_in_user_person_view)
                val user = eventTicketReservationPrinterNotFound.user
                personView.bindUser(user, false, false)
                val userGroupTags = user.userGroupTags
                // Same rule as the other branches in a compact form: null or empty clears the
                // tags, otherwise they are set with their count.
                if (userGroupTags.isNullOrEmpty()) personView.clearTags() else personView.setTags(userGroupTags.size, userGroupTags)
                val checkInUserStateIcon = activity.findViewById<ImageView>(R.id.check_in_user_state_icon_image_view)
                checkInUserStateIcon.setImageResource(R.drawable.icon_accept)
                checkInUserStateIcon.imageTintList = ColorStateList.valueOf(ContextColorCompat.getColor(checkInUserStateIcon.context, R.color.snackbar_green_background_color))
                val checkinCancelButton = activity.findViewById<MaterialButton>(R.id.check_in_user_cancel_button)
                checkinCancelButton.visible()
                // Cancel uses argument 3 and print uses 4 on QrTicketActionListener, so both
                // actions work on the same ticket but through separate cases.
                checkinCancelButton.setOnClickListener(QrTicketActionListener(activity, eventTicketReservationPrinterNotFound, 3))
                val checkInPrintButton = activity.findViewById<MaterialButton>(R.id.check_in_user_print_badge_button)
                checkInPrintButton.visible()
                checkInPrintButton.setOnClickListener(QrTicketActionListener(activity, eventTicketReservationPrinterNotFound, 4))
                val checkInMessage = activity.findViewById<TextView>(R.id.check_in_user_message_text_view)
                // The message view is made visible explicitly in this branch before its text and
                // tint are set.
                checkInMessage.visible()
                checkInMessage.text = activity.getString(R.string.printer_checked_in_with_printer_error)
                checkInMessage.backgroundTintList = ColorStateList.valueOf(ContextColorCompat.getColor(checkInMessage.context, R.color.marigold))
                val ticketName = activity.findViewById<TextView>(R.id.check_in_user_ticket_name)
                ticketName.visible()
                val reservation = eventTicketReservationPrinterNotFound.eventTicketReservation
                ticketName.text = reservation.title
                val addonsList: RecyclerView = activity.findViewById<UntouchableRecyclerView>(R.id.check_in_user_adddons_list)
                addonsList.visible()
                val ticketAdapter = PhotoBoothItemBinding()
                ticketAdapter.submitList(reservation.eventAddons)
                addonsList.adapter = ticketAdapter
                val addonsTitle = activity.findViewById<TextView>(R.id.check_in_user_addons_title)
                addonsTitle.visible()
                // No delayed hide is scheduled, so the frame stays until the operator acts on the
                // printer problem.
                activity.showCheckInUserFrame()
            }
            is CheckOutUserSuccess -> {
                // A check-out shows only the person, with a different icon tinted grey instead of
                // green.
                val user = obj.user
                val personView = activity.findViewById<PersonView>(R.id.check_in_user_person_view)
                personView.bindUser(user, false, false)
                val checkInUserStateIcon = activity.findViewById<ImageView>(R.id.check_in_user_state_icon_image_view)
                checkInUserStateIcon.setImageResource(R.drawable.icon_add_2)
                checkInUserStateIcon.imageTintList = ColorStateList.valueOf(ContextColorCompat.getColor(checkInUserStateIcon.context, R.color.snackbar_grey_background_color))
                val checkinCancelButton = activity.findViewById<MaterialButton>(R.id.check_in_user_cancel_button)
                // Both buttons are hidden and their listeners cleared, so no cancel or print
                // action is available after a check-out.
                checkinCancelButton.gone()
                checkinCancelButton.setOnClickListener(null)
                val checkInPrintButton = activity.findViewById<MaterialButton>(R.id.check_in_user_print_badge_button)
                checkInPrintButton.gone()
                checkInPrintButton.setOnClickListener(null)
                val checkInMessage = activity.findViewById<TextView>(R.id.check_in_user_message_text_view)
                checkInMessage.text = activity.getString(R.string.admin_check_out_success_message)
                checkInMessage.backgroundTintList = ColorStateList.valueOf(ContextColorCompat.getColor(checkInMessage.context, R.color.snackbar_green_background_color))
                val addonsList = activity.findViewById<UntouchableRecyclerView>(R.id.check_in_user_adddons_list)
                addonsList.gone()
                val addonsTitle = activity.findViewById<TextView>(R.id.check_in_user_addons_title)
                addonsTitle.gone()
                val ticketName = activity.findViewById<TextView>(R.id.check_in_user_ticket_name)
                ticketName.gone()
                // The frame hides itself after the delay, as nothing else can be done for this
                // result.
                activity.qrReaderViewModel.hideUserFrameWithDelay()
                activity.showCheckInUserFrame()
            }
            is PrintingDisabled -> {
                // Printing being turned off goes to a dialog with a fixed string; the check-in
                // frame is not touched.
                val printingDisabledMessage = activity.getString(R.string.printer_printing_disabled)
                activity.showErrorDialog(printingDisabledMessage)
            }
            is PrinterError -> {
                // A printer error shows the message carried by the result itself rather than a
                // fixed string.
                activity.showErrorDialog(obj.message)
            }
            is CheckInUserAlreadyCheckIn -> {
                // A repeat scan of an already checked-in ticket keeps the accept icon but uses the
                // marigold message, and offers cancel with argument 1 and print with argument 2.
                val alreadyChecked = obj.ticketWithUser
                val personView = activity.findViewById<PersonView>(R.id.check_in_user_person_view)
                val user = alreadyChecked.user
                personView.bindUser(user, false, false)
                val userGroupTags = user.userGroupTags
                if (userGroupTags.isNullOrEmpty()) personView.clearTags() else personView.setTags(userGroupTags.size, userGroupTags)
                val checkInUserStateIcon = activity.findViewById<ImageView>(R.id.check_in_user_state_icon_image_view)
                checkInUserStateIcon.setImageResource(R.drawable.icon_accept)
                checkInUserStateIcon.imageTintList = ColorStateList.valueOf(ContextColorCompat.getColor(checkInUserStateIcon.context, R.color.snackbar_green_background_color))
                val checkinCancelButton = activity.findViewById<MaterialButton>(R.id.check_in_user_cancel_button)
                checkinCancelButton.visible()
                checkinCancelButton.setOnClickListener(QrTicketActionListener(activity, alreadyChecked, 1))
                val checkInPrintButton = activity.findViewById<MaterialButton>(R.id.check_in_user_print_badge_button)
                checkInPrintButton.visible()
                checkInPrintButton.setOnClickListener(QrTicketActionListener(activity, alreadyChecked, 2))
                val checkInMessage = activity.findViewById<TextView>(R.id.check_in_user_message_text_view)
                checkInMessage.visible()
                val reservation = alreadyChecked.eventTicketReservation
                // Only the first entry of checkIns is used for the time shown; when the list is
                // empty no text is assigned here and only the tint below is set.
                val sessionTime = reservation.checkIns.firstOrNull()
                if (sessionTime != null) {
                    val message = activity.getString(R.string.admin_check_in_user_already_check_in_message)
                    // createdAt is converted to epoch milliseconds, then formatted in the event's
                    // time zone using the device's 12 or 24 hour setting, and the result fills the
                    // format string's placeholder.
                    val checkedInMillis = DateUtils.toMillis(sessionTime.createdAt)
                    val is24HourFormat = DateFormat.is24HourFormat(checkInMessage.context)
                    // The non-null assertion makes this throw a NullPointerException if
                    // mainViewModel has no event time zone yet when such a result arrives.
                    val eventTimezone = activity.mainViewModel.eventTimezone!!
                    checkInMessage.text = String.format(message, DateUtils.formatTimestamp(checkedInMillis, is24HourFormat, eventTimezone))
                }
                checkInMessage.backgroundTintList = ColorStateList.valueOf(ContextColorCompat.getColor(checkInMessage.context, R.color.marigold))
                val ticketName = activity.findViewById<TextView>(R.id.check_in_user_ticket_name)
                ticketName.visible()
                ticketName.text = reservation.title
                val addonsList: RecyclerView = activity.findViewById<UntouchableRecyclerView>(R.id.check_in_user_adddons_list)
                addonsList.visible()
                val ticketAdapter = PhotoBoothItemBinding()
                ticketAdapter.submitList(reservation.eventAddons)
                addonsList.adapter = ticketAdapter
                val addonsTitle = activity.findViewById<TextView>(R.id.check_in_user_addons_title)
                addonsTitle.visible()
                // No delayed hide follows, so the frame stays open for the operator to choose
                // cancel or reprint.
                activity.showCheckInUserFrame()
            }
            else -> {}
        }
    }
}
