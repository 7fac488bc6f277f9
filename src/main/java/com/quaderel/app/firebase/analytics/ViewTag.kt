/*
 * Defines a closed set of screen identifiers, each carrying in `tag` the string reported to
 * analytics as the screen name, and makes every one of them passable through Android Parcels and
 * Bundles. ViewTag is sealed, so the compiler knows every subclass, and a `when` over ViewTag can
 * be exhaustive without an else branch. Each tag object supplies its own describeContents, its own
 * writeToParcel and a CREATOR built from a separate creator class. The write side records only the
 * int 1 for every tag. When a tag is written with Parcel.writeParcelable, it is the class name
 * stored ahead of that int that selects the CREATOR on the reading side, so the class name, not
 * the written value, decides which tag comes back. Because ViewTag itself leaves both Parcelable
 * methods unimplemented, any new subclass must override them, and by the pattern here it also
 * needs its own creator class.
 */
package com.quaderel.app.firebase.analytics

import android.os.Parcel
import android.os.Parcelable

/*
* Screen names reported to analytics. Every tag is a singleton that is parcelled as a single int.
*/

sealed class ViewTag(val tag: String) : Parcelable {

    /**
     * The string passed to the ViewTag constructor is what callers read as `tag`, not the object's
     * Kotlin name. The object is initialised once, on first access, and that is also when its
     * CREATOR is built.
     */
    object DashboardViewTag : ViewTag("dashboard_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardViewTag> = DashboardViewTagCreator()

        /**
         * Returns 0 because the parcelled body holds no file descriptors. CONTENTS_FILE_DESCRIPTOR
         * is the only bit Parcelable defines here, and it would apply only if a descriptor were
         * written.
         */
        override fun describeContents() = 0

        /**
         * The whole body is one int, which takes 4 bytes in the parcel. Whatever reads this body
         * must consume exactly that one int. If it read more or less, every value parcelled after
         * the tag would be read from a shifted position.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The tag string is the only data that belongs to each object. Nothing from the object is
     * written except the same int, so on the wire two tags differ only in the class name that
     * writeParcelable stores before the body.
     */
    object DashboardSeeAllEventsViewTag : ViewTag("dashboard_see_all_events_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardSeeAllEventsViewTag> = DashboardSeeAllEventsViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Every tag in this file writes the value 1, so the int cannot tell tags apart. Code
            // that needs to know which tag it holds after unparcelling must rely on the type it
            // gets back, never on this number.
            out.writeInt(1)
        }
    }

