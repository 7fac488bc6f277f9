/*
 * Shows one exhibitor. onViewCreated asks the view model to observe the exhibitor named by the
 * navigation arguments, and every exhibitor it emits rebinds the whole screen through
 * showExhibitor. Whether contacts and social links show depends on the activity-wide
 * MainViewModel's authorization status and the exhibitor's forLogged flags. A map location picked
 * in the locations sheet goes to the view model, and a NavigateToInteractiveMapAction arriving on
 * stateLiveData opens the map. onAttach must inject viewModelFactory before either lazy view model
 * is first read.
 */
package com.quaderel.app.ui.event.bravano.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import agenda.grid.ItemClickListener
import app.exhibitor.items.ExhibitorDomainModel
import app.injection2.ViewModelFactory
import app.navigation.exhibitor2.ActionExhibitorDetailsToInteractiveMap
import app.navigation.exhibitor2.ExhibitorContactAdapter
import app.navigation.exhibitor2.ExhibitorDetailsFragmentArgs
import app.navigation.exhibitor2.ExhibitorHostCallbacks
import app.navigation.exhibitor2.ExhibitorLinkClickListener
import app.navigation.exhibitor2.ExhibitorTextClickListener
import app.navigation.exhibitor2.NavigateToInteractiveMapAction
import app.navigation.exhibitor2.SessionAttachmentAdapter
import app.register.nav.NavigationAction
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.show
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.viamedica.R
import com.squareup.picasso.Picasso
import dagger.android.support.AndroidSupportInjection
import interactivemap.InteractiveMapLocationModel
import kotlinx.android.synthetic.main.fragment_exhibitor_details.*
import util.InjectorRegistry
import util.InjectorRegistry.observe

/** The details of one exhibitor. */
class ExhibitorDetailsFragment : Fragment(), ExhibitorHostCallbacks {

    companion object {
        const val DEFAULT_ID = 0
        const val DEFAULT_INT = 0

        /** The video call button opens the exhibitor's video call link. */
        @JvmStatic
        fun onVideoCallClicked(exhibitor: ExhibitorDomainModel, fragment: ExhibitorDetailsFragment) {
            // If the fragment is not attached, context is null and the tap does nothing.
            val context = fragment.context ?: return
            InjectorRegistry.openUrl(context, exhibitor.videoCallUrl)
        }
    }

    /**
     * Carries no annotation here but must be set before viewModelDelegate or _mainViewModel is
     * first read; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Supplies the component id and exhibitor id that onViewCreated passes to observeExhibitor.
     */
    private val navArgs by navArgs<ExhibitorDetailsFragmentArgs>()

    /** The contact rows read the shown exhibitor through this; observers attach on first read. */
    @JvmField
    val viewModelDelegate: Lazy<ExhibitorDetailsViewModel> = lazy {
        // The view model is scoped to this fragment. The observers use the fragment itself as
        // lifecycle owner, so a recreated view does not attach them again, because the lazy runs
        // once per fragment instance.
        ViewModelProviders.of(this, viewModelFactory).get(ExhibitorDetailsViewModel::class.java).apply {
            observe(exhibitorLiveData, this@ExhibitorDetailsFragment, ::showExhibitor)
            observe(stateLiveData, this@ExhibitorDetailsFragment, ::onNavigationAction)
            observe(networkLiveData, this@ExhibitorDetailsFragment) { showFragmentError(it) }
        }
    }

