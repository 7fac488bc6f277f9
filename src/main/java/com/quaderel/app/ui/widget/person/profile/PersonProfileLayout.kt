/*
 * Renders a person's profile screen from one inflated layout: avatar, name, position, contact
 * details, social links, country flags, goals, tags, lead form answers and speaker sessions.
 * Several screens bind it, each with its own data type. Each bind method stores the listeners,
 * applies event colours when given and fills the shared detail and social rows through
 * bindPersonDetails and setupSocialMedia. It then calls hidePlaceholders and, in every bind except
 * the own-profile one, updateSectionVisibility, which must run last because it reads the
 * visibility the earlier steps left. Child views are looked up once and kept in viewCache, and tag
 * groups are folded to a fixed height after their first layout, recording the full height the
 * companion's animations work with.
 */
package com.quaderel.app.ui.widget.person.profile

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.agenda2.AgendaSessionDomainModel
import app.agenda2.SessionItem
import com.quaderel.app.ui.widget.session.SessionsRecyclerAdapter
import app.ui.animation2.ChipGroupHeightAnimation
import com.google.android.material.button.MaterialButton
import com.quaderel.app.ui.event.speakers.SpeakerProfileFragment
import com.quaderel.app.ui.global.profile.myprofile.MyProfileFragment
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment
import com.quaderel.app.ui.widget.person.AvatarView
import com.quaderel.app.ui.widget.tag.MeetingTagGroup
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.tormetor.model.TormeTorDomainModel
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.domain.common.ITag
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import app.navigation.actions.AppConfig
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.gone
import com.quaderel.app.extension.visible
import app.formresult.FormFieldResultView
import profile.MyProfileLinkClickListener
import profile.MyProfileListener
import profile.PersonContactClickListener
import profile.PersonProfileClickListener
import profile.PersonProfileListener
import profile.TagGroupLayoutListener
import profile.UserProfileListener
import util.InjectorRegistry
import textextensions.showProfileField
import textextensions.textAndVisibility
import java.util.Locale

/**
 * Inflates its content into itself in init, so every child lookup below works from construction
 * on. The two-argument constructor is the one Android calls when the view is declared in XML.
 */
