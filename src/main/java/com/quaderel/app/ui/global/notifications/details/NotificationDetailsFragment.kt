/*
 * Shows one notification passed in through navigation arguments: its logo or a default icon,
 * title, message, creation time and a navigate button that appears only for a valid deep link.
 * Attaching injects the fragment and starts screen-time and display logging. onViewCreated then
 * fills every view once from the argument alone, except the button colours, which come from the
 * activity-scoped MainViewModel's event colours.
 */
package com.quaderel.app.ui.global.notifications.details

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.viamedica.R
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import app.notifications.NotificationDetailsFragmentArgs
import app.analytics2.ScreenOnTimeRecorder
import app.analytics.events.AnalyticsEventLogger
import app.menu.ImageLoadTask
import app.venues.ClickListener
import dates.DateUtils
import urlutil.UriFactory
import app.injection2.ViewModelFactory
import androidx.core.content.ContextCompat
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class NotificationDetailsFragment : Fragment() {

    // region PROPERTIES

    val args by navArgs<NotificationDetailsFragmentArgs>()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the hosting activity, so the fragment gets that activity's MainViewModel instance;
     * it needs viewModelFactory injected first and throws if first read while no activity is
     * attached.
     */
    private val _mainViewModel by lazy { ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java) }

    // endregion

    override fun onAttach(context: Context) {
        // Injection runs first because the lazy view model reads viewModelFactory in
        // onViewCreated.
        AndroidSupportInjection.inject(this)
        val tag = ViewTag.NotificationDetailViewTag
        ScreenOnTimeRecorder(tag, null, null)
                .start(this)
        AnalyticsEventLogger.logDisplayScreen(tag)
        super.onAttach(context)
    }

    // region LIFECYCLE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notification_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireView().findViewById<ImageView>(R.id.notification_details_image_view)) {
            // Clipping to the outline lets the view's outline shape crop whatever image is set
            // below.
            clipToOutline = true
        }
        args.notification.eventDisplayData?.logoAttachment?.url?.let { image ->
            with(requireView().findViewById<ImageView>(R.id.notification_details_image_view)) {
                // With the OFFLINE policy Picasso serves the logo from its cache and does not
                // fetch it from the network; the outcome goes to the ImageLoadTask callback along
                // with the view and URL.
                Picasso.get().load(image).noFade().networkPolicy(NetworkPolicy.OFFLINE).into(this, ImageLoadTask(7, this, image))
            }
        } ?: {
            // The elvis right side is a lambda called at once by the trailing (); without it the
            // default icon would never be set when the display data, attachment or URL is null.
            with(requireView().findViewById<ImageView>(R.id.notification_details_image_view)) {
                setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_notification))
            }
        }()
        with(requireView().findViewById<TextView>(R.id.notification_details_description_text_view)) {
            text = args.notification.message
        }
        with(requireView().findViewById<TextView>(R.id.notification_details_title_text_view)) {
            text = args.notification.title
        }
        val is24HourFormat = DateFormat.is24HourFormat(context)
        // Both this and now are in the default zone, so the day and year comparison below uses
        // local calendar days.
        val date = DateTime(args.notification.createdAtTimestamp).withZone(DateTimeZone.getDefault())
        val now = DateTime()
        with(requireView().findViewById<TextView>(R.id.notification_details_time_text_view)) {
            // matching date fields show the time only, otherwise the date
            text = if (now.dayOfYear == date.dayOfYear && now.year == date.year) {
                if (is24HourFormat) {
                    date.toString(DateUtils.time24HFormat).toUpperCase()
                } else {
                    date.toString(DateUtils.time12HFormat).toUpperCase()
                }
            } else {
                date.toString(DateUtils.dateDefaultFormat).toUpperCase()
            }
        }
        _mainViewModel.eventColors?.let { colors ->
            val descriptionColor = Color.parseColor(colors.primaryColor)
            val textColor = Color.parseColor(colors.primaryTextColor)
            with(requireView().findViewById<MaterialButton>(R.id.notification_details_navigate_button)) {
                // The primary colour tints the button and the primary text colour its label; with
                // no event colours the layout's own styling stays.
                backgroundTintList = ColorStateList.valueOf(descriptionColor)
                setTextColor(textColor)
            }
        }
        // Only a link that passes isValidUri gets a visible button and a click handler.
        if (!UriFactory.isValidUri(args.notification.deepLink)) {
            with(requireView().findViewById<MaterialButton>(R.id.notification_details_navigate_button)) {
                hide()
            }
        } else {
            // The click listener receives this converted string, not the raw deepLink.
            val uri = UriFactory.toUriString(args.notification.deepLink)
            with(requireView().findViewById<MaterialButton>(R.id.notification_details_navigate_button)) {
                show()
                setOnClickListener(ClickListener(4, this@NotificationDetailsFragment, uri))
            }
        }
    }

    // endregion
}