    /**
     * Adding an object to this sealed class makes every exhaustive `when` over ViewTag that has no
     * else branch fail to compile until the new case is handled. Removing an object breaks any
     * branch that names it.
     */
    object JoinEventViewTag : ViewTag("join_event_view") {
        /**
         * The type argument ties this creator to JoinEventViewTag, so a creator class declared for
         * a different tag type would not compile here.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<JoinEventViewTag> = JoinEventViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * A Kotlin object has no public constructor. So a non-null value returned by its creator can
     * only be this same instance, and tags can be compared with == or === after a round trip.
     */
    object SideMenuViewTag : ViewTag("side_menu_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<SideMenuViewTag> = SideMenuViewTagCreator()

        override fun describeContents() = 0

        /**
         * The flags argument is ignored. The same single int is written whether or not the tag is
         * being parcelled as a return value.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * `tag` is a read-only val on a singleton. Every caller on any thread sees the same string,
     * and it cannot be changed at runtime.
     */
    object QrCodeScannerViewTag : ViewTag("qr_code_scanner_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<QrCodeScannerViewTag> = QrCodeScannerViewTagCreator()

        override fun describeContents() = 0

        /**
         * This write and whatever QrCodeScannerViewTagCreator reads back must stay in step. The
         * creator's own code decides what, if anything, the int means on the reading side.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Several tags below report strings that end in onboarding_view behind a feature prefix. This
     * one has no prefix, so a filter on this exact string matches only this tag.
     */
    object OnboardingViewTag : ViewTag("onboarding_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingViewTag> = OnboardingViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object UserTagPickerViewTag : ViewTag("user_tag_picker_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<UserTagPickerViewTag> = UserTagPickerViewTagCreator()

        /**
         * Since no descriptor is ever written, 0 is the only value consistent with a body that
         * holds one plain int.
         */
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Unlike most entries, this type name lacks the ViewTag suffix. References in code, and the
     * name of its creator class, use AvatarPopupView exactly as written.
     */
    object AvatarPopupView : ViewTag("avatar_popup_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<AvatarPopupView> = AvatarPopupViewCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object FilterPopupViewTag : ViewTag("filter_popup_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterPopupViewTag> = FilterPopupViewTagCreator()

        override fun describeContents() = 0

        /**
         * The body adds only 4 bytes. The class name that writeParcelable stores before it is much
         * larger: com.quaderel.app.firebase.analytics.ViewTag$FilterPopupViewTag has 62
         * characters, which is well over 100 bytes as a UTF-16 string.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * This is one of four tags whose type names begin with QrCode, and each reports its own
     * string. Passing the right object is the only thing that decides which of those screen names
     * is reported.
     */
    object QrCodePopupViewTag : ViewTag("qr_code_popup_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<QrCodePopupViewTag> = QrCodePopupViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object UserConsentsPopupViewTag : ViewTag("user_consents_popup_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<UserConsentsPopupViewTag> = UserConsentsPopupViewTagCreator()

        override fun describeContents() = 0

        /**
         * `tag` is not written, so the string never travels inside the parcel. The reading side
         * gets it back from the object that its creator returns.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object SortPopupViewTag : ViewTag("filter_popup_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<SortPopupViewTag> = SortPopupViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object WhiteListPopupViewTag : ViewTag("filter_popup_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<WhiteListPopupViewTag> = WhiteListPopupViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Changing this constructor argument changes the value exposed as `tag`, and that is what
     * reaches analytics. Renaming the object instead changes only code references and the class
     * name stored in parcels.
     */
    object RegistrationViewTag : ViewTag("registration_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationViewTag> = RegistrationViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object LoginViewTag : ViewTag("login_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginViewTag> = LoginViewTagCreator()

        override fun describeContents() = 0

        /**
         * PARCELABLE_WRITE_RETURN_VALUE in flags changes nothing here, because the singleton holds
         * no resource that writing could release.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object TermsGdprViewTag : ViewTag("terms_gdpr_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<TermsGdprViewTag> = TermsGdprViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object EmailConfirmationViewTag : ViewTag("email_confirmation_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailConfirmationViewTag> = EmailConfirmationViewTagCreator()

        override fun describeContents() = 0

        /**
         * The write is unconditional and has no failure path of its own. Any exception can only
         * come from the Parcel itself.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object ForgotPasswordViewTag : ViewTag("forgot_password_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<ForgotPasswordViewTag> = ForgotPasswordViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object MyFriendsViewTag : ViewTag("my_friends_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<MyFriendsViewTag> = MyFriendsViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object InboxViewTag : ViewTag("inbox_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<InboxViewTag> = InboxViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The reported string, inbox_messages_view, does not follow the type name. An analytics query
     * for this screen must use the string, not a form of InboxThreadViewTag.
     */
    object InboxThreadViewTag : ViewTag("inbox_messages_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<InboxThreadViewTag> = InboxThreadViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * This type reports inbox_friends_list_view. Anyone searching analytics for "choose friend"
     * will not find this screen under that wording.
     */
    object InboxChooseFriendViewTag : ViewTag("inbox_friends_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<InboxChooseFriendViewTag> = InboxChooseFriendViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object NotificationsViewTag : ViewTag("notifications_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationsViewTag> = NotificationsViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object NotificationDetailViewTag : ViewTag("notification_detail_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationDetailViewTag> = NotificationDetailViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * My-profile and user-profile screens report separate strings. Choosing this object or
     * UserProfileViewTag is what keeps the two apart in reports.
     */
    object MyProfileViewTag : ViewTag("my_profile_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<MyProfileViewTag> = MyProfileViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object UserProfileViewTag : ViewTag("user_profile_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfileViewTag> = UserProfileViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object SettingsViewTag : ViewTag("settings_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsViewTag> = SettingsViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object EditProfileViewTag : ViewTag("edit_profile_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<EditProfileViewTag> = EditProfileViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object ChangePasswordViewTag : ViewTag("change_password_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangePasswordViewTag> = ChangePasswordViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Parcelling never depends on declaration order within the sealed class. Each tag is
            // found by its own class name, so objects can be reordered without affecting parcels.
            out.writeInt(1)
        }
    }

    object ChangeEmailViewTag : ViewTag("change_email_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeEmailViewTag> = ChangeEmailViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object AboutApplicationViewTag : ViewTag("about_application_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<AboutApplicationViewTag> = AboutApplicationViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object LicensesViewTag : ViewTag("licenses_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<LicensesViewTag> = LicensesViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object TicketsViewTag : ViewTag("tickets_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketsViewTag> = TicketsViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object TicketPopupViewTag : ViewTag("ticket_popup_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketPopupViewTag> = TicketPopupViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object AvailabilityViewTag : ViewTag("availability_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailabilityViewTag> = AvailabilityViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The reported string is agenda_sessions_list_view, not a form of the type name AgendaViewTag.
     */
    object AgendaViewTag : ViewTag("agenda_sessions_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<AgendaViewTag> = AgendaViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object AgendaMyScheduleViewTag : ViewTag("agenda_my_schedule_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<AgendaMyScheduleViewTag> = AgendaMyScheduleViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The type name AgendaAlreNorView is used as it stands. It reports
     * agenda_session_discussion_view, so a search by the type name will not match the reported
     * string.
     */
    object AgendaAlreNorView : ViewTag("agenda_session_discussion_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<AgendaAlreNorView> = AgendaAlreNorViewCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object AgendaAlreNorNewQuestionView : ViewTag("agenda_session_new_question_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<AgendaAlreNorNewQuestionView> = AgendaAlreNorNewQuestionViewCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * This string ends in _popup rather than _view. A report that selects screens by the _view
     * suffix would not count it.
     */
    object AgendaAlreNorModerationPopupViewTag : ViewTag("agenda_session_discussion_moderation_popup") {
        @JvmField
        val CREATOR: Parcelable.Creator<AgendaAlreNorModerationPopupViewTag> = AgendaAlreNorModerationPopupViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object AgendaSessionDescriptionView : ViewTag("agenda_session_description_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<AgendaSessionDescriptionView> = AgendaSessionDescriptionViewCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object AgendaSessionRating : ViewTag("agenda_session_rating_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<AgendaSessionRating> = AgendaSessionRatingCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * admin_feature_list has no _view suffix, and it does not contain the word view anywhere.
     */
    object AdminViewTag : ViewTag("admin_feature_list") {
        @JvmField
        val CREATOR: Parcelable.Creator<AdminViewTag> = AdminViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Although the type name starts with Agenda, the reported string starts with admin_. Grouping
     * reports by the agenda_ prefix would leave this screen out.
     */
    object AgendaCheckInViewTag : ViewTag("admin_check_in_agenda_session_list") {
        @JvmField
        val CREATOR: Parcelable.Creator<AgendaCheckInViewTag> = AgendaCheckInViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object EventInfoViewTag : ViewTag("event_info_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<EventInfoViewTag> = EventInfoViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * This tag reports attendees_list_view without an event prefix. AgendaSessionAttendeesViewTag
     * below reports a different, agenda-prefixed string.
     */
    object EventAttendeesViewTag : ViewTag("attendees_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<EventAttendeesViewTag> = EventAttendeesViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object AgendaSessionAttendeesViewTag : ViewTag("agenda_session_attendees_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<AgendaSessionAttendeesViewTag> = AgendaSessionAttendeesViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object SpeakersViewTag : ViewTag("speakers_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<SpeakersViewTag> = SpeakersViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object SpeakerProfileViewTag : ViewTag("speaker_profile_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<SpeakerProfileViewTag> = SpeakerProfileViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object FormsViewTag : ViewTag("forms_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<FormsViewTag> = FormsViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The int written here has no link to the form data on the screen. A tag carries no
            // per-screen state through a parcel.
            out.writeInt(1)
        }
    }

    object FormResponseViewTag : ViewTag("form_response_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<FormResponseViewTag> = FormResponseViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object FormResultViewTag : ViewTag("form_result_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<FormResultViewTag> = FormResultViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object BralaVoViewTag : ViewTag("bralavo_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<BralaVoViewTag> = BralaVoViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object BralaVoThreadViewTag : ViewTag("bralavo_comments_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<BralaVoThreadViewTag> = BralaVoThreadViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object BralaVoNewThreadViewTag : ViewTag("bralavo_new_thread_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<BralaVoNewThreadViewTag> = BralaVoNewThreadViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The reported string is audio_visuals_list_view and does not contain the type name. The
     * related entries below report strings that begin with the same audio_visuals_ prefix.
     */
    object JalveTecViewTag : ViewTag("audio_visuals_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<JalveTecViewTag> = JalveTecViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object AudioVisualCategoryViewTag : ViewTag("audio_visuals_files_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioVisualCategoryViewTag> = AudioVisualCategoryViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object JalveTecPhotoGalleryViewTag : ViewTag("audio_visuals_photo_gallery_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<JalveTecPhotoGalleryViewTag> = JalveTecPhotoGalleryViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object JalveTecPhotoViewerViewTag : ViewTag("audio_visuals_photo_viewer_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<JalveTecPhotoViewerViewTag> = JalveTecPhotoViewerViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * This type reports news_view. Dashboards will show this screen as news_view, not under any
     * name taken from SocialMediaViewTag.
     */
    object SocialMediaViewTag : ViewTag("news_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialMediaViewTag> = SocialMediaViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object BravanoViewTag : ViewTag("bravano_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<BravanoViewTag> = BravanoViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The type name says Details, while the reported string says exhibitor_profile_view.
     */
    object ExhibitorDetailsViewTag : ViewTag("exhibitor_profile_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<ExhibitorDetailsViewTag> = ExhibitorDetailsViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object ContactPersonViewTag : ViewTag("contact_person_profile_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactPersonViewTag> = ContactPersonViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object PartnersViewTag : ViewTag("partners_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnersViewTag> = PartnersViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object PartnerDetailsViewTag : ViewTag("partner_profile_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerDetailsViewTag> = PartnerDetailsViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The reported string is photo_booth_list_view. PhotoViewTag and PrivaRioOnboardingViewTag
     * below use the same photo_booth_ prefix.
     */
    object PrivaRioViewTag : ViewTag("photo_booth_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<PrivaRioViewTag> = PrivaRioViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object PhotoViewTag : ViewTag("photo_booth_photo_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoViewTag> = PhotoViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object PrivaRioOnboardingViewTag : ViewTag("photo_booth_onboarding_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<PrivaRioOnboardingViewTag> = PrivaRioOnboardingViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object InteractiveMapViewTag : ViewTag("interactive_map_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<InteractiveMapViewTag> = InteractiveMapViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The reported string is venues_categories_list_view. The two map entries after it report
     * strings that begin with venues_map_.
     */
    object VenuesViewTag : ViewTag("venues_categories_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<VenuesViewTag> = VenuesViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object VenueMapViewTag : ViewTag("venues_map_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<VenueMapViewTag> = VenueMapViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object VenueMapLocationViewTag : ViewTag("venues_map_location_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<VenueMapLocationViewTag> = VenueMapLocationViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The reported string is surveys_list_view, and the word quizzes does not appear in it.
     */
    object SurveyQuizzesViewTag : ViewTag("surveys_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyQuizzesViewTag> = SurveyQuizzesViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Despite the type name, this tag reports survey_view.
     */
    object QuizQuestionViewTag : ViewTag("survey_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<QuizQuestionViewTag> = QuizQuestionViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The type name includes Popup, but the reported string is survey_completion_view.
     */
    object SurveyQuizCompletionPopupViewTag : ViewTag("survey_completion_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyQuizCompletionPopupViewTag> = SurveyQuizCompletionPopupViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object GamificationViewTag : ViewTag("gamification_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<GamificationViewTag> = GamificationViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object TreasureHuntViewTag : ViewTag("treasure_hunt_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<TreasureHuntViewTag> = TreasureHuntViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object TreasureHuntOnboardingViewTag : ViewTag("treasure_hunt_onboarding_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<TreasureHuntOnboardingViewTag> = TreasureHuntOnboardingViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object TreasureHuntLegendViewTag : ViewTag("treasure_hunt_legend_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<TreasureHuntLegendViewTag> = TreasureHuntLegendViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The three resource tags report strings that begin with www_resources_, which no type name
     * contains.
     */
    object ResourcesViewTag : ViewTag("www_resources_categories_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<ResourcesViewTag> = ResourcesViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object ResourceCategoryViewTag : ViewTag("www_resources_items_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<ResourceCategoryViewTag> = ResourceCategoryViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object ResourceHtmlViewTag : ViewTag("www_resources_html_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<ResourceHtmlViewTag> = ResourceHtmlViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * This type reports business_matching_list_view. The other entries whose type names begin with
     * PelraVan report strings that start with business_matching_.
     */
    object PelraVanViewTag : ViewTag("business_matching_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<PelraVanViewTag> = PelraVanViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object PelraVanChoosePersonViewTag : ViewTag("business_matching_attendees_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<PelraVanChoosePersonViewTag> = PelraVanChoosePersonViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * business_matching_new_meeting has no _view suffix, unlike the list and attendee entries in
     * the same group.
     */
    object PelraVanMeetingViewTag : ViewTag("business_matching_new_meeting") {
        @JvmField
        val CREATOR: Parcelable.Creator<PelraVanMeetingViewTag> = PelraVanMeetingViewTagCreator()

        /**
         * The block body returns the same 0 as the expression-bodied overrides elsewhere. The two
         * forms behave identically at runtime.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object QrCodeViewTag: ViewTag("qr_code_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<QrCodeViewTag> = QrCodeViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * qr_code_success_popup has no _view suffix, in contrast with qr_code_view just above.
     */
    object QrCodeSuccessPopupViewTag: ViewTag("qr_code_success_popup") {
        @JvmField
        val CREATOR: Parcelable.Creator<QrCodeSuccessPopupViewTag> = QrCodeSuccessPopupViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * This tag and BookingViewTag report strings ending in _component_view, a suffix no other tag
     * here uses except HelpDeskViewTag.
     */
    object TaxiViewTag: ViewTag("taxi_component_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<TaxiViewTag> = TaxiViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object TaxiOrderViewTag: ViewTag("taxi_order_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<TaxiOrderViewTag> = TaxiOrderViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object TaxiOrderSummaryViewTag: ViewTag("taxi_order_summary_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<TaxiOrderSummaryViewTag> = TaxiOrderSummaryViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The reported string is taxi_onboarding_view and does not follow the type name
     * ObvoNorViewTag.
     */
    object ObvoNorViewTag: ViewTag("taxi_onboarding_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<ObvoNorViewTag> = ObvoNorViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object BookingViewTag: ViewTag("booking_component_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingViewTag> = BookingViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The reported string is booking_new_reservation_view, which differs in wording from the type
     * name.
     */
    object BookingReservationViewTag: ViewTag("booking_new_reservation_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingReservationViewTag> = BookingReservationViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object BookingOnBoardingViewTag: ViewTag("booking_onboarding_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingOnBoardingViewTag> = BookingOnBoardingViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object ModeratorViewTag : ViewTag("moderator_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<ModeratorViewTag> = ModeratorViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object ExhibitorModeratorViewTag : ViewTag("exhibitor_moderator_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<ExhibitorModeratorViewTag> = ExhibitorModeratorViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The type name RenreRixViewTag is used as it stands. It reports moderator_coupons_view.
     */
    object RenreRixViewTag : ViewTag("moderator_coupons_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<RenreRixViewTag> = RenreRixViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object HelpDeskViewTag: ViewTag("help_desk_component_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<HelpDeskViewTag> = HelpDeskViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The reported string is lead_scan_list_view. The forms-list and edit-form entries below share
     * the lead_scan_ prefix, but NewLeadViewTag does not.
     */
    object TormeTorViewTag : ViewTag("lead_scan_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<TormeTorViewTag> = TormeTorViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // As with every tag, this writes 1 and nothing else. A reader must take back exactly
            // one int before any following data.
            out.writeInt(1)
        }
    }

    object NewLeadViewTag : ViewTag("new_lead_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<NewLeadViewTag> = NewLeadViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object TormeTorFormsListsViewTag : ViewTag("lead_scan_forms_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<TormeTorFormsListsViewTag> = TormeTorFormsListsViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object TormeTorEditFormViewTag : ViewTag("lead_scan_edit_form_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<TormeTorEditFormViewTag> = TormeTorEditFormViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object UserActionsDialogViewTag : ViewTag("user_actions_dialog_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<UserActionsDialogViewTag> = UserActionsDialogViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object LivioViewTag : ViewTag("livio_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<LivioViewTag> = LivioViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The reported string does not contain the type name PelbeNorViewTag. Look it up by the string
     * in the constructor call.
     */
    object PelbeNorViewTag : ViewTag("targi_specjal_list_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<PelbeNorViewTag> = PelbeNorViewTagCreator()

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The value 1 here is the same as in every other tag, so it says nothing about which
            // tag was written.
            out.writeInt(1)
        }
    }

    /**
     * Declared last, but its position has no effect on parcelling or on `when` exhaustiveness.
     * Both depend only on the object existing as a subclass of ViewTag.
     */
    object PelraVanOnBoardingViewTag : ViewTag("business_matching_onboarding_view") {
        @JvmField
        val CREATOR: Parcelable.Creator<PelraVanOnBoardingViewTag> = PelraVanOnBoardingViewTagCreator()

        override fun describeContents() = 0

        /**
         * The object holds no fields that are written, so this override stays the same however the
         * `tag` string is changed.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
}
