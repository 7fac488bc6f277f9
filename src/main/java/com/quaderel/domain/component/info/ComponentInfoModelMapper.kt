/*
 * Turns a component's JSON additionalInfo string into a typed ComponentInfoDomainModel. Each
 * public getter calls getComponentInfoDomainModel, which picks a serialized class by
 * componentName, parses the JSON into it and passes the result to toComponentInfoDomainModel. That
 * method copies the fields into the matching domain subtype, adding defaults for some nullable
 * ones. Shared helpers convert attachments, agenda ratings, agenda view types and PelraVan modes.
 * Callers must use the getter that matches the component's name: a mismatched getter fails its
 * cast, and an unknown component name, rating type or PelraVan mode throws IllegalStateException.
 */
package com.quaderel.domain.component.info

import app.agenda.rating.AgendaSessionRatingAnswerDomainModel
import app.agenda.rating.AgendaSessionRatingDomainModel
import app.agenda.rating.AgendaSessionRatingType
import app.agenda.rating.AgendaSessionRatingTypeOption
import app.schedule.models.PelraVanComponentType
import app.schedule.models.MeetingsFilter
import app.schedule.models.SessionsFilter
import app.schedule.models.TimeslotsFilter
import com.google.gson.Gson
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel

/**
 * Holds no state of its own, and every parse builds a new Gson, so nothing carries over between
 * calls.
 */
object ComponentInfoModelMapper {

    /**
     * Works only for a component whose componentName is "AgendaComponent". Any other known name
     * produces a different subtype, and the checked cast below then throws ClassCastException. The
     * other getters follow the same rule for their own names.
     */
    fun getAgendaComponentInfo(
        component: ComponentDomainModel
    ): ComponentInfoDomainModel.Agenda {
        return getComponentInfoDomainModel(component) as ComponentInfoDomainModel.Agenda
    }

    fun getBannerComponentInfo(
        component: ComponentDomainModel
    ): ComponentInfoDomainModel.Banner {
        return getComponentInfoDomainModel(component) as ComponentInfoDomainModel.Banner
    }

    fun getBookingComponentInfo(
        component: ComponentDomainModel
    ): ComponentInfoDomainModel.Booking {
        return getComponentInfoDomainModel(component) as ComponentInfoDomainModel.Booking
    }

    fun getPelraVanComponentInfo(
        component: ComponentDomainModel
    ): ComponentInfoDomainModel.PelraVan {
        return getComponentInfoDomainModel(component) as ComponentInfoDomainModel.PelraVan
    }

    fun getLivioComponentInfo(
        component: ComponentDomainModel
    ): ComponentInfoDomainModel.Livio {
        return getComponentInfoDomainModel(component) as ComponentInfoDomainModel.Livio
    }

    fun getPrivaRioComponentInfo(
        component: ComponentDomainModel
    ): ComponentInfoDomainModel.PrivaRio {
        return getComponentInfoDomainModel(component) as ComponentInfoDomainModel.PrivaRio
    }

    fun getPelbeNorComponentInfo(
        component: ComponentDomainModel
    ): ComponentInfoDomainModel.PelbeNor {
        return getComponentInfoDomainModel(component) as ComponentInfoDomainModel.PelbeNor
    }

    fun getTaxiComponentInfo(
        component: ComponentDomainModel
    ): ComponentInfoDomainModel.Taxi {
        return getComponentInfoDomainModel(component) as ComponentInfoDomainModel.Taxi
    }

    fun getTreasureHuntComponentInfo(
        component: ComponentDomainModel
    ): ComponentInfoDomainModel.TreasureHunt {
        return getComponentInfoDomainModel(component) as ComponentInfoDomainModel.TreasureHunt
    }

    //region helpers

    private fun getComponentInfoDomainModel(
        component: ComponentDomainModel
    ): ComponentInfoDomainModel {

        // Dispatch uses the exact, case-sensitive componentName string. The branch decides which
        // serialized class Gson fills, so the JSON keys must match that class. For example,
        // "TaxiComponent" is parsed into ComponentInfoSerialized.Taxi and ends as
        // ComponentInfoDomainModel.Taxi. A name such as "taxiComponent" reaches the else branch
        // and throws.
        return when (component.componentName) {
            "AgendaComponent" -> {
                // Parsing runs before any mapping, so malformed JSON fails inside Gson with its
                // own exception before a domain model is built.
                val jsonObject = Gson().fromJson(
                    component.additionalInfo,
                    ComponentInfoSerialized.Agenda::class.java
                )
                toComponentInfoDomainModel(jsonObject)
            }
            "BannerComponent" -> {
                val jsonObject = Gson().fromJson(
                    component.additionalInfo,
                    ComponentInfoSerialized.Banner::class.java
                )
                toComponentInfoDomainModel(jsonObject)
            }
            "BookingComponent" -> {
                val jsonObject = Gson().fromJson(
                    component.additionalInfo,
                    ComponentInfoSerialized.Booking::class.java
                )
                toComponentInfoDomainModel(jsonObject)
            }
            "PelraVanComponent" -> {
                val jsonObject = Gson().fromJson(
                    component.additionalInfo,
                    ComponentInfoSerialized.PelraVan::class.java
                )
                toComponentInfoDomainModel(jsonObject)
            }
            "LivioComponent" -> {
                val jsonObject = Gson().fromJson(
                    component.additionalInfo,
                    ComponentInfoSerialized.Livio::class.java
                )
                toComponentInfoDomainModel(jsonObject)
            }
            "PrivaRioComponent" -> {
                val jsonObject = Gson().fromJson(
                    component.additionalInfo,
                    ComponentInfoSerialized.PrivaRio::class.java
                )
                toComponentInfoDomainModel(jsonObject)
            }
            "PelbeNorComponent" -> {
                val jsonObject = Gson().fromJson(
                    component.additionalInfo,
                    ComponentInfoSerialized.PelbeNor::class.java
                )
                toComponentInfoDomainModel(jsonObject)
            }
            "TaxiComponent" -> {
                val jsonObject = Gson().fromJson(
                    component.additionalInfo,
                    ComponentInfoSerialized.Taxi::class.java
                )
                toComponentInfoDomainModel(jsonObject)
            }
            "TreasureHuntComponent" -> {
                val jsonObject = Gson().fromJson(
                    component.additionalInfo,
                    ComponentInfoSerialized.TreasureHunt::class.java
                )
                toComponentInfoDomainModel(jsonObject)
            }
            else -> error("Can't parse additional info for this component.")
        }
    }

