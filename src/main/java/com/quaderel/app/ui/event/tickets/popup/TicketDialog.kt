/*
 * Shows a ticket popup for exactly one of two ticket kinds, an event ticket or an agenda-session
 * ticket, taken from the navigation arguments. setUpView raises the window to full brightness,
 * tints the header and OK button with the event colors, fills the text views, then builds a
 * reservation URL and encodes it as a QR PNG in a temporary file. loadQrImage records that file in
 * qrFiles and shows it with Picasso, or waits for layout if the scroll view has no width yet.
 * Every view lookup goes through getCachedView, which memoizes in viewCache, and onDestroyView
 * empties that cache and deletes the recorded QR files.
 */
package com.quaderel.app.ui.event.tickets.popup

import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.graphics.toColorInt
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs

import com.google.android.material.button.MaterialButton
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.viamedica.R
import com.squareup.picasso.Picasso

import app.ticket.TicketDialogArgs
import app.ticket.TicketDialogCallback
import app.ui.onboarding.OnboardingLayoutListener
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import barcodewriter.BarcodeMatrixFactoryImpl

import androidx.core.content.ContextCompat as ContextColorCompat

import java.io.File
import java.util.HashMap

import dates.DateUtils

import app.ui.layout.LayoutReadyListener

import net.glxn.qrgen.core.exception.QRGenerationException
import net.glxn.qrgen.core.image.ImageType

import okhttp3.HttpUrl

import imagewriter.QrImageWriter
import imageconfig.QrImageConfig

/**
 * Dialog fragment that overrides setUpView, onDialogTouch and getViewTag from BaseDialogFragment.
 * It owns two pieces of per-view state, viewCache and qrFiles, and both are reset in
 * onDestroyView.
 */
