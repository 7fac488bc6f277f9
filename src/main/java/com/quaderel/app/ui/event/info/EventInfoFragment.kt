package com.quaderel.app.ui.event.info

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.analytics.events.AnalyticsEventLogger
import app.injection2.ViewModelFactory
import app.ui.onboarding.ImageLoadCallback
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.viamedica.R
import com.squareup.picasso.Picasso
import dagger.android.support.AndroidSupportInjection
import eventinfo.EventInfoClickListener
import eventinfo.EventLinkClickListener
import eventinfo.EventTextClickListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_event_info.*

/**
 * The side menu's event info component: the current event's banner, logo, title, date, place,
 * description and its web and social links.
 */
class EventInfoFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val mainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory)[MainViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_event_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsEventLogger.logDisplayScreen(ViewTag.EventInfoViewTag)
        (arguments?.getSerializable("component") as? ComponentDomainModel)?.let { setToolbarTitle(it.label) }
        // The event the app has open, as MainActivity.updateEventInfo hands it to the side menu however it was opened (a link
        // never posts MainViewModel's eventWithComponentsLiveData, whose observer opens an event at its first component).
        (requireActivity() as MainActivity).navigationManager.event?.let { setupViews(it) }
    }

    private fun setupViews(event: EventDomainModel) {
        event_info_title_text_view.text = event.title
        event_info_date_text_view.text = event.formattedDate
        event_info_location_text_view.text = event.placeAddress
        event_info_description_read_more_view.text = event.description
        event.logoAttachment?.url?.let { Picasso.get().load(it).into(event_info_logo_image_view) }
        // The banner is loaded at the header's width; a failed load is retried by the callback.
        event.bannerAttachment?.url?.let { url ->
            event_info_header_image_view.post {
                Picasso.get().load(url).resize(event_info_header_image_view.measuredWidth, 0)
                    .placeholder(R.drawable.placeholder_photo_triangles)
                    .into(event_info_header_image_view, ImageLoadCallback(this, url, event_info_header_image_view, 4))
            }
        }
        setupLink(event_info_social_facebook_image_button, event.facebookProfile, EventLinkClickListener(event, event_info_social_facebook_image_button, 0))
        setupLink(event_info_social_twitter_image_button, event.twitterProfile, EventLinkClickListener(event, event_info_social_twitter_image_button, 1))
        setupLink(event_info_social_linkedin_image_button, event.linkedInProfile, EventLinkClickListener(event, event_info_social_linkedin_image_button, 2))
        setupLink(event_info_social_instagram_image_button, event.instagramProfile, EventLinkClickListener(event, event_info_social_instagram_image_button, 3))
        setupLink(event_info_social_youtube_image_button, event.youtubeProfile, EventLinkClickListener(event_info_social_youtube_image_button, event))
        event_info_www_button.visibility = if (event.websiteUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        event_info_www_button.text = event.websiteUrl
        event_info_www_button.setOnClickListener(EventTextClickListener(event_info_www_button, event))
        event_info_leave_event_button.setOnClickListener(EventInfoClickListener(this, 0))
        event_info_back_to_dashboard_button.setOnClickListener(EventInfoClickListener(this, 1))
    }

    /** A link button shows only when the event has that link. */
    private fun setupLink(button: ImageView, link: String?, listener: View.OnClickListener) {
        button.visibility = if (link.isNullOrEmpty()) View.GONE else View.VISIBLE
        button.setOnClickListener(listener)
    }

    companion object {
        const val DEFAULT_ARG = 0
    }
}