class PersonProfileLayout(
    context: Context,
    attributeSet: AttributeSet
) : RelativeLayout(context, attributeSet) {

    /**
     * Holds child views by id and is filled lazily by findCachedView. The views come from the
     * single inflation in init and are not re-inflated in this class, so cached references stay
     * valid for the life of this layout.
     */
    val viewCache = mutableMapOf<Int, View?>()

    /**
     * Set by bindPerson, bindTormeTor, bindMyProfile, bindUserProfile and bindSpeakerProfile. The
     * avatar and email click lambdas read it at click time through a safe call, so while it is
     * null those clicks do nothing.
     */
    @JvmField
    var profileListener: PersonProfileListener? = null
    /**
     * Set by both bindMyProfile and setupLoginButton; whichever of them runs last decides which
     * listener is stored.
     */
    @JvmField
    var listener: MyProfileListener? = null
    /**
     * Set only by bindUserProfile, to the same fragment that becomes profileListener.
     */
    @JvmField
    var userProfileListener: UserProfileListener? = null

    /**
     * Makes setupCollapsingTagsLayout and setupCollapsingBMTagsLayout record a height and fold
     * only once. Neither flag is cleared in this class, so binding again on the same instance
     * keeps the first recorded height.
     */
    var tagsInitialized = false
    var bmTagsInitialized = false
    @JvmField
    var tagsExpanded = true
    @JvmField
    var bmTagsExpanded = true
    /**
     * Full, unfolded pixel heights recorded on the first layout of each tag group. They hold
     * DEFAULT_VALUE 0 until then.
     */
    @JvmField
    var tagsHeight = DEFAULT_VALUE
    @JvmField
    var bmTagsHeight = DEFAULT_VALUE

    init {
        View.inflate(context, R.layout.layout_person_profile, this)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Animates the chip group from its current measured height down to the collapsed
         * dimension. The duration is 4 ms per density-independent pixel of travel: at density 2.0,
         * going from 300 px to 120 px is 180 / 2.0 = 90 dp, so 360 ms.
         */
        @JvmStatic
        fun collapseTagsAnimated(chipGroup: MeetingTagGroup) {
            val fromMeasuredHeight = chipGroup.measuredHeight
            val toMeasuredHeight = chipGroup.resources.getDimensionPixelSize(R.dimen.user_profile_tags_collapsed_height)

            val animation =
                ChipGroupHeightAnimation(chipGroup, toMeasuredHeight, fromMeasuredHeight, 1)
            val transformationDurationInMils = 4

            // The Int difference divided by the Float density gives a Float, which toInt truncates
            // before scaling. Fractional dp are therefore dropped: 181 px at density 2.0 is 90.5,
            // counted as 90 dp.
            animation.duration = (((fromMeasuredHeight - toMeasuredHeight) / chipGroup.context.resources.displayMetrics.density).toInt() * transformationDurationInMils).toLong()
            chipGroup.startAnimation(animation)
        }

        @JvmStatic
        fun expandTagsAnimated(chipGroup: MeetingTagGroup, tagsHeight: Int) {

            val fromMeasuredHeight = tagsHeight
            val toMeasuredHeight = chipGroup.resources.getDimensionPixelSize(R.dimen.user_profile_tags_collapsed_height)

            val animation = ChipGroupHeightAnimation(chipGroup, fromMeasuredHeight, toMeasuredHeight, 2)
            val transformationDurationInMils = 4

            // Worked example: with tagsHeight 300 px and a collapsed height of 120 px at density
            // 3.0, the travel is 180 / 3.0 = 60 dp, times 4 gives 240 ms.
            animation.duration = (((fromMeasuredHeight - toMeasuredHeight) / chipGroup.context.resources.displayMetrics.density).toInt() * transformationDurationInMils).toLong()
            chipGroup.startAnimation(animation)
        }

        /** The tag group's first real layout (TagGroupLayoutListener): record its height and fold it. */
        @JvmStatic
        fun applyTagsLayout(layout: PersonProfileLayout, chipGroup: MeetingTagGroup) = layout.setupCollapsingTagsLayout(chipGroup)

        /**
         * Same as applyTagsLayout, but for the second tag group; it delegates to
         * setupCollapsingBMTagsLayout.
         */
        @JvmStatic
        fun applyBmTagsLayout(layout: PersonProfileLayout, chipGroup: MeetingTagGroup) = layout.setupCollapsingBMTagsLayout(chipGroup)
    }

    /**
     * Tints every accent element with the event's main colour: the QR button by multiply, several
     * text colours, the login button's stroke, text and ripple, and the three action icons.
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so mainColor
     * must be in a format it accepts, such as "#RRGGBB".
     */
    private fun setupEventColors(eventColors: EventColorsDomainModel) {

        val headerColor = Color.parseColor(eventColors.mainColor)

        findCachedView<ImageButton>(R.id.person_profile_qr_code_button)!!.setColorFilter(
            headerColor,
            PorterDuff.Mode.MULTIPLY
        )
        findCachedView<TextView>(R.id.person_profile_qr_code_text_view)!!.setTextColor(headerColor)
        findCachedView<MaterialButton>(R.id.person_profile_log_in_button)!!.let {
            it.strokeColor = ColorStateList.valueOf(headerColor)
            it.setTextColor(headerColor)
            it.rippleColor = ColorStateList.valueOf(headerColor)
        }
        findCachedView<ImageButton>(R.id.person_profile_message_icon)!!.let {
            it.setColorFilter(headerColor)
            // The background is cast to GradientDrawable, so the layout must give this button a
            // shape drawable. Alpha 50 of 255 turns it into roughly a 20 percent wash of the
            // header colour behind the fully tinted icon.
            val bg = it.background as GradientDrawable
            bg.setColor(ColorUtils.setAlphaComponent(headerColor, 50))
        }
        findCachedView<TextView>(R.id.person_profile_message_title_text_view)!!.setTextColor(headerColor)

        findCachedView<ImageButton>(R.id.person_profile_add_to_friends_icon)!!.let {
            it.setColorFilter(headerColor)
            val bg = it.background as GradientDrawable
            bg.setColor(ColorUtils.setAlphaComponent(headerColor, 50))
        }
        findCachedView<TextView>(R.id.person_profile_add_to_friends_title_text_view)!!.setTextColor(headerColor)

        findCachedView<ImageButton>(R.id.person_profile_meeting_icon)!!.let {
            it.setColorFilter(headerColor)
            val bg = it.background as GradientDrawable
            bg.setColor(ColorUtils.setAlphaComponent(headerColor, 50))
        }
        findCachedView<TextView>(R.id.person_profile_meeting_title_text_view)!!.setTextColor(headerColor)

        findCachedView<TextView>(R.id.person_profile_email_text_view)!!.setTextColor(headerColor)
        findCachedView<TextView>(R.id.person_profile_phone_number_text_view)!!.setTextColor(headerColor)
    }

    /**
     * Returns the child with this id, searching this view's subtree only on the first request. The
     * cast is unchecked, so asking for the wrong type fails with ClassCastException where the
     * caller uses the result. getOrPut treats a stored null like a missing key, so an id that is
     * not found is searched again on every call.
     */
    fun <T : View> findCachedView(id: Int): T? {
        return viewCache
            .getOrPut(id) {
                findViewById(id)
            } as T?
    }

    /**
     * Derives each section heading's visibility from the value views it introduces, so it must run
     * after the binders have set those values. Only View.GONE counts as hidden; an INVISIBLE value
     * keeps its heading. Single-field titles mirror their field, and group headings hide only when
     * every field under them is gone.
     */
    fun updateSectionVisibility() {
        // The social heading hides only when all five network buttons are GONE; a single visible
        // network keeps it.
        if (findCachedView<ImageView>(R.id.person_profile_social_facebook_image_button)!!.visibility == View.GONE &&
            findCachedView<ImageView>(R.id.person_profile_social_linkedin_image_button)!!.visibility == View.GONE &&
            findCachedView<ImageView>(R.id.person_profile_social_twitter_image_button)!!.visibility == View.GONE &&
            findCachedView<ImageView>(R.id.person_profile_social_instagram_image_button)!!.visibility == View.GONE &&
            findCachedView<ImageView>(R.id.person_profile_social_youtube_image_button)!!.visibility == View.GONE
        ) {
            findCachedView<TextView>(R.id.person_profile_social_media_title_text_view)!!.gone()
        } else {
            findCachedView<TextView>(R.id.person_profile_social_media_title_text_view)!!.visible()
        }

        if (findCachedView<TextView>(R.id.person_profile_biography_text_view)!!.visibility == View.GONE) {
            findCachedView<TextView>(R.id.person_profile_biography_title_text_view)!!.gone()
        } else {
            findCachedView<TextView>(R.id.person_profile_biography_title_text_view)!!.visible()
        }

        if (findCachedView<TextView>(R.id.person_profile_country_text_view)!!.visibility == View.GONE) {
            findCachedView<TextView>(R.id.person_profile_country_title_text_view)!!.gone()
        } else {
            findCachedView<TextView>(R.id.person_profile_country_title_text_view)!!.visible()
        }

        // Personal details heading: hidden only when both biography and country are gone. For
        // example, an empty biography with a country set keeps it shown.
        if (findCachedView<TextView>(R.id.person_profile_biography_text_view)!!.visibility == View.GONE &&
            findCachedView<TextView>(R.id.person_profile_country_text_view)!!.visibility == View.GONE
        ) {
            findCachedView<TextView>(R.id.person_profile_personal_details_text_view)!!.gone()
        } else {
            findCachedView<TextView>(R.id.person_profile_personal_details_text_view)!!.visible()
        }

        if (findCachedView<TextView>(R.id.person_profile_email_text_view)!!.visibility == View.GONE) {
            findCachedView<TextView>(R.id.person_profile_email_title_text_view)!!.gone()
        } else {
            findCachedView<TextView>(R.id.person_profile_email_title_text_view)!!.visible()
        }

        if (findCachedView<TextView>(R.id.person_profile_phone_number_text_view)!!.visibility == View.GONE) {
            findCachedView<TextView>(R.id.person_profile_phone_number_title_text_view)!!.gone()
        } else {
            findCachedView<TextView>(R.id.person_profile_phone_number_title_text_view)!!.visible()
        }

        // The contact details heading follows email and phone in the same way.
        if (findCachedView<TextView>(R.id.person_profile_email_text_view)!!.visibility == View.GONE &&
            findCachedView<TextView>(R.id.person_profile_phone_number_text_view)!!.visibility == View.GONE
        ) {
            findCachedView<TextView>(R.id.person_profile_contact_details_text_view)!!.gone()
        } else {
            findCachedView<TextView>(R.id.person_profile_contact_details_text_view)!!.visible()
        }

        if (findCachedView<TextView>(R.id.person_profile_what_i_offer_text_view)!!.visibility == View.GONE) {
            findCachedView<TextView>(R.id.person_profile_what_i_offer_title_text_view)!!.gone()
        } else {
            findCachedView<TextView>(R.id.person_profile_what_i_offer_title_text_view)!!.visible()
        }

        if (findCachedView<TextView>(R.id.person_profile_what_i_need_text_view)!!.visibility == View.GONE) {
            findCachedView<TextView>(R.id.person_profile_what_i_need_title_text_view)!!.gone()
        } else {
            findCachedView<TextView>(R.id.person_profile_what_i_need_title_text_view)!!.visible()
        }

        // The my-goals heading follows the offer and need fields in the same way.
        if (findCachedView<TextView>(R.id.person_profile_what_i_offer_text_view)!!.visibility == View.GONE &&
            findCachedView<TextView>(R.id.person_profile_what_i_need_text_view)!!.visibility == View.GONE
        ) {
            findCachedView<TextView>(R.id.person_profile_my_goals_title_text_view)!!.gone()
        } else {
            findCachedView<TextView>(R.id.person_profile_my_goals_title_text_view)!!.visible()
        }
    }

    /**
     * Ends the loading state: hides the placeholder view of each bound field, hides the login
     * button and swaps in the QR hint text. Each profile bind calls it after filling data. Because
     * it hides the login button, a login button wired by setupLoginButton is hidden again if a
     * profile bind runs on this layout afterwards.
     */
    fun hidePlaceholders() {
        findCachedView<View>(R.id.person_profile_name_placeholder)!!.gone()
        findCachedView<View>(R.id.person_profile_position_placeholder)!!.gone()
        findCachedView<View>(R.id.person_profile_biography_placeholder)!!.gone()
        findCachedView<View>(R.id.person_profile_email_placeholder)!!.gone()
        findCachedView<View>(R.id.person_profile_phone_number_placeholder)!!.gone()
        findCachedView<View>(R.id.person_profile_what_i_offer_placeholder)!!.gone()
        findCachedView<View>(R.id.person_profile_what_i_need_placeholder)!!.gone()
        findCachedView<MaterialButton>(R.id.person_profile_log_in_button)!!.gone()
        findCachedView<View>(R.id.person_profile_country_placeholder)!!.gone()
        findCachedView<TextView>(R.id.person_profile_qr_code_text_view)!!.text = resources.getString(R.string.user_click_to_use_qr_code)
    }

    /**
     * Runs once per layout instance on the chip group's layout. It records the laid-out full
     * height, pins the group to the collapsed dimension, and shows the expand button only when the
     * content is at least 10 px taller than that dimension. With a collapsed height of 120 px, a
     * group 125 px tall gives 125 < 130, so the button hides; a 200 px group shows it. A group
     * shorter than the dimension is still set to it.
     */
    fun setupCollapsingTagsLayout(chipGroup: View) {
        if (!tagsInitialized) {
            tagsInitialized = true
            tagsHeight = chipGroup.height

            val toMeasuredHeight = resources.getDimensionPixelSize(R.dimen.user_profile_tags_collapsed_height)

            chipGroup.layoutParams.height = toMeasuredHeight

            if (tagsHeight < toMeasuredHeight + 10) {
                findCachedView<ImageView>(R.id.person_profile_tags_expand_button)!!.gone()
            } else {
                findCachedView<ImageView>(R.id.person_profile_tags_expand_button)!!.visible()
            }

            // Changing layoutParams.height does not remeasure by itself; requestLayout schedules
            // the pass that applies the new height.
            chipGroup.requestLayout()
        }
    }

    /**
     * The same one-time fold for the second tag group. It keeps its own flag and height, so the
     * two groups fold independently.
     */
    fun setupCollapsingBMTagsLayout(chipGroup: View) {
        if (!bmTagsInitialized) {
            bmTagsInitialized = true
            bmTagsHeight = chipGroup.height

            val toMeasuredHeight = resources.getDimensionPixelSize(R.dimen.user_profile_tags_collapsed_height)

            chipGroup.layoutParams.height = toMeasuredHeight

            if (bmTagsHeight < toMeasuredHeight + 10) {
                findCachedView<ImageView>(R.id.person_profile_bm_tags_expand_button)!!.gone()
            } else {
                findCachedView<ImageView>(R.id.person_profile_bm_tags_expand_button)!!.visible()
            }

            chipGroup.requestLayout()
        }
    }

    /**
     * Binds a generic person: the goals section is hidden, own-profile behaviour is off, and both
     * tag groups are set without tag click handling. updateSectionVisibility comes after
     * hidePlaceholders and all field binds because it reads their resulting visibility.
     */
    fun bindPerson(profileListener: PersonProfileListener, eventColors: EventColorsDomainModel?, person: IPerson) {
        this.profileListener = profileListener
        eventColors?.let {
            setupEventColors(it)
        }

        findCachedView<LinearLayout>(R.id.person_profile_my_goals_section_linear_layout)!!.gone()

        bindPersonDetails(person, false)
        setupSocialMedia(person, false)
        setupTags(person.tags, null)
        setupBmTags(person.pelraVanFilterTags, null)

        hidePlaceholders()
        updateSectionVisibility()
    }

    /**
     * Binds a lead-style record: contact details and the lead section are forced visible, and each
     * response becomes a FormFieldResultView in the map's iteration order. The responses container
     * is emptied first, so binding again replaces the answers instead of appending a second copy.
     * No tag groups are set here.
     */
    fun bindTormeTor(profileListener: PersonProfileListener, eventColors: EventColorsDomainModel?, tormeTor: TormeTorDomainModel) {
        this.profileListener = profileListener
        eventColors?.let {
            setupEventColors(it)
        }
        findCachedView<RelativeLayout>(R.id.person_profile_contact_details_container_relative_layout)!!.visible()
        findCachedView<LinearLayout>(R.id.person_profile_lead_section)!!.visible()
        findCachedView<LinearLayout>(R.id.person_profile_lead_responses_container)!!.removeAllViews()

        for ((key, value) in tormeTor.responses) {
            val result = FormFieldResultView(context)
            // A null answer stays null through the safe call rather than becoming the text "null".
            result.setField(Pair(key, value?.toString()))

            // The view is added before its params are read: addView gives a child without params
            // LinearLayout's default LinearLayout.LayoutParams, which the cast below relies on.
            // The 12 dp bottom margin spaces the answers apart.
            findCachedView<LinearLayout>(R.id.person_profile_lead_responses_container)!!.addView(result)
            val resultLayoutParams = result.layoutParams as LinearLayout.LayoutParams
            resultLayoutParams.setMargins(0, 0, 0, 12.dpToPx())
            result.layoutParams = resultLayoutParams
        }

        bindPersonDetails(tormeTor, false)
        setupSocialMedia(tormeTor, false)
        setGoalsText(tormeTor.whatINeed, tormeTor.whatIOffer)

        hidePlaceholders()
        updateSectionVisibility()
    }

    /**
     * Binds the signed-in user's own profile, with the fragment as both profileListener and
     * listener. Social buttons without a link keep their current visibility, and the value fields
     * are passed through showProfileField. This bind does not call updateSectionVisibility, so
     * headings keep the visibility they already had.
     */
    fun bindMyProfile(fragment: MyProfileFragment, myProfile: UserDomainModel, eventColors: EventColorsDomainModel?) {
        this.profileListener = fragment
        this.listener = fragment
        // let returns the Unit from setupEventColors, never null, so the run branch fires only
        // when eventColors itself is null. In that case only the QR button is tinted, with the
        // app's main colour.
        eventColors?.let {
            setupEventColors(it)
        } ?: run {
            findCachedView<ImageButton>(R.id.person_profile_qr_code_button)!!.setColorFilter(
                ContextColorCompat.getColor(context, R.color.APP_MAIN_COLOR),
                PorterDuff.Mode.MULTIPLY
            )
        }

        // With external UUIDs enabled, the QR section appears only for a profile that has one;
        // otherwise it always appears. The two branches pass different last arguments to
        // MyProfileLinkClickListener, 0 and 1.
        if (AppConfig.USE_USER_EXTERNAL_UUID) {
            if (myProfile.externalUuid != null) {
                findCachedView<RelativeLayout>(R.id.person_profile_qr_code_section)!!.visible()
                findCachedView<ImageButton>(R.id.person_profile_qr_code_button)!!.setOnClickListener(
                    MyProfileLinkClickListener(fragment, myProfile, 0)
                )
            } else {
                findCachedView<RelativeLayout>(R.id.person_profile_qr_code_section)!!.gone()
            }
        } else {
            findCachedView<RelativeLayout>(R.id.person_profile_qr_code_section)!!.visible()
            findCachedView<ImageButton>(R.id.person_profile_qr_code_button)!!.setOnClickListener(
                MyProfileLinkClickListener(fragment, myProfile, 1)
            )
        }

        bindPersonDetails(myProfile, true)
        setupSocialMedia(myProfile, true)
        setGoalsText(myProfile.whatINeed, myProfile.whatIOffer)
        setupBmTags(myProfile.pelraVanFilterTags, null)

        findCachedView<TextView>(R.id.person_profile_country_text_view)!!.showProfileField()
        findCachedView<TextView>(R.id.person_profile_position_text_view)!!.showProfileField()
        findCachedView<TextView>(R.id.person_profile_email_text_view)!!.showProfileField()
        findCachedView<TextView>(R.id.person_profile_phone_number_text_view)!!.showProfileField()
        findCachedView<TextView>(R.id.person_profile_biography_text_view)!!.showProfileField()
        findCachedView<TextView>(R.id.person_profile_what_i_offer_text_view)!!.showProfileField()
        findCachedView<TextView>(R.id.person_profile_what_i_need_text_view)!!.showProfileField()

        hidePlaceholders()
    }

    /**
     * Prepares the logged-out state: stores the listener, shows the QR section and wires the login
     * button with action code 4 on this layout. It neither binds a person nor hides placeholders.
     */
    fun setupLoginButton(listener: MyProfileListener, eventColors: EventColorsDomainModel?) {
        this.listener = listener
        eventColors?.let {
            setupEventColors(it)
        }
        findCachedView<RelativeLayout>(R.id.person_profile_qr_code_section)!!.visible()
        // The click handler reads this.listener at click time, so a later bind that replaces
        // listener also changes what login does (MyProfileListener.onEditProfile asks for a login).
        findCachedView<MaterialButton>(R.id.person_profile_log_in_button)!!.setOnClickListener(PersonProfileClickListener(this, 4))
    }

    /**
     * Binds another user's profile. Unless hideButtons is true, the action row appears with
     * message and add-friend wired as codes 2 and 3. When hideButtons is true, the row keeps
     * whatever state the layout had. Goals are shown here, and no tag group is set.
     */
    fun bindUserProfile(
        fragment: UserProfileFragment,
        userProfile: UserDomainModel,
        eventColors: EventColorsDomainModel?,
        hideButtons: Boolean
    ) {
        this.profileListener = fragment
        this.userProfileListener = fragment
        eventColors?.let {
            setupEventColors(it)
        }
        if (!hideButtons) {
            findCachedView<LinearLayout>(R.id.person_profile_button_section_linear_layout)!!.visible()
            findCachedView<ImageButton>(R.id.person_profile_message_icon)!!.setOnClickListener(PersonProfileClickListener(this, 2))
            findCachedView<ImageButton>(R.id.person_profile_add_to_friends_icon)!!.setOnClickListener(PersonProfileClickListener(this, 3))
        }

        // A null showContactDetails leaves the container untouched; only an explicit true or false
        // changes it.
        userProfile.showContactDetails?.let {
            if (it) {
                findCachedView<RelativeLayout>(R.id.person_profile_contact_details_container_relative_layout)!!.visible()
            } else {
                findCachedView<RelativeLayout>(R.id.person_profile_contact_details_container_relative_layout)!!.gone()
            }
        }
        bindPersonDetails(userProfile, false)
        setupSocialMedia(userProfile, false)
        setGoalsText(userProfile.whatINeed, userProfile.whatIOffer)

        hidePlaceholders()
        updateSectionVisibility()
    }

    /**
     * Binds a speaker: the goals section is hidden, only the first tag group is set, and contact
     * details follow showContactDetails as in bindUserProfile.
     */
    fun bindSpeakerProfile(
        speakerFragment: SpeakerProfileFragment,
        eventColors: EventColorsDomainModel?,
        speakerProfile: SpeakerDomainModel
    ) {
        this.profileListener = speakerFragment
        eventColors?.let {
            setupEventColors(it)
        }

        findCachedView<LinearLayout>(R.id.person_profile_my_goals_section_linear_layout)!!.gone()

        speakerProfile.showContactDetails?.let {
            if (it) {
                findCachedView<RelativeLayout>(R.id.person_profile_contact_details_container_relative_layout)!!.visible()
            } else {
                findCachedView<RelativeLayout>(R.id.person_profile_contact_details_container_relative_layout)!!.gone()
            }
        }
        bindPersonDetails(speakerProfile, false)
        setupSocialMedia(speakerProfile, false)
        setupTags(speakerProfile.tags, null)

        hidePlaceholders()
        updateSectionVisibility()
    }

    /** The speaker's sessions under the profile, in the given adapter; the title hides with no sessions. */
    fun bindSpeakerProfileSessions(adapter: SessionsRecyclerAdapter, sessions: List<AgendaSessionDomainModel>) {
        // The layout manager is created only on the first call, so repeated calls reuse it.
        findCachedView<RecyclerView>(R.id.person_profile_sessions_recycler_view)!!.let {
            if (it.layoutManager == null) {
                it.layoutManager = LinearLayoutManager(context)
            }
            it.adapter = adapter
        }
        // Each session is wrapped in a SessionItem in the same order and handed to the adapter
        // after it is attached.
        adapter.itemList = sessions.map { SessionItem(it) }
        if (sessions.isEmpty()) {
            findCachedView<TextView>(R.id.person_profile_sessions_title_text_view)!!.gone()
        } else {
            findCachedView<TextView>(R.id.person_profile_sessions_title_text_view)!!.visible()
        }
    }

    /**
     * Sets both goal fields. Note the parameter order: need comes first, then offer. The
     * visibility each field is left with is what updateSectionVisibility later reads for the goals
     * headings.
     */
    fun setGoalsText(whatINeed: String?, whatIOffer: String?) {
        findCachedView<TextView>(R.id.person_profile_what_i_need_text_view)!!.textAndVisibility = whatINeed
        findCachedView<TextView>(R.id.person_profile_what_i_offer_text_view)!!.textAndVisibility = whatIOffer
    }

    /**
     * Wires the first tag group, with expand action code 0; the listener is set even when the
     * button ends up hidden. A non-null list, even an empty one, is passed to setupWith and gets a
     * TagGroupLayoutListener with code 1 on each call. A null list skips both.
     */
    fun setupTags(tags: List<*>?, onTagClickListener: ((ITag) -> Unit)?) {
        findCachedView<ImageView>(R.id.person_profile_tags_expand_button)!!.setOnClickListener(PersonProfileClickListener(this, 0))
        if (tags.isNullOrEmpty()) {
            findCachedView<TextView>(R.id.person_profile_tags_title)!!.gone()
            findCachedView<MeetingTagGroup>(R.id.person_profile_chip_group)!!.gone()
            findCachedView<ImageView>(R.id.person_profile_tags_expand_button)!!.gone()
        } else {
            findCachedView<TextView>(R.id.person_profile_tags_title)!!.visible()
            findCachedView<MeetingTagGroup>(R.id.person_profile_chip_group)!!.visible()
            // The button shown here can be hidden again by setupCollapsingTagsLayout when the tags
            // fit within the collapsed height.
            findCachedView<ImageView>(R.id.person_profile_tags_expand_button)!!.visible()
        }
        tags?.let {
            findCachedView<MeetingTagGroup>(R.id.person_profile_chip_group)!!.apply {
                setupWith(it, onTagClickListener, false)

                viewTreeObserver.addOnGlobalLayoutListener(TagGroupLayoutListener(this, this@PersonProfileLayout, 1))
            }
        }
    }

    /**
     * Same as setupTags for the second tag group, with expand code 1 and listener code 0. Unlike
     * setupTags, setupWith and the layout listener are reached only for a non-empty list.
     */
    fun setupBmTags(tags: List<*>?, onTagClickListener: ((ITag) -> Unit)?) {
        findCachedView<ImageView>(R.id.person_profile_bm_tags_expand_button)!!.setOnClickListener(PersonProfileClickListener(this, 1))
        if (tags.isNullOrEmpty()) {
            findCachedView<MeetingTagGroup>(R.id.person_profile_bm_tags_chip_group)!!.gone()
            findCachedView<ImageView>(R.id.person_profile_bm_tags_expand_button)!!.gone()
            findCachedView<TextView>(R.id.person_profile_bm_tags_title)!!.gone()
        } else {

            findCachedView<ImageView>(R.id.person_profile_bm_tags_expand_button)!!.visible()
            findCachedView<TextView>(R.id.person_profile_bm_tags_title)!!.visible()
            findCachedView<MeetingTagGroup>(R.id.person_profile_bm_tags_chip_group)!!.apply {
                visible()
                setupWith(tags, onTagClickListener, false)

                viewTreeObserver.addOnGlobalLayoutListener(TagGroupLayoutListener(this, this@PersonProfileLayout, 0))
            }
        }
    }

    /**
     * For each of five networks, a non-empty link shows the button and wires a click. An empty or
     * null link hides it, except in own-profile mode, where the button's visibility is left
     * unchanged. Facebook, LinkedIn and Twitter also get their coloured icon and open through
     * InjectorRegistry, from a lambda that reads the person's link at click time. Instagram and
     * YouTube get a PersonContactClickListener with codes 0 and 1 and keep their current icon.
     */
    fun setupSocialMedia(person: IPerson, isMyProfile: Boolean) {
        findCachedView<ImageView>(R.id.person_profile_social_facebook_image_button)!!.let { fbButton ->

            if (!person.facebookProfile.isNullOrEmpty()) {
                fbButton.visible()
                fbButton.setOnClickListener {
                    InjectorRegistry.openUrl(context, person.facebookProfile)
                }
                fbButton.setImageDrawable(ContextColorCompat.getDrawable(fbButton.context, R.drawable.icon_fb_color))
            } else {
                if (!isMyProfile) {
                    fbButton.gone()
                }
            }
        }

        findCachedView<ImageView>(R.id.person_profile_social_linkedin_image_button)!!.let { liButton ->
            if (!person.linkedInProfile.isNullOrEmpty()) {
                liButton.visible()
                liButton.setOnClickListener {
                    InjectorRegistry.openLinkedIn(context, person.linkedInProfile)
                }
                liButton.setImageDrawable(ContextColorCompat.getDrawable(liButton.context, R.drawable.icon_li_color))
            } else {
                if (!isMyProfile) {
                    liButton.gone()
                }
            }
        }

        findCachedView<ImageView>(R.id.person_profile_social_twitter_image_button)!!.let { twitterButton ->

            if (!person.twitterProfile.isNullOrEmpty()) {
                twitterButton.visible()
                twitterButton.setOnClickListener {
                    InjectorRegistry.openTwitter(context, person.twitterProfile)
                }
                twitterButton.setImageDrawable(ContextColorCompat.getDrawable(twitterButton.context, R.drawable.icon_tw_color))
            } else {
                if (!isMyProfile) {
                    twitterButton.gone()
                }
            }
        }

        findCachedView<ImageView>(R.id.person_profile_social_instagram_image_button)!!.let { instaButton ->
            if (!person.instagramProfile.isNullOrEmpty()) {
                // Instagram and YouTube open the link directly, unlike the other networks, which
                // delegate to the profile listener.
                instaButton.visible()
                instaButton.setOnClickListener(PersonContactClickListener(instaButton, person, 0))
            } else {
                if (!isMyProfile) {
                    instaButton.gone()
                }
            }
        }

        findCachedView<ImageView>(R.id.person_profile_social_youtube_image_button)!!.let { youtubeButton ->
            if (!person.youtubeProfile.isNullOrEmpty()) {
                youtubeButton.visible()
                youtubeButton.setOnClickListener(PersonContactClickListener(youtubeButton, person, 1))
            } else {
                if (!isMyProfile) {
                    youtubeButton.gone()
                }
            }
        }
    }

    /**
     * Fills the avatar, name, position line, email, phone, biography and country from any IPerson.
     * Email and phone clicks are wired only when isMyProfile is false; in own-profile mode, any
     * click listener set by an earlier bind on this layout stays in place.
     */
    fun bindPersonDetails(
        person: IPerson,
        isMyProfile: Boolean
    ) {
        // The avatar click is set only when there is an attachment. Without one, a listener from
        // an earlier bind on this layout is not removed.
        person.avatarAttachment?.let {
            findCachedView<AvatarView>(R.id.person_profile_avatar_view)!!.setOnClickListener {
                profileListener?.onPersonClicked(person)
            }
        }

        findCachedView<AvatarView>(R.id.person_profile_avatar_view)!!.setPersonAvatar(person)
        findCachedView<TextView>(R.id.person_profile_name_text_view)!!.textAndVisibility = "${person.firstName} ${person.lastName}"

        // Position line: with both values it reads "Engineer, Lab", with one value that value is
        // shown alone, and with neither the view is hidden.
        when {
            !person.position.isNullOrEmpty() && !person.company.isNullOrEmpty() -> {
                val positionString = "${person.position}, ${person.company}"
                findCachedView<TextView>(R.id.person_profile_position_text_view)!!
                    .textAndVisibility = positionString
            }

            !person.position.isNullOrEmpty() && person.company.isNullOrEmpty() -> {
                findCachedView<TextView>(R.id.person_profile_position_text_view)!!.textAndVisibility = person.position
            }

            person.position.isNullOrEmpty() && !person.company.isNullOrEmpty() -> {
                findCachedView<TextView>(R.id.person_profile_position_text_view)!!.textAndVisibility = person.company
            }
            else -> {
                findCachedView<TextView>(R.id.person_profile_position_text_view)!!.gone()
            }
        }

        if (!isMyProfile) {
            findCachedView<TextView>(R.id.person_profile_email_text_view)!!.setOnClickListener {
                // A null email makes the click do nothing, while the phone click passes the number
                // on as it is, null included.
                person.email?.let { profileListener?.onEmailClicked(it) }
            }

            findCachedView<TextView>(R.id.person_profile_phone_number_text_view)!!.setOnClickListener {
                InjectorRegistry.callPhone(context, person.phoneNumber)
            }
        }

        findCachedView<TextView>(R.id.person_profile_email_text_view)!!.textAndVisibility = person.email
        findCachedView<TextView>(R.id.person_profile_phone_number_text_view)!!.textAndVisibility = person.phoneNumber
        findCachedView<TextView>(R.id.person_profile_biography_text_view)!!.textAndVisibility = person.biography

        // Expects a comma-separated list of two-letter country codes. Each code is shown as a flag
        // followed by the country name in the default locale's language, separated by ", ". For
        // example, "pl,de" shows the Polish and German flags with "Poland" and "Germany" on an
        // English-language device.
        val code = person.country
        if (code.isNullOrEmpty()) {
            findCachedView<TextView>(R.id.person_profile_country_text_view)!!.gone()
        } else {
            val locales = code.split(",")
            val buffer = StringBuffer()

            // Pieces are not trimmed, so only exact two-character entries survive: in "pl, de" the
            // piece " de" has three characters and is dropped. If no piece survives, the view is
            // still made visible, with empty text.
            val fixedLocales = locales.filter { it.length == 2 }
            fixedLocales.forEachIndexed { index, locale ->
                // Flag emoji built from the two regional indicator symbols of the country code
                val flag = if (locale.length == 2) {
                    val upperCode = locale.uppercase()
                    if (Character.isLetter(upperCode[0]) && Character.isLetter(upperCode[1])) {
                        // 65 is 'A' and 127462 is the regional indicator for A, so each letter
                        // shifts onto its own indicator. For "DE", 'D' is 68 and gives 68 - 65 +
                        // 127462 = 127465, and 'E' gives 127466.
                        val firstLetter = Character.codePointAt(upperCode, 0) - 65 + 127462
                        val secondLetter = Character.codePointAt(upperCode, 1) - 65 + 127462
                        String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
                    } else {
                        ""
                    }
                } else {
                    ""
                }
                buffer.append(
                    "$flag ${
                        Locale("", locale).displayCountry
                    }"
                )
                // The separator check uses the filtered list's size, so dropped entries never
                // leave a trailing ", ".
                if (index < fixedLocales.size - 1) {
                    buffer.append(", ")
                }
            }

            findCachedView<TextView>(R.id.person_profile_country_text_view)!!.text = buffer.toString()
            findCachedView<TextView>(R.id.person_profile_country_text_view)!!.visible()
        }
    }
}