class TicketDialog : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun observeScrollViewLayout(dialog: TicketDialog) {
            // Must run only after the view exists: before that getCachedView returns null, and
            // casting null to NestedScrollView throws.
            val nestedScrollView = dialog.getCachedView(R.id.dialog_ticket_nested_scroll_view) as NestedScrollView
            nestedScrollView.viewTreeObserver.addOnGlobalLayoutListener(
                OnboardingLayoutListener(nestedScrollView, 8, dialog)
            )
        }
    }

    /**
     * Read lazily from the fragment arguments the first time it is accessed. Because it is a
     * delegated property, its ticket fields cannot be smart-cast, which is why the branches below
     * still use ?. and !!.
     */
    val args by navArgs<TicketDialogArgs>()

    /**
     * Maps a view id to the view found for it. It is filled only by getCachedView and must be
     * emptied when the view is destroyed, otherwise a recreated view would be served views from
     * the old hierarchy.
     */
    val viewCache = mutableMapOf<Int, View>()

    /**
     * Temporary QR image files passed to loadQrImage. Being a set, a file added twice is deleted
     * once.
     */
    private val qrFiles = mutableSetOf<File>()

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Inflates without attaching; the container is passed only so layout params resolve.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.popup_ticket, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
        // The result of delete is ignored, so a file that fails to delete is still dropped from
        // the set and is left to deleteOnExit.
        qrFiles.forEach { it.delete() }
        qrFiles.clear()
    }

    /**
     * Exactly one of eventTicket and agendaSessionTicket must be set: both set or neither set
     * throws IllegalStateException. A failure while generating the QR code propagates out as
     * QRGenerationException.
     */
    override fun setUpView() {
        val window = dialog?.window
        // With no dialog or no window, the brightness step is skipped silently; keep-screen-on is
        // still set on the root layout.
        window?.attributes?.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        (getCachedView(R.id.dialog_ticket_root_constraint_layout) as ConstraintLayout).keepScreenOn = true

        // toColorInt parses a color string (for example "#FF0000" gives 0xFFFF0000) and throws
        // IllegalArgumentException on malformed input. A null eventColors or null color falls back
        // to the app resource color.
        val backgroundColor = args.eventColors?.primaryColor?.toColorInt()
            ?: ContextColorCompat.getColor(requireContext(), R.color.APP_MAIN_COLOR)
        val textColor = args.eventColors?.textColor?.toColorInt()
            ?: ContextColorCompat.getColor(requireContext(), R.color.APP_MAIN_TEXT_COLOR)

        // The !! throws if the header background view is not in the inflated layout.
        getCachedView(R.id.dialog_ticket_header_background_view)!!.backgroundTintList = ColorStateList.valueOf(backgroundColor)
        (getCachedView(R.id.dialog_ticket_header_text_view) as TextView).setTextColor(textColor)

        (getCachedView(R.id.dialog_ticket_ok_button) as MaterialButton).apply {
            this.backgroundTintList = ColorStateList.valueOf(backgroundColor)
            setTextColor(textColor)
            setOnClickListener {
                dismissDialog()
            }
        }

        when {
            // This check has to come first: otherwise the eventTicket branch would match and the
            // agenda ticket would be ignored silently.
            args.eventTicket != null && args.agendaSessionTicket != null -> {
                throw IllegalStateException("Too much tickets was passed to TicketDialog. It can handle only single one.")
            }

            args.eventTicket != null -> {
                val ticket = args.eventTicket

                ticket?.run {
                    (getCachedView(R.id.dialog_ticket_title_text_view) as TextView).text = eventDisplayData.title
                    (getCachedView(R.id.dialog_ticket_subtitle_text_view) as TextView).text = this.title
                    (getCachedView(R.id.dialog_ticket_ticket_token_text_view) as TextView).text = this.token

                    // Both ends are converted into the event timezone so the day comparison below
                    // is made in that zone.
                    val start = DateUtils.toDateTime(eventDisplayData.startDate, eventDisplayData.timezone)
                    val end = DateUtils.toDateTime(eventDisplayData.endDate, eventDisplayData.timezone)

                    // A start at 09:00 and an end at 18:00 on the same day show only the start
                    // date through dateDefaultFormat. An end on a later day uses formatDateRange
                    // with the timezone.
                    if (start.year == end.year && start.monthOfYear == end.monthOfYear && start.dayOfMonth == end.dayOfMonth) {
                        (getCachedView(R.id.dialog_ticket_date_text_view) as TextView).text = DateUtils.dateDefaultFormat.print(
                            DateUtils.parseFormatter.parseDateTime(eventDisplayData.startDate)
                        )
                    } else {
                        (getCachedView(R.id.dialog_ticket_date_text_view) as TextView).text = DateUtils.formatDateRange(
                            startDate = eventDisplayData.startDate,
                            endDate = eventDisplayData.endDate,
                            timezoneId = eventDisplayData.timezone
                        )
                    }

                    // also returns its non-null receiver, so each elvis fallback runs only when
                    // the value is null. A null badge hides the full-name view; a null location
                    // hides only the position view.
                    badgeData?.also { badge ->
                        (getCachedView(R.id.dialog_ticket_badge_data_full_name_text_view) as TextView).apply {
                            show()
                            text = badge.fullName
                        }

                        badge.location?.also { text ->
                            (getCachedView(R.id.dialog_ticket_badge_data_position_and_company_text_view) as TextView).apply {
                                show()
                                this.text = text
                            }
                        } ?: (getCachedView(R.id.dialog_ticket_badge_data_position_and_company_text_view) as TextView).hide()
                    } ?: (getCachedView(R.id.dialog_ticket_badge_data_full_name_text_view) as TextView).hide()

                    // An empty addon list is treated like a missing one and hides both views. The
                    // addons A and B render as "• A" and "• B" on separate lines.
                    eventAddons.takeIf { it.isNotEmpty() }?.also { list ->
                        (getCachedView(R.id.dialog_ticket_addons_title_text_view) as TextView).show()
                        (getCachedView(R.id.dialog_ticket_addons_text_view) as TextView).apply {
                            show()
                            text = list.joinToString("\n") { "\u2022 ${it.name}" }
                        }
                    } ?: run {
                        (getCachedView(R.id.dialog_ticket_addons_title_text_view) as TextView).hide()
                        (getCachedView(R.id.dialog_ticket_addons_text_view) as TextView).hide()
                    }

                    (getCachedView(R.id.dialog_ticket_place_text_view) as TextView).text = eventDisplayData.placeAddress

                    // The path is app/<appId>/event/<eventId>/reservations/<id>/<token>, where id
                    // and token come from the ticket receiver. Segments are added as already
                    // encoded, so existing percent-escapes in the token are kept as they are.
                    val data = HttpUrl.Builder()
                        .scheme("https")
                        .host("tickets.example")
                        .addEncodedPathSegment("app")
                        .addEncodedPathSegment(eventDisplayData.appId.toString())
                        .addEncodedPathSegment("event")
                        .addEncodedPathSegment(eventDisplayData.id.toString())
                        .addEncodedPathSegment("reservations")
                        .addEncodedPathSegment(id.toString())
                        .addEncodedPathSegment(token)
                        .build()
                        .toString()

                    // An empty hint map leaves every encoding option at the encoder's default.
                    val hintMap = HashMap<EncodeHintType, Any>()
                    val imageType = ImageType.PNG
                    val config = QrImageConfig()
                    val bitmapMatrixFactory = BarcodeMatrixFactoryImpl(7)
                    // Writes the QR code of the ticket URL into a temporary image file
                    val bitmapFile: File = try {
                        // The file is deleted when the dialog's view is destroyed; deleteOnExit
                        // remains as a fallback for when the process ends.
                        File.createTempFile("QRCode", "." + imageType.toString().lowercase()).also { file ->
                            file.deleteOnExit()
                            // Encodes a 700 by 700 QR matrix and writes it in PNG format; the temp
                            // file's suffix is the lowercased type name, here ".png".
                            QrImageWriter.writeToFile(
                                bitmapMatrixFactory.encode(data, BarcodeFormat.QR_CODE, 700, 700, hintMap),
                                imageType.toString(),
                                file,
                                config
                            )
                        }
                    } catch (e: Exception) {
                        // A failure in any step (temp file creation, encoding or writing) is
                        // wrapped with its cause and is not caught in this class.
                        throw QRGenerationException(e.message, e)
                    }

                    // Records the file for deletion in onDestroyView and starts displaying it.
                    loadQrImage(bitmapFile)
                }
            }

            // Unlike the event branch, this one shows the event logo, puts the event title in the
            // header, and uses agenda_session_reservations as the reservation path segment.
            args.agendaSessionTicket != null -> {
                val ticket = args.agendaSessionTicket

                ticket?.run {
                    (getCachedView(R.id.dialog_ticket_event_image_view) as ImageView).apply {
                        show()
                        // The same drawable serves as placeholder and error image. A null logo URL
                        // leaves just the placeholder, because Picasso makes no request for null
                        // data.
                        val placeholder = R.drawable.iter_answer_file_placeholder
                        Picasso.get()
                            .load(eventDisplayData.logoAttachment?.url)
                            .placeholder(placeholder)
                            .error(placeholder)
                            .into(this)
                    }

                    (getCachedView(R.id.dialog_ticket_header_text_view) as TextView).text = eventDisplayData.title

                    // The display-data group is shown only when a session is present. Its time
                    // comes from formatTimestamp, using the device's 24-hour setting and the event
                    // timezone.
                    agendaSession?.also { data ->
                        (getCachedView(R.id.dialog_ticket_display_data_group) as Group).show()
                        (getCachedView(R.id.dialog_ticket_title_text_view) as TextView).text = data.name
                        (getCachedView(R.id.dialog_ticket_place_text_view) as TextView).text = data.place?.name
                        (getCachedView(R.id.dialog_ticket_date_text_view) as TextView).text = DateUtils.formatTimestamp(
                            data.startTimestamp,
                            DateFormat.is24HourFormat(context),
                            eventDisplayData.timezone
                        )
                    } ?: (getCachedView(R.id.dialog_ticket_display_data_group) as Group).hide()

                    badgeData?.also { badge ->
                        (getCachedView(R.id.dialog_ticket_badge_data_full_name_text_view) as TextView).apply {
                            show()
                            text = badge.fullName
                        }

                        badge.location?.also { text ->
                            (getCachedView(R.id.dialog_ticket_badge_data_position_and_company_text_view) as TextView).apply {
                                show()
                                this.text = text
                            }
                        } ?: (getCachedView(R.id.dialog_ticket_badge_data_position_and_company_text_view) as TextView).hide()

                    } ?: (getCachedView(R.id.dialog_ticket_badge_data_full_name_text_view) as TextView).hide()

                    (getCachedView(R.id.dialog_ticket_subtitle_text_view) as TextView).text = title
                    (getCachedView(R.id.dialog_ticket_ticket_token_text_view) as TextView).text = token

                    // Inside this branch agendaSessionTicket is non-null, so agendaTicket is the
                    // same object as the run receiver.
                    args.agendaSessionTicket!!.let { agendaTicket ->
                        val data = HttpUrl.Builder()
                            .scheme("https")
                            .host("tickets.example")
                            .addEncodedPathSegment("app")
                            .addEncodedPathSegment(agendaTicket.eventDisplayData.appId.toString())
                            .addEncodedPathSegment("event")
                            .addEncodedPathSegment(agendaTicket.eventDisplayData.id.toString())
                            .addEncodedPathSegment("agenda_session_reservations")
                            .addEncodedPathSegment(agendaTicket.id.toString())
                            .addEncodedPathSegment(agendaTicket.token)
                            .build()
                            .toString()

                        // Same QR pipeline as the event branch: default hints, a PNG temp file and
                        // a 700 by 700 matrix.
                        val hintMap = HashMap<EncodeHintType, Any>()
                        val imageType = ImageType.PNG
                        val config = QrImageConfig()
                        val bitmapMatrixFactory = BarcodeMatrixFactoryImpl(7)
                        // Writes the QR code of the ticket URL into a temporary image file
                        val bitmapFile: File = try {
                            File.createTempFile("QRCode", "." + imageType.toString().lowercase()).also { file ->
                                file.deleteOnExit()
                                QrImageWriter.writeToFile(
                                    bitmapMatrixFactory.encode(data, BarcodeFormat.QR_CODE, 700, 700, hintMap),
                                    imageType.toString(),
                                    file,
                                    config
                                )
                            }
                        } catch (e: Exception) {
                            // Errors are wrapped the same way as in the event branch.
                            throw QRGenerationException(e.message, e)
                        }

                        loadQrImage(bitmapFile)
                    }
                }
            }

            else -> {
                // Reached only when neither ticket was passed.
                throw IllegalStateException("Ticket data is null")
            }
        }
    }

    /**
     * Takes the scroll view's visible rectangle in global coordinates. A touch outside it
     * dismisses the dialog and returns true; a touch inside returns false. For example, with a
     * rectangle spanning y 200 to 1600, a touch at y 100 dismisses.
     */
    override fun onDialogTouch(event: MotionEvent): Boolean =
        Rect().also {
            (getCachedView(R.id.dialog_ticket_nested_scroll_view) as NestedScrollView).getGlobalVisibleRect(it)
        }.takeIf {
            it.contains(event.rawX.toInt(), event.rawY.toInt()).not()
        }?.also {
            dismissDialog()
        } != null

    /**
     * Analytics tag that identifies this popup.
     */
    override fun getViewTag(): ViewTag =
        ViewTag.TicketPopupViewTag

    /**
     * Returns a cached view on a hit. On a miss it searches the fragment's view and caches only
     * when something is found, so a missing id or an absent view returns null and is looked up
     * again next time.
     */
    fun getCachedView(@IdRes id: Int): View? {
        viewCache[id]?.let { return it }
        val foundView = view?.findViewById<View>(id) ?: return null
        viewCache[id] = foundView
        return foundView
    }

    /**
     * The file is recorded before any loading, so it is deleted even if the load never happens.
     */
    fun loadQrImage(file: File) {
        qrFiles.add(file)
        // A width of zero means the scroll view is not laid out yet. In that case loading is
        // handed to LayoutReadyListener together with the file.
        if ((getCachedView(R.id.dialog_ticket_nested_scroll_view) as NestedScrollView).width > 0) {
            // Resizes to a square the width of the image view. onlyScaleDown prevents enlarging an
            // image that is already smaller, and centerInside keeps the aspect ratio.
            Picasso.get().load(file)
                .resize(
                    (getCachedView(R.id.dialog_ticket_qr_image_view) as ImageView).width,
                    (getCachedView(R.id.dialog_ticket_qr_image_view) as ImageView).width
                )
                .onlyScaleDown()
                .centerInside()
                .into((getCachedView(R.id.dialog_ticket_qr_image_view) as ImageView), TicketDialogCallback(this, 0))
        } else {
            (getCachedView(R.id.dialog_ticket_nested_scroll_view) as NestedScrollView).let { nestedScrollView ->
                nestedScrollView.viewTreeObserver.addOnGlobalLayoutListener(
                    LayoutReadyListener(nestedScrollView, file, this, 11)
                )
            }
        }
    }

}