    /**
     * This when has no else branch and type-checks every serialized subtype. A new component kind
     * therefore needs a branch here as well as a name branch in getComponentInfoDomainModel.
     */
    private fun toComponentInfoDomainModel(
        componentInfo: ComponentInfoSerialized
    ): ComponentInfoDomainModel {
        return when (componentInfo) {
            is ComponentInfoSerialized.Agenda -> {
                ComponentInfoDomainModel.Agenda(
                    componentInfo.isDefault,
                    getAgendaViewType(componentInfo.defaultAgendaViewType),
                    toDomainAgendaSessionRating(componentInfo.ratingConfiguration)
                )
            }
            is ComponentInfoSerialized.Banner -> {
                ComponentInfoDomainModel.Banner(
                    componentInfo.displayEveryXTimes
                )
            }
            is ComponentInfoSerialized.Booking -> {
                // Missing onboarding text becomes an empty string and a missing visibility flag
                // becomes false, so these domain fields never hold null. The reservation block
                // time is copied as parsed.
                ComponentInfoDomainModel.Booking(
                    followingDayReservationBlockTime = componentInfo.followingDayReservationBlockTime,
                    onboardingDescription = componentInfo.onboardingDescription.orEmpty(),
                    onboardingImage = toDomainAttachment(componentInfo.onboardingImage),
                    onboardingName = componentInfo.onboardingName.orEmpty(),
                    onboardingVisible = componentInfo.onboardingVisible ?: false
                )
            }
            is ComponentInfoSerialized.PelraVan -> {
                // Same onboarding defaults as Booking. An unrecognised type string throws in
                // getDomainPelraVanType before the object is built.
                ComponentInfoDomainModel.PelraVan(
                    type = getDomainPelraVanType(componentInfo.type),
                    isVideoCallEnabled = componentInfo.isVideoCallEnabled,
                    onboardingDescription = componentInfo.onboardingDescription.orEmpty(),
                    onboardingImage = toDomainAttachment(componentInfo.onboardingImage),
                    onboardingName = componentInfo.onboardingName.orEmpty(),
                    onboardingVisible = componentInfo.onboardingVisible ?: false
                )

            }
            is ComponentInfoSerialized.Livio -> {
                // amountTarget falls back to 18000 and salesTarget to 30 when the JSON omits them
                // or sets them to null.
                ComponentInfoDomainModel.Livio(
                    onboardingDescription = componentInfo.onboardingDescription.orEmpty(),
                    onboardingImage = toDomainAttachment(componentInfo.onboardingImage),
                    onboardingName = componentInfo.onboardingName.orEmpty(),
                    onboardingVisible = componentInfo.onboardingVisible ?: false,
                    amountTarget = componentInfo.amountTarget ?: 18000,
                    salesTarget = componentInfo.salesTarget ?: 30
                )
            }
            is ComponentInfoSerialized.PrivaRio -> {
                // Unlike the other onboarding mappings, title and description are passed through
                // unchanged, with no orEmpty fallback.
                ComponentInfoDomainModel.PrivaRio(
                    onboardingImage = toDomainAttachment(componentInfo.onboardingImage),
                    onboardingTitle = componentInfo.onboardingTitle,
                    onboardingDescription = componentInfo.onboardingDescription
                )
            }
            is ComponentInfoSerialized.PelbeNor -> {
                // The three prize group ids are copied as they are, and no default is applied to
                // them.
                ComponentInfoDomainModel.PelbeNor(
                    onboardingDescription = componentInfo.onboardingDescription.orEmpty(),
                    onboardingImage = toDomainAttachment(componentInfo.onboardingImage),
                    onboardingName = componentInfo.onboardingName.orEmpty(),
                    onboardingVisible = componentInfo.onboardingVisible ?: false,
                    prizesComponentGroup1Id = componentInfo.prizesComponentGroup1Id,
                    prizesComponentGroup2Id = componentInfo.prizesComponentGroup2Id,
                    prizesComponentGroup3Id = componentInfo.prizesComponentGroup3Id,
                )
            }
            is ComponentInfoSerialized.Taxi -> {
                ComponentInfoDomainModel.Taxi(
                    areaRadius = componentInfo.areaRadius,
                    areaCenterLat = componentInfo.areaCenterLat.toDouble(),
                    areaCenterLon = componentInfo.areaCenterLon.toDouble(),
                    blockTime = componentInfo.blockTime,
                    cancelTime = componentInfo.cancelTime
                )
            }
            is ComponentInfoSerialized.TreasureHunt -> {
                ComponentInfoDomainModel.TreasureHunt(
                    legendDescription = componentInfo.legendDescription,
                    legendImage = toDomainAttachment(componentInfo.legendImage),
                    legendVisible = componentInfo.legendVisible,
                    onboardingDescription = componentInfo.onboardingDescription,
                    onboardingImage = toDomainAttachment(componentInfo.onboardingImage),
                    onboardingName = componentInfo.onboardingName,
                    onboardingVisible = componentInfo.onboardingVisible,
                )
            }
        }
    }

