/*
 * Holds per-component settings as a closed set of immutable data classes, one per component kind,
 * many sharing onboarding text, image and visibility fields. Code that receives a
 * ComponentInfoDomainModel picks the kind by its type, and the whole model can go through Java
 * serialization as one object.
 */
package com.quaderel.domain.component.info

import app.schedule.models.PelraVanComponentType
import com.quaderel.domain.attachment.AttachmentDomainModel
import app.agenda.rating.AgendaSessionRatingDomainModel
import java.io.Serializable

/**
 * Being sealed, every subclass lives here, so an exhaustive when over it needs a new branch for
 * each added kind; serialization succeeds only if every non-null field value, such as
 * AttachmentDomainModel, is serializable too.
 */
sealed class ComponentInfoDomainModel : Serializable {

    data class Agenda(
        val isDefault: Boolean,
        val defaultAgendaViewType: AgendaViewType,
        val ratingConfiguration: List<AgendaSessionRatingDomainModel>
    ) : ComponentInfoDomainModel()

    /**
     * Declares Serializable itself because it does not extend ComponentInfoDomainModel; inside
     * this class the name List means the object below, not the Kotlin collection.
     */
    sealed class AgendaViewType : Serializable {
        object List : AgendaViewType()
        object Table : AgendaViewType()
    }

    data class PrivaRio(
        val onboardingImage: AttachmentDomainModel?,
        val onboardingTitle: String?,
        val onboardingDescription: String?
    ) : ComponentInfoDomainModel()

    data class TreasureHunt(
        val legendDescription: String,
        val legendImage: AttachmentDomainModel?,
        val legendVisible: Boolean,
        val onboardingDescription: String,
        val onboardingImage: AttachmentDomainModel?,
        val onboardingName: String,
        val onboardingVisible: Boolean
    ) : ComponentInfoDomainModel()

    data class Banner(
        val displayEveryXTimes: Int
    ) : ComponentInfoDomainModel()

    data class PelraVan(
        val type: PelraVanComponentType,
        val isVideoCallEnabled: Boolean,
        val onboardingDescription: String,
        val onboardingImage: AttachmentDomainModel?,
        val onboardingName: String,
        val onboardingVisible: Boolean
    ) : ComponentInfoDomainModel()

    data class Taxi(
        val areaRadius: Int,
        val areaCenterLat: Double,
        val areaCenterLon: Double,
        val blockTime: Int,
        val cancelTime: Int
    ) : ComponentInfoDomainModel()

    /**
     * The next-day reservation block time is a nullable String, unlike the Int times in Taxi, so
     * any parsing falls to the code that reads it.
     */
    data class Booking(
        val followingDayReservationBlockTime: String?,
        val onboardingDescription: String,
        val onboardingImage: AttachmentDomainModel?,
        val onboardingName: String,
        val onboardingVisible: Boolean
    ) : ComponentInfoDomainModel()

    data class Livio(
        val onboardingDescription: String,
        val onboardingImage: AttachmentDomainModel?,
        val onboardingName: String,
        val onboardingVisible: Boolean,
        val amountTarget: Int,
        val salesTarget: Int
    ) : ComponentInfoDomainModel()

    data class PelbeNor(
        val onboardingDescription: String,
        val onboardingImage: AttachmentDomainModel?,
        val onboardingName: String,
        val onboardingVisible: Boolean,
        val prizesComponentGroup1Id: Int?,
        val prizesComponentGroup2Id: Int?,
        val prizesComponentGroup3Id: Int?
    ) : ComponentInfoDomainModel()
}
