/*
 * Shows one partner, by the id in the navigation arguments, together with its contact persons. The
 * fragment-scoped view model loads both and pushes them to showPartner and showContactPersons
 * through observers attached on its first access. The activity-scoped MainViewModel supplies the
 * login status, which decides whether contact and social sections are shown or replaced by a login
 * hint. Small extension helpers set each text or icon and hide it when its value is blank.
 */
package com.quaderel.app.ui.event.partners.details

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
import agenda.grid.ItemClickListener
import app.fragments.partners.PartnerActionClickListener
import app.fragments.partners.PartnerDetailsFragmentArgs
import app.fragments.partners.PartnerImageClickListener
import app.injection2.ViewModelFactory
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.show
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.bravano.model.ExhibitorContactPersonDomainModel
import com.quaderel.viamedica.R
import com.squareup.picasso.Picasso
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_partner_details.*
import partners2.PartnerDomainModel
import util.InjectorRegistry
import util.InjectorRegistry.observe

/** The details of one partner: logo, description, contact, social links and contact persons. */
class PartnerDetailsFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
        const val STABLE = 0
    }

    /**
     * Used for both view model lookups, so it must be set before either lazy value is read.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs by navArgs<PartnerDetailsFragmentArgs>()

    /**
     * The observers are attached on first access, in onViewCreated, and delivered with this
     * fragment as the lifecycle owner.
     */
    private val _viewModel: PartnerDetailsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(PartnerDetailsViewModel::class.java).apply {
            observe(partnerLiveData, this@PartnerDetailsFragment, ::showPartner)
            observe(contactPersonsLiveData, this@PartnerDetailsFragment, ::showContactPersons)
        }
    }

    /**
     * Taken from the activity, so it is the MainViewModel instance shared across the activity;
     * activity!! throws if the fragment is not attached.
     */
    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Runs before any lazy view model is created, which needs the factory.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_partner_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is created and observed here for the first time, before the load starts.
        _viewModel.loadPartner(navArgs.partnerId)
    }

    /**
     * Does nothing once the fragment has no context.
     */
    fun openWebsite(url: String) {
        context?.let { InjectorRegistry.openUrl(it, url) }
    }

    fun dialPhone(phone: String) {
        context?.let { InjectorRegistry.callPhone(it, phone) }
    }

    fun sendEmail(email: String) {
        context?.let { InjectorRegistry.sendEmail(it, email) }
    }

    /**
     * Can run more than once per view, for example when the partner LiveData emits again, and
     * resets every field each time.
     */
    private fun showPartner(partner: PartnerDomainModel) {
        setToolbarTitle(partner.name)
        val picture = partner.pictureAttachment?.url
        // A null or blank URL hides the logo and skips loading.
        if (picture.isNullOrBlank()) {
            partner_details_logo_image_view.hide()
        } else {
            partner_details_logo_image_view.show()
            Picasso.get().load(picture).into(partner_details_logo_image_view)
        }
        // The logo becomes clickable only when the partner has a website.
        if (!partner.www.isNullOrBlank()) {
            partner_details_logo_image_view.setOnClickListener(ItemClickListener(18, this, partner))
        }
        partner_details_name_text_view.text = partner.name
        partner_details_subname_text_view.showText(partner.subname)
        partner_details_description_text_view.showText(partner.description)

        // Contact and social details may be kept for logged-in users only.
        val authorized = _mainViewModel.getAuthorizationStatus()
        // For example, a guest viewing a partner with forLoggedContact true gets false, so both
        // contact layouts are hidden.
        val contactShown = authorized || !partner.forLoggedContact
        partner_details_contact_layout.visibility = visibleIf(contactShown)
        partner_details_contacts_layout.visibility = visibleIf(contactShown)
        // The hint also shows when contacts are visible but social links are not. For example, a
        // guest viewing a partner with forLoggedContact false and forLoggedSocialMedia true sees
        // contacts, no social row, and the hint.
        partner_details_login_required_text_view.visibility =
            visibleIf(!contactShown || (!authorized && partner.forLoggedSocialMedia))
        // The 0, 1 and 2 passed here tell PartnerActionClickListener which of the three values it
        // was given.
        partner_details_www_text_view.bindAction(partner.www, 0)
        partner_details_phone_text_view.bindAction(partner.phone, 1)
        partner_details_email_text_view.bindAction(partner.email, 2)

        // Hidden together with its icons when the partner keeps social links for logged-in users
        // and the user is a guest.
        partner_details_social_layout.visibility = visibleIf(authorized || !partner.forLoggedSocialMedia)
        partner_details_facebook_image_view.bindLink(partner.facebookProfile, 0)
        partner_details_linkedin_image_view.bindLink(partner.linkedProfile, 0)
        partner_details_twitter_image_view.bindLink(partner.twitterProfile, 0)
        partner_details_google_image_view.bindLink(partner.googleProfile, 0)
        partner_details_youtube_image_view.bindLink(partner.youtubeProfile, 0)
        partner_details_instagram_image_view.bindLink(partner.instagramProfile, 0)
        // The share icon uses the website with type 1, while every profile icon above uses 0.
        partner_details_share_image_view.bindLink(partner.www, 1)
    }

    /**
     * Clears earlier rows first, so a repeated emission replaces the list instead of appending to
     * it.
     */
    private fun showContactPersons(persons: List<ExhibitorContactPersonDomainModel>) {
        partner_details_contacts_layout.removeAllViews()
        persons.forEach { person ->
            val row = layoutInflater.inflate(R.layout.item_exhibitor_contact, partner_details_contacts_layout, false)
            // Each contact person gets a row inflated into the contacts layout and bound to its
            // PersonView.
            row.findViewById<PersonView>(R.id.item_exhibitor_contact_person_view).bindUser(person, false, false)
            partner_details_contacts_layout.addView(row)
        }
    }

    /**
     * A blank or null value hides the view and sets no listener.
     */
    private fun TextView.bindAction(value: String?, type: Int) {
        text = value
        visibility = visibleIf(!value.isNullOrBlank())
        if (!value.isNullOrBlank()) setOnClickListener(PartnerActionClickListener(this@PartnerDetailsFragment, value, type))
    }

    /**
     * Same rule as bindAction: a blank or null link hides the icon and sets no listener.
     */
    private fun ImageView.bindLink(link: String?, type: Int) {
        visibility = visibleIf(!link.isNullOrBlank())
        if (!link.isNullOrBlank()) setOnClickListener(PartnerImageClickListener(type, this, link))
    }

    private fun TextView.showText(value: String?) {
        text = value
        visibility = visibleIf(!value.isNullOrBlank())
    }

    /**
     * GONE rather than INVISIBLE, so hidden items take up no space in the layout.
     */
    private fun visibleIf(shown: Boolean) = if (shown) View.VISIBLE else View.GONE
}
