/*
 * Holds per-component settings read from JSON, one data class per kind of component, with each
 * JSON key bound to a property by Gson's @SerializedName. The sealed parent lets a when over it
 * cover every variant. Because the parent carries no type key of its own, the code that parses a
 * payload has to pick the subclass. Each variant inherits java.io.Serializable from the parent.
 * Nullable properties mark keys a payload may leave out, and the same four onboarding keys recur
 * in several variants.
 */
package com.quaderel.domain.component.info

import com.google.gson.annotations.SerializedName
import java.io.Serializable

sealed class ComponentInfoSerialized : Serializable {

    /**
     * agenda_view_type is kept as a raw Int and isDefault as a plain flag; nothing here gives
     * meaning to the number, so that is left to whatever reads defaultAgendaViewType.
     */
    data class Agenda(
        @SerializedName("default_agenda")
        val isDefault: Boolean,
        @SerializedName("agenda_view_type")
        val defaultAgendaViewType: Int,
        @SerializedName("ratings_session")
        val ratingConfiguration: List<AgendaSessionRatingComponentInfo>,
    ) : ComponentInfoSerialized()

    /**
     * These keys are logo_image, title and description rather than the onboarding_ prefixed keys
     * used by TreasureHunt, PelraVan, Booking, Livio and PelbeNor, so the same kind of onboarding
     * data comes from different keys in this variant.
     */
    data class PrivaRio(
        @SerializedName("logo_image")
        val onboardingImage: AttachmentComponentInfo?,
        @SerializedName("title")
        val onboardingTitle: String?,
        @SerializedName("description")
        val onboardingDescription: String?,
    ) : ComponentInfoSerialized()

    /**
     * Every property here is declared non-null, unlike the onboarding fields of PelraVan,
     * Booking, Livio and PelbeNor, so code reading a payload without these keys can hit a null
     * at first use rather than at parsing.
     */
    data class TreasureHunt(
        @SerializedName("legend_description")
        val legendDescription: String,
        @SerializedName("legend_image")
        val legendImage: AttachmentComponentInfo,
        @SerializedName("legend_show")
        val legendVisible: Boolean,
        @SerializedName("onboarding_description")
        val onboardingDescription: String,
        @SerializedName("onboarding_image")
        val onboardingImage: AttachmentComponentInfo,
        @SerializedName("onboarding_name")
        val onboardingName: String,
        @SerializedName("onboarding_show")
        val onboardingVisible: Boolean,
    ) : ComponentInfoSerialized()

    /**
     * The single Int from display_every_x_times is stored as sent; this class checks no range, so
     * zero or negative values pass through unchanged.
     */
    data class Banner(
        @SerializedName("display_every_x_times")
        val displayEveryXTimes: Int,
    ) : ComponentInfoSerialized()

    /**
     * type holds business_matching_type as a plain String rather than an enum, so any value the
     * payload sends is accepted. onboardingVisible is Boolean?, so a missing onboarding_show reads
     * as null, which callers can tell apart from false.
     */
    data class PelraVan(
        @SerializedName("business_matching_type")
        val type: String,
        @SerializedName("is_video_call_enabled")
        val isVideoCallEnabled: Boolean,
        @SerializedName("onboarding_description")
        val onboardingDescription: String?,
        @SerializedName("onboarding_image")
        val onboardingImage: AttachmentComponentInfo?,
        @SerializedName("onboarding_name")
        val onboardingName: String?,
        @SerializedName("onboarding_show")
        val onboardingVisible: Boolean?,
    ) : ComponentInfoSerialized()

    /**
     * The area centre arrives as latitude and longitude strings that callers must turn into
     * numbers themselves; the radius, block and cancel times are Ints whose units are not fixed
     * here.
     */
    data class Taxi(
        @SerializedName("area_radius")
        val areaRadius: Int,
        @SerializedName("area_center_lat")
        val areaCenterLat: String,
        @SerializedName("area_center_lon")
        val areaCenterLon: String,
        @SerializedName("block_time")
        val blockTime: Int,
        @SerializedName("cancel_time")
        val cancelTime: Int,
    ) : ComponentInfoSerialized()

    /**
     * followingDayReservationBlockTime keeps the raw String from the payload, and this class does
     * no parsing or checking of its format.
     */
    data class Booking(
        @SerializedName("following_day_reservation_block_time")
        val followingDayReservationBlockTime: String?,
        @SerializedName("onboarding_description")
        val onboardingDescription: String?,
        @SerializedName("onboarding_image")
        val onboardingImage: AttachmentComponentInfo?,
        @SerializedName("onboarding_name")
        val onboardingName: String?,
        @SerializedName("onboarding_show")
        val onboardingVisible: Boolean?,
    ) : ComponentInfoSerialized()

    /**
     * Both targets are nullable Ints, so a payload may carry either target, both, or neither.
     */
    data class Livio(
        @SerializedName("sales_target")
        val salesTarget: Int?,
        @SerializedName("amount_target")
        val amountTarget: Int?,
        @SerializedName("onboarding_description")
        val onboardingDescription: String?,
        @SerializedName("onboarding_image")
        val onboardingImage: AttachmentComponentInfo?,
        @SerializedName("onboarding_name")
        val onboardingName: String?,
        @SerializedName("onboarding_show")
        val onboardingVisible: Boolean?,
    ) : ComponentInfoSerialized()

    /**
     * Each prizes group has its own nullable id under its own key, so an absent group reads as
     * null in its slot rather than shortening a list.
     */
    data class PelbeNor(
        @SerializedName("prizes_component_group_1_id")
        val prizesComponentGroup1Id: Int?,
        @SerializedName("prizes_component_group_2_id")
        val prizesComponentGroup2Id: Int?,
        @SerializedName("prizes_component_group_3_id")
        val prizesComponentGroup3Id: Int?,
        @SerializedName("onboarding_description")
        val onboardingDescription: String?,
        @SerializedName("onboarding_image")
        val onboardingImage: AttachmentComponentInfo?,
        @SerializedName("onboarding_name")
        val onboardingName: String?,
        @SerializedName("onboarding_show")
        val onboardingVisible: Boolean?,
    ) : ComponentInfoSerialized()
}