    /**
     * Keeps the input order and maps an empty list to an empty list. The last constructor argument
     * is always null here. An unknown type string in any entry throws, so no partial list is
     * returned.
     */
    private fun toDomainAgendaSessionRating(
        responses: List<AgendaSessionRatingComponentInfo>
    ): List<AgendaSessionRatingDomainModel> {
        return responses.map {
            AgendaSessionRatingDomainModel(
                it.id,
                it.componentId,
                toDomainAgendaSessionRatingType(it.type),
                it.order,
                it.title,
                toDomainAgendaSessionRatingAnswers(it.answers),
                null
            )
        }
    }

    /**
     * Null input returns null rather than an empty list, and an empty list maps to an empty list.
     * The answers keep their order values as parsed, with no sorting.
     */
    fun toDomainAgendaSessionRatingAnswers(
        answers: List<AgendaSessionRatingAnswerComponentInfo>?
    ): List<AgendaSessionRatingAnswerDomainModel>? {
        return answers?.map {
            AgendaSessionRatingAnswerDomainModel(
                it.id,
                it.agendaSessionRatingId,
                it.text,
                it.order
            )
        }
    }

    /**
     * Matches exact lowercase strings: "stars" gives STARS, while "Stars" or any other value
     * throws IllegalStateException.
     */
    fun toDomainAgendaSessionRatingType(
        ratingType: String
    ): AgendaSessionRatingType {
        return when (ratingType) {
            "open" -> AgendaSessionRatingTypeOption.OPEN_QUESTION
            "closed" -> AgendaSessionRatingTypeOption.CLOSED_QUESTION
            "stars" -> AgendaSessionRatingTypeOption.STARS
            else -> error("Unknown agenda session rating type.")
        }
    }

    /**
     * A null attachment maps to null. A missing thumbnail URL falls back to fileUrl. For example,
     * thumbnail200Url null with fileUrl "a.jpg" gives thumbnailUrlSmall "a.jpg". Missing metadata
     * becomes an empty content type, -1 for height and width, and 0.0 for size. meta itself is
     * read without a null check.
     */
    fun toDomainAttachment(
        attachmentResponse: AttachmentComponentInfo?
    ): AttachmentDomainModel? {
        return attachmentResponse?.let {
            AttachmentDomainModel(
                id = it.id,
                url = it.fileUrl,
                thumbnailUrlSmall = it.thumbnail200Url ?: it.fileUrl,
                thumbnailUrlBig = it.thumbnail750Url ?: it.fileUrl,
                contentType = it.meta.contentType ?: "",
                height = it.meta.height ?: -1,
                width = it.meta.width ?: -1,
                size = it.meta.size ?: 0.0
            )
        }
    }

    /**
     * 0 maps to List and 1 maps to Table. Every other value, such as 2 or -1, also falls back to
     * List instead of failing.
     */
    private fun getAgendaViewType(
        type: Int
    ): ComponentInfoDomainModel.AgendaViewType {
        return when (type) {
            0 -> ComponentInfoDomainModel.AgendaViewType.List
            1 -> ComponentInfoDomainModel.AgendaViewType.Table
            else -> ComponentInfoDomainModel.AgendaViewType.List
        }
    }

    /**
     * Each accepted mode maps to a singleton filter object, so the returned PelraVanComponentType
     * can be compared by identity.
     */
    private fun getDomainPelraVanType(
        mode: String
    ): PelraVanComponentType {
        // Unlike the agenda view type, an unknown mode throws, which makes
        // getPelraVanComponentInfo fail for the whole component.
        return when (mode) {
            "strict" -> TimeslotsFilter.INSTANCE
            "semi" -> SessionsFilter.INSTANCE
            "free" -> MeetingsFilter.INSTANCE
            else -> error("Unknown business matching component type.")
        }
    }

    //endregion
}