    /**
     * Scoped to the activity, so this is the same MainViewModel instance other fragments of that
     * activity get. activity!! throws if it is read while detached.
     */
    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the factory is in place before any later
        // lifecycle step reads a view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_exhibitor_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layout managers are set here, once per view; showExhibitor only swaps adapters.
        exhibitor_details_contacts_recycler_view.layoutManager = LinearLayoutManager(context)
        exhibitor_details_attachments_recycler_view.layoutManager = LinearLayoutManager(context)
        // This is the first read of viewModelDelegate, so its observers attach right before
        // observation of this exhibitor starts.
        viewModelDelegate.value.observeExhibitor(navArgs.component.id, navArgs.exhibitorId)
    }

    /**
     * Runs on every exhibitor emission and replaces all texts, visibilities, listeners and both
     * adapters.
     */
    private fun showExhibitor(exhibitor: ExhibitorDomainModel) {
        setToolbarTitle(exhibitor.name)
        val picture = exhibitor.pictureAttachment?.url
        // A null, empty or whitespace-only picture URL hides the logo instead of asking Picasso to
        // load it.
        if (picture.isNullOrBlank()) {
            exhibitor_details_logo_image_view.hide()
        } else {
            exhibitor_details_logo_image_view.show()
            Picasso.get().load(picture).into(exhibitor_details_logo_image_view)
        }
        exhibitor_details_name_text_view.text = exhibitor.name
        exhibitor_details_subname_text_view.showText(exhibitor.subname)
        exhibitor_details_description_text_view.showText(exhibitor.description)
        // The label shows only when soldOut is exactly true; false or null passes null, which
        // showText hides.
        exhibitor_details_sold_out_text_view.showText(
            if (exhibitor.soldOut == true) getString(R.string.moderator_exhibitor_sold_out_label) else null
        )

        // Each button is visible only for a non-blank URL. Its listener is set either way, but a
        // gone button cannot be tapped.
        exhibitor_details_promotion_video_button.visibility = visibleIf(!exhibitor.promotionVideoUrl.isNullOrBlank())
        exhibitor_details_promotion_video_button.setOnClickListener(
            ItemClickListener(11, exhibitor_details_promotion_video_button, exhibitor)
        )
        exhibitor_details_video_call_button.visibility = visibleIf(!exhibitor.videoCallUrl.isNullOrBlank())
        exhibitor_details_video_call_button.setOnClickListener(ItemClickListener(12, exhibitor, this))

        // Only InteractiveMapLocationModel entries are kept, and an empty result hides the button.
        val locations = exhibitor.interactiveMapLocations.filterIsInstance<InteractiveMapLocationModel>()
        exhibitor_details_locations_button.visibility = visibleIf(locations.isNotEmpty())
        exhibitor_details_locations_button.setOnClickListener {
            // The picked location is handed to the view model; navigation happens only when
            // stateLiveData then delivers a NavigateToInteractiveMapAction.
            ExhibitorLocationsBottomSheetDialog(locations, object : Function1<InteractiveMapLocationModel, Unit> {
                override fun invoke(location: InteractiveMapLocationModel) =
                    viewModelDelegate.value.getInteractiveMapDataAndNavigate(location)
            }).show(childFragmentManager, "exhibitor_locations")
        }

        // Contact and social details may be kept for logged-in users only.
        val authorized = _mainViewModel.getAuthorizationStatus()
        // Example: a guest (authorized false) and forLoggedContact true gives contactShown false,
        // so the contact layout and list are gone and the login notice shows.
        val contactShown = authorized || !exhibitor.forLoggedContact
        exhibitor_details_contact_layout.visibility = visibleIf(contactShown)
        exhibitor_details_contacts_recycler_view.visibility = visibleIf(contactShown)
        // The notice also shows while contacts are visible if only social media is restricted:
        // authorized false, forLoggedContact false and forLoggedSocialMedia true give contactShown
        // true, but this condition is still true.
        exhibitor_details_login_required_text_view.visibility =
            visibleIf(!contactShown || (!authorized && exhibitor.forLoggedSocialMedia))
        // showText hides each of phone, email and www when its value is null or blank.
        exhibitor_details_phone_text_view.showText(exhibitor.phone)
        exhibitor_details_phone_text_view.setOnClickListener(ExhibitorTextClickListener(exhibitor_details_phone_text_view, exhibitor, 1))
        exhibitor_details_email_text_view.showText(exhibitor.email)
        exhibitor_details_email_text_view.setOnClickListener(ExhibitorTextClickListener(exhibitor_details_email_text_view, exhibitor, 0))
        exhibitor_details_www_text_view.showText(exhibitor.www)
        // The lambda reads exhibitor.www when tapped and does nothing if the fragment has no
        // context.
        exhibitor_details_www_text_view.setOnClickListener { context?.let { InjectorRegistry.openUrl(it, exhibitor.www) } }

        // When this layout is gone, the icons bound below stay hidden whatever their own
        // visibility.
        exhibitor_details_social_layout.visibility = visibleIf(authorized || !exhibitor.forLoggedSocialMedia)
        bindSocial(exhibitor_details_facebook_image_view, exhibitor, exhibitor.facebookProfile, 1)
        bindSocial(exhibitor_details_linkedin_image_view, exhibitor, exhibitor.linkedProfile, 2)
        bindSocial(exhibitor_details_twitter_image_view, exhibitor, exhibitor.twitterProfile, 3)
        bindSocial(exhibitor_details_youtube_image_view, exhibitor, exhibitor.youtubeProfile, 4)
        bindSocial(exhibitor_details_instagram_image_view, exhibitor, exhibitor.instagramProfile, 5)

        // The same event colors style both the contact rows and the attachment rows.
        val colors = _mainViewModel.getEventColors()
        exhibitor_details_contacts_recycler_view.adapter = ExhibitorContactAdapter(exhibitor.contactListItems, this, colors)
        exhibitor_details_attachments_recycler_view.adapter = SessionAttachmentAdapter(colors, this).apply {
            // Only AttachmentDomainModel entries are submitted; anything else in the list is
            // dropped.
            submitList(exhibitor.attachments.filterIsInstance<com.quaderel.domain.attachment.AttachmentDomainModel>())
        }
    }

    /**
     * Any other NavigationAction is ignored.
     */
    private fun onNavigationAction(action: NavigationAction) {
        if (action is NavigateToInteractiveMapAction) {
            navigateSafelyFromFragment(ActionExhibitorDetailsToInteractiveMap(action.component, null))
        }
    }

    /**
     * The profile string only decides visibility; the listener gets the exhibitor and the kind
     * number.
     */
    private fun bindSocial(view: ImageView, exhibitor: ExhibitorDomainModel, profile: String?, kind: Int) {
        view.visibility = visibleIf(!profile.isNullOrBlank())
        view.setOnClickListener(ExhibitorLinkClickListener(view, exhibitor, kind))
    }

    /**
     * The text is set even when the value is blank, so the view never keeps an older exhibitor's
     * text.
     */
    private fun TextView.showText(value: String?) {
        text = value
        visibility = visibleIf(!value.isNullOrBlank())
    }

    /**
     * GONE rather than INVISIBLE, so hidden views take no space in the layout.
     */
    private fun visibleIf(shown: Boolean) = if (shown) View.VISIBLE else View.GONE
}
