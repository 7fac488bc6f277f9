package com.quaderel.data.mapper

import app.agenda2.AgendaSessionDomainModel
import app.agenda2.CalendarDay
import app.agenda.AgendaTagDB
import app.agenda.SessionWithFullDataDB
import app.agenda.tickets.AgendaSessionTicketDomainModel
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import androidx.core.graphics.ColorUtils
import app.jalvetec.JalveTecCategory
import event.badge.EventBadgeConfigDomainModel
import banners.BannerDomainModel
import booking.BookingFilterDomainModel
import booking.BookingPlaceDomainModel
import booking.BookingReservationDomainModel
import colors.ColorHelpers
import com.quaderel.data.database.model.jalvetec.AudioVisualDB
import com.quaderel.data.database.model.jalvetec.JalveTecCategoryDB
import com.quaderel.data.database.model.banner.BannerDB
import com.quaderel.data.database.model.booking.BookingReservationDB
import com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB
import com.quaderel.data.database.model.checkin.CheckInUserDB
import com.quaderel.data.database.model.checkin.EventBadgeConfigDB
import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.database.model.event.EventDayDB
import com.quaderel.data.database.model.bravano.ExhibitorContactPersonDB
import com.quaderel.data.database.model.bravano.ExhibitorContactUserDB
import com.quaderel.data.database.model.bravano.ExhibitorDB
import com.quaderel.data.database.model.bralavo.BralaVoChannelDB
import com.quaderel.data.database.model.tormetor.TormeTorDB
import com.quaderel.data.database.model.tormetor.TormeTorFormFieldDB
import com.quaderel.domain.forms.model.TormeTorFormFieldType
import com.quaderel.data.database.model.notification.NotificationDB
import com.quaderel.data.database.model.partners.PartnerDB
import com.quaderel.data.database.model.resources.ResourceDB
import com.quaderel.data.database.model.session.SessionDB
import com.quaderel.data.database.model.speaker.SpeakerDB
import com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB
import com.quaderel.data.database.model.user.UserDB
import com.quaderel.data.database.model.user.UserTagDB
import com.quaderel.domain.agenda.AgendaSessionDisplayDataDomainModel
import com.quaderel.domain.agenda.AgendaTagDomainModel
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel
import com.quaderel.domain.jalvetec.model.AudioVisualType
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterTagDomainModel
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.model.ComponentIconDomainModel
import com.quaderel.domain.consent.model.ConsentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.event.model.EventDisplayDataDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.bravano.model.ExhibitorContactPersonDomainModel
import com.quaderel.domain.bravano.model.ExhibitorTagDomainModel
import com.quaderel.domain.forms.model.CustomFormConfigModel
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel
import com.quaderel.domain.forms.model.CustomFormFieldModel
import com.quaderel.domain.tormetor.model.TormeTorDomainModel
import com.quaderel.domain.tormetor.model.TormeTorFormDomainModel
import com.quaderel.domain.notifications.NotificationDomainModel
import com.quaderel.domain.notifications.NotificationSubtype
import com.quaderel.domain.notifications.NotificationType
import com.quaderel.domain.quiz.QuizModeDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventAddonDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.user.UserGroupTagDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel
import com.quaderel.domain.venues.model.VenuesCategoryDomainModel
import dates.DateUtils
import app.db.AttachmentDb
import app.event.model.EventDisplayDataDb
import bravano.ExhibitorWithJoins
import app.exhibitor.items.ExhibitorDomainModel
import app.exhibitor.items.PersonItem
import app.exhibitor.items.UserItem
import app.velvelix.BralaVoChannelDomainModel
import app.velvelix.BralaVoCommentDomainModel
import app.telvidor.BralaVoCommentWithUser
import app.friends.EmptyStateItem
import app.friends.ListDividerItem
import app.friends.NoFilterItem
import app.friends.ListHeaderItem
import app.friends.ReceivedInvitationItem
import app.friends.SentInvitationItem
import interactivemap.EllipseShape
import interactivemap.EllipseShapeType
import interactivemap.InteractiveMapLocationModel
import interactivemap.PolygonShape
import interactivemap.PolygonShapeType
import interactivemap.RectangleShape
import interactivemap.RectangleShapeType
import friendinvitation.FriendInvitationWithUser
import app.data.tormetor.TormeTorFormWithFields
import interactivemap2.InteractiveMapLocationWithJoinsDB
import business.matching.models.PelraVanMeetingWithUsers
import app.model.paged.PagedUsersDomainModel
import partners2.PartnerDomainModel
import people.PersonListItem
import app.quiz2.QuizWithCounters
import quiz2.QuizListItem
import app.quiz.QuizDomainModel
import speaker.SpeakerWithSpeakerDetails
import app.speaker.models.SpeakerCategoryDomainModel
import app.ticket.holder.EventCheckInInsert
import app.ticket.holder.EventTicketReservationWithAddons
import app.tickets.BadgeData
import app.tickets.ContactItem
import app.tickets.Speaker
import app.user.db.PagedUsersDB
import app.user.db.UserWithUserDetailsDB
import venues.model.VenueWithCategoryDB

object DataModelMapper {

    /**
     * Produces one ContactItem per reservation, holding the mapped event display data, the mapped
     * reservation and an empty third list. Reservations are first collected event by event, in the
     * order each event first appears, but the final sort decides the result. Reservations with an
     * id above lowRangeId come first, then those at or below it, and each part is ascending by id,
     * because false sorts before true. Example: lowRangeId 10 and ids 5, 12, 8, 20 give 12, 20, 5,
     * 8. A null lowRangeId becomes -1, so every non-negative id lands in the first part and the
     * order is plain ascending id.
     */
    fun toDomainEventWithAllTickets(
        eventTicketReservations: List<EventTicketReservationWithAddons>,
        lowRangeId: Int?
    ) = eventTicketReservations.map {
        // Distinct event ids in first-seen order; each id then filters the full list again, so the
        // grouping makes one pass over all reservations per event.
        it.eventTicketReservation.eventDisplayData.id
    }.distinct().map { currentEventId ->
        eventTicketReservations.filter {
            it.eventTicketReservation.eventDisplayData.id == currentEventId
        }.map {
            ContactItem(
                toDomainEventDisplayData(it.eventTicketReservation.eventDisplayData),
                toDomainEventTicketReservation(it),
                listOf<Any>()
            )
        }
    }.flatten().sortedWith(
        compareBy(
            { it.eventTicketReservation.id <= (lowRangeId ?: -1) },
            { it.eventTicketReservation.id }
        )
    )

    /**
     * Builds a full exhibitor: row fields, mapped pictures, the contact list, tags, map locations
     * and attachments. eventId is used only to filter the profile tags of contact users.
     */
    fun toDomainExhibitorWithJoins(exhibitorWithJoinsDB: ExhibitorWithJoins, eventId: Int) =
        exhibitorWithJoinsDB.run {
            ExhibitorDomainModel(
                exhibitor.id,
                exhibitor.uuid,
                exhibitor.eventComponentId,
                exhibitor.vip,
                exhibitor.order,
                exhibitor.name,
                exhibitor.subname,
                exhibitor.description,
                exhibitor.forLoggedContact,
                exhibitor.phone,
                exhibitor.email,
                exhibitor.www,
                exhibitor.forLoggedSocialMedia,
                exhibitor.facebookProfile,
                exhibitor.twitterProfile,
                exhibitor.googleProfile,
                exhibitor.linkedProfile,
                exhibitor.youtubeProfile,
                exhibitor.instagramProfile,
                toDomainAttachment(exhibitor.pictureAttachment),
                toDomainAttachment(exhibitor.vipPictureAttachment),
                if (this.contactUsers.isEmpty()) {
                    // With no contact users, the persons keep their configured order. Once any
                    // contact user is joined, persons and users are merged and sorted by name, and
                    // the persons' own order no longer counts.
                    this.contactPersons.sortedWith(
                        compareBy { it.order }
                    ).map {
                        PersonItem(toDomainExhibitorContactPerson(it))
                    }
                } else {
                    // Merged list sorted by last name, then first name. compareBy places null keys
                    // before non-null ones, so entries without a last name lead the list. The
                    // this@run label names the ExhibitorWithJoins receiver, because inside apply
                    // the receiver is the list being filled.
                    arrayListOf<Any>().apply {
                        addAll(this@run.contactPersons.map {
                            PersonItem(toDomainExhibitorContactPerson(it))
                        })

                        addAll(this@run.contactUsers.map {
                            UserItem(toDomainExhibitorContactUser(it, eventId))
                        })
                    }.sortedWith(
                        compareBy<Any>(
                            { (it as? PersonItem)?.person?.lastName ?: (it as? UserItem)?.user?.lastName },
                            { (it as? PersonItem)?.person?.firstName ?: (it as? UserItem)?.user?.firstName }
                        )
                    )
                },
                exhibitor.tags.map {
                    ExhibitorTagDomainModel(
                        it.tagId,
                        it.colorHex,
                        it.title,
                        it.priority
                    )
                },
                interactiveMapLocations.map {
                    // Only id, map id and name come from the joined location. The shape is built
                    // from fixed values (-1 coordinates, angle and id, empty color, not
                    // transparent) and no bravano are attached, so no geometry is read here.
                    InteractiveMapLocationModel(
                        it.id,
                        it.interactiveMapId,
                        it.name,
                        RectangleShape(
                            Pair(-1f, -1f),
                            Pair(-1f, -1f),
                            -1f,
                            -1,
                            it.interactiveMapId,
                            "",
                            -1,
                            false
                        ),
                        emptyList()
                    )
                },
                exhibitor.videoCallUrl,
                exhibitor.promotionVideoUrl,
                attachments.map {
                    // Attachments here carry no thumbnails: both thumbnail urls are empty strings
                    // and height and width are -1. Id, url, content type and size come from the
                    // row.
                    AttachmentDomainModel(
                        it.id,
                        it.fileUrl,
                        "",
                        "",
                        it.contentType,
                        -1,
                        -1,
                        it.size
                    )
                },
                exhibitor.soldOut
            )
        }

    /**
     * Builds shallow bravano: contact list, tags, map locations and attachments are all left
     * empty.
     */
    fun toDomainBravano(
        bravano: List<ExhibitorDB>
    ) = arrayListOf<ExhibitorDomainModel>().apply {
        bravano.forEach {
            add(
                ExhibitorDomainModel(
                    it.id,
                    it.uuid,
                    it.eventComponentId,
                    it.vip,
                    it.order,
                    it.name,
                    it.subname,
                    it.description,
                    it.forLoggedContact,
                    it.phone,
                    it.email,
                    it.www,
                    it.forLoggedSocialMedia,
                    it.facebookProfile,
                    it.twitterProfile,
                    it.googleProfile,
                    it.linkedProfile,
                    it.youtubeProfile,
                    it.instagramProfile,
                    toDomainAttachment(it.pictureAttachment),
                    toDomainAttachment(it.vipPictureAttachment),
                    emptyList<Any>(),
                    emptyList<Any>(),
                    emptyList<Any>(),
                    it.videoCallUrl,
                    it.promotionVideoUrl,
                    emptyList<Any>(),
                    it.soldOut
                )
            )
        }
    }

    /**
     * Copies id, component id, name and default flag of each channel into a new list, keeping
     * input order.
     */
    fun toIBralaVoChannels(
        channelList: List<BralaVoChannelDB>
    ): ArrayList<BralaVoChannelDomainModel> {
        return arrayListOf<BralaVoChannelDomainModel>().apply {
            channelList.forEach {
                add(
                    BralaVoChannelDomainModel(
                        it.id,
                        it.componentId,
                        it.name,
                        it.isDefault
                    )
                )
            }
        }
    }

    /**
     * Converts one map location and its bravano. Only the first shape row is used.
     */
    fun toDomainExhibitorMapLocation(
        location: InteractiveMapLocationWithJoinsDB
    ) = location.let {
        // An empty shape list makes first() throw NoSuchElementException.
        val shape = it.shape.first()
        InteractiveMapLocationModel(
            it.location.id,
            it.location.interactiveMapId,
            it.location.name,
            when (shape.type) {
                RectangleShapeType -> {
                    RectangleShape(
                        Pair(shape.center!!.x, shape.center!!.y),
                        Pair(shape.size!!.x, shape.size!!.y),
                        shape.angle!!,
                        shape.id,
                        shape.interactiveMapLocationId,
                        shape.color,
                        shape.thickness,
                        shape.isTransparent
                    )
                }
                EllipseShapeType -> {
                    EllipseShape(
                        Pair(shape.center!!.x, shape.center!!.y),
                        Pair(shape.radius!!.x, shape.radius!!.y),
                        shape.angle!!,
                        shape.id,
                        shape.interactiveMapLocationId,
                        shape.color,
                        shape.thickness,
                        shape.isTransparent
                    )
                }
                PolygonShapeType -> {
                    // Each stored point becomes an (x, y) pair in stored order, and that order is
                    // the order in which the polygon's vertices are listed.
                    PolygonShape(
                        shape.points!!
                            .map { pos -> Pair(pos.x, pos.y) },
                        shape.id,
                        shape.interactiveMapLocationId,
                        shape.color,
                        shape.thickness,
                        shape.isTransparent
                    )
                }
                else -> throw IllegalStateException("Unknown shape type " + shape.type)
            },
            toDomainBravano(it.bravano)
        )
    }

    /**
     * The numeric id is turned into a string; every other field, including responses, is passed
     * through as read.
     */
    fun toDomainTormeTor(
        tormeTor: TormeTorDB
    ) = tormeTor.run {
        TormeTorDomainModel(
            id.toString(),
            email,
            firstName,
            lastName,
            position,
            company,
            country,
            biography,
            phoneNumber,
            facebookUrl,
            twitterUrl,
            linkedInUrl,
            instagramUrl,
            youtubeUrl,
            componentId,
            whatIOffer,
            whatINeed,
            createdAtTimestamp,
            updatedAtTimestamp,
            responses
        )
    }

    /**
     * Builds a form from its row and field rows; form.id must not be null, or !! throws. Every
     * field starts with no value and required set to false. Checkbox and information fields get
     * empty link maps, no expandable section and empty button and description texts. The when has
     * no else branch, so every value of TormeTorFormFieldType needs a branch here for the code to
     * compile.
     */
    fun toDomainTormeTorForm(
        model: TormeTorFormWithFields
    ) = TormeTorFormDomainModel(
        model.form.id!!,
        model.form.componentId,
        model.form.order,
        model.form.title,
        model.form.isDefault,
        model.form.isDraft,
        model.form.formConfig,
        model.fields.map { field ->
            when (field.type) {
                // The first six arguments follow the layout used throughout this object: string
                // field id, numeric id, current value, order, label and required flag.
                TormeTorFormFieldType.TEXT -> CustomFormFieldDomainModel.Text(
                    field.fieldId,
                    field.id,
                    null,
                    field.order,
                    field.label,
                    false
                )

                TormeTorFormFieldType.CHECKBOX -> CustomFormFieldDomainModel.Checkbox(
                    field.fieldId,
                    field.id,
                    null,
                    field.order,
                    field.label,
                    false,
                    emptyMap(),
                    false,
                    "",
                    "",
                    emptyMap()
                )

                TormeTorFormFieldType.STARS -> CustomFormFieldDomainModel.Stars(
                    field.fieldId,
                    field.id,
                    null,
                    field.order,
                    field.label,
                    false
                )

                TormeTorFormFieldType.INFORMATION -> CustomFormFieldDomainModel.Information(
                    field.fieldId,
                    field.id,
                    null,
                    field.order,
                    field.label,
                    false,
                    emptyMap(),
                    false,
                    "",
                    "",
                    emptyMap()
                )
            }
        }
    )

    /**
     * Type and subtype strings are matched against each enum's value, and anything unmatched
     * becomes UNKNOWN instead of failing. Event display data is mapped only when present.
     */
    fun toDomainNotification(
        notification: NotificationDB
    ) = notification.run {
        NotificationDomainModel(
            id,
            NotificationType.values().firstOrNull {
                it.value == this.type
            } ?: NotificationType.UNKNOWN,
            NotificationSubtype.values().firstOrNull {
                it.value == this.subtype
            } ?: NotificationSubtype.UNKNOWN,
            targetType,
            targetId,
            deepLink,
            iconUrl,
            title,
            message,
            readAt,
            createdAtTimestamp,
            eventDisplayData?.let { toDomainEventDisplayData(it) }
        )
    }

    fun toDomainPartner(
        partnerDB: PartnerDB
    ) = partnerDB.run {
        PartnerDomainModel(
            id,
            partnersCategoryId,
            order,
            name,
            subname,
            description,
            forLoggedContact,
            phone,
            email,
            www,
            forLoggedSocialMedia,
            facebookProfile,
            twitterProfile,
            googleProfile,
            linkedProfile,
            youtubeProfile,
            instagramProfile,
            toDomainAttachment(pictureAttachment)
        )
    }

    /**
     * Keeps input order and returns an ArrayList, so callers receive a mutable list.
     */
    fun toDomainPartners(
        partners: List<PartnerDB>
    ) = arrayListOf<PartnerDomainModel>().apply {
        partners.forEach { add(toDomainPartner(it)) }
    }

    /**
     * Each resource row maps one to one, raw css and html included, keeping input order.
     */
    fun toDomainResources(
        resources: List<ResourceDB>
    ) = arrayListOf<ResourceDomainModel>().apply {
        resources.forEach {
            add(
                ResourceDomainModel(
                    it.id,
                    it.title,
                    it.order,
                    it.resourcesCategoryId,
                    it.resourceType,
                    it.url,
                    it.css,
                    it.html,
                    it.createdAt,
                    it.updatedAt
                )
            )
        }
    }

    /**
     * Maps a check-in row. Checked-in state, QR code and ticket name come from the row, while
     * email and external uuid are null, vip is false and filter tags are empty. Group tags are
     * copied as UserGroupTagDomainModel; profile tags are not passed here.
     */
    fun toDomainCheckInUser(
        user: CheckInUserDB
    ) = UserDomainModel(
        id = user.id,
        firstName = user.firstName,
        lastName = user.lastName,
        email = null,
        qrCode = user.qrCode,
        checkedIn = user.checkedIn,
        vip = false,
        externalUuid = null,
        avatarAttachment = toDomainAttachment(user.avatarAttachment),
        position = user.position,
        company = user.company,
        userGroupTags = user.groupTags.map {
            UserGroupTagDomainModel(
                it.id,
                it.colorHex,
                it.title,
                it.priority
            )
        },
        ticketName = user.ticketName,
        pelraVanFilterTags = emptyList()
    )

    fun toDomainUser(
        user: UserDB,
        eventId: Int?
    ) = UserDomainModel(
        id = user.id,
        firstName = user.firstName,
        lastName = user.lastName,
        email = null,
        qrCode = user.qrCode,
        checkedIn = false,
        vip = false,
        externalUuid = null,
        avatarAttachment = toDomainAttachment(user.avatarAttachment),
        position = user.position,
        company = user.company,
        tags = toDomainProfileTags(user.tags, eventId),
        pelraVanFilterTags = user.pelraVanFilterTags.map {
            toDomainFilterTag(it)
        }
    )

    fun toDomainVenues(
        venuesWithCategoryDB: List<VenueWithCategoryDB>
    ) = venuesWithCategoryDB.map {
        VenueDomainModel(
            it.venue.id,
            it.venue.venuesCategoryId,
            it.venue.name,
            it.venue.websiteUrl,
            it.venue.address,
            it.venue.latitude.toDouble(),
            it.venue.longitude.toDouble(),
            it.venue.description,
            toDomainAttachment(it.venue.headerImage),
            VenuesCategoryDomainModel(
                it.category.id,
                it.category.componentId,
                it.category.name,
                it.category.order
            ),
            it.venue.pinHex,
            it.venue.iconHex,
            ComponentIconDomainModel(
                it.venue.icon.uuid,
                it.venue.icon.url
            ),
            it.venue.iconBackgroundHex,
            it.venue.deepLink
        )
    }

    /**
     * The numeric id becomes a string, and the trailing list is always empty.
     */
    private fun toDomainExhibitorContactPerson(
        exhibitorContactPersonDB: ExhibitorContactPersonDB
    ) = exhibitorContactPersonDB.run {
        ExhibitorContactPersonDomainModel(
            toDomainAttachment(pictureAttachment),
            id.toString(),
            firstName,
            lastName,
            // The contact person's row keeps only a description; it is shown as the position.
            description,
            null,
            email,
            phone,
            facebookProfile,
            linkedProfile,
            listOf<Any>()
        )
    }

    fun toDomainProfileTags(
        userTagsDB: List<UserTagDB>?,
        eventId: Int?
    ) = userTagsDB?.filter {
        it.eventId == eventId
    }?.map {
        ProfileTagDomainModel(
            it.id,
            it.title,
            it.priority,
            it.colorHex,
            it.eventId
        )
    } ?: emptyList()

    /**
     * Builds a flat display list. Invitations whose type equals NoFilterItem.INSTANCE become
     * ReceivedInvitationItem entries after a ListHeaderItem. Then invitations whose type equals
     * EmptyStateItem.INSTANCE become SentInvitationItem entries after a ListDividerItem. A section
     * and its marker are left out when the section is empty, and invitations of any other type are
     * dropped. Each user comes from the first joined user row, so an invitation without one throws
     * NoSuchElementException.
     */
    fun toInvitationItems(friendInvitations: List<FriendInvitationWithUser>): ArrayList<Any> {
        val invitationItems = arrayListOf<Any>()
        val receivedInvitations = friendInvitations.filter { it.friendInvitation.type == NoFilterItem.INSTANCE }
        if (receivedInvitations.isNotEmpty()) {
            invitationItems.add(ListHeaderItem.INSTANCE)
            // Within a section, entries are ordered by first name, then last name, then id, so
            // people with equal names still get a fixed order.
            val receivedInvitationItems = receivedInvitations.map {
                val friend = toDomainUserBasic(it.user.first())

                ReceivedInvitationItem(friend)
            }.sortedWith(
                compareBy(
                    { it.user.firstName },
                    { it.user.lastName },
                    { it.user.id }
                )
            )

            invitationItems.addAll(receivedInvitationItems)
        }

        val sentInvitations = friendInvitations.filter { it.friendInvitation.type == EmptyStateItem.INSTANCE }
        if (sentInvitations.isNotEmpty()) {
            invitationItems.add(ListDividerItem.INSTANCE)

            val sentInvitationItems = sentInvitations.map {
                val friend = toDomainUserBasic(it.user.first())

                SentInvitationItem(friend)
            }.sortedWith(
                compareBy(
                    { it.user.firstName },
                    { it.user.lastName },
                    { it.user.id }
                )
            )

            invitationItems.addAll(sentInvitationItems)
        }

        return invitationItems
    }

    private fun toDomainAgendaSession(
        sessionDB: SessionDB,
        isDisplayAgendaSessionTime: Boolean,
        dateTimeFormat: String?,
        eventDay: EventDayDB
    ) = AgendaSessionDomainModel(
        sessionDB.id,
        sessionDB.agendaComponentId,
        sessionDB.name,
        sessionDB.description,
        sessionDB.timeStart,
        sessionDB.timeEnd,
        sessionDB.order,
        DateUtils.formatTimestamp(
            sessionDB.timeStart,
            isDisplayAgendaSessionTime,
            dateTimeFormat
        ),
        DateUtils.formatTimestamp(
            sessionDB.timeEnd,
            isDisplayAgendaSessionTime,
            dateTimeFormat
        ),
        sessionDB.registration,
        sessionDB.registrationLimit,
        sessionDB.nfc,
        sessionDB.alreNorEnabled,
        sessionDB.qrCode,
        emptyList(),
        emptyList(),
        null,
        emptyList(),
        toDomainAgendaTag(sessionDB.pathTag),
        toDomainAgendaTag(sessionDB.placeTag),
        CalendarDay(eventDay.id, eventDay.date),
        sessionDB.agendaRatingOn,
        false,
        sessionDB.videoCallUrl,
        sessionDB.attendButtonHidden
    )

    /**
     * Each element of model.users is cast to UserDB, so any other element type throws
     * ClassCastException. Users are mapped with a null eventId, which keeps only tags that have no
     * event.
     */
    fun toDomainUserPage(
        model: PagedUsersDB
    ) = PagedUsersDomainModel(
        model.allItems,
        model.users.mapTo(ArrayList()) {
            toDomainUser(it as UserDB, null)
        },
        model.hasMoreItems
    )

    /**
     * Marks which people start a new section. The key is "VIP" for VIP people and otherwise the
     * upper-cased first letter of the last name, and the first person seen with each key gets
     * true. Nothing is sorted here, so the input must already be in section order. Example: Adams,
     * Baker, Brown gives true, true, false. A non-VIP person with an empty last name throws,
     * because its first character is read.
     */
    fun toDomainPeopleListItems(
        people: List<IPerson>
    ): ArrayList<PersonListItem> {
        val personVip = "VIP"
        val headers = mutableSetOf<String>()
        // From here on, people refers to the mapped items and shadows the parameter.
        val people = people.map { person ->
            val value = if (person.isVip()) {
                personVip
            } else {
                person.lastName[0].uppercaseChar().toString()
            }

            when (value) {
                in headers -> PersonListItem(person, false)
                else -> {
                    headers.add(value)
                    PersonListItem(person, true)
                }
            }
        }

        // Copies the mapped items into an ArrayList to match the declared return type.
        return arrayListOf<PersonListItem>().apply { addAll(people) }
    }

    /**
     * Groups by mode (quizzes, then surveys), sorted by title and then by order within each; a
     * header is set on the first quiz of each mode.
     */
    fun toQuizListItems(
        quizzesWithCounters: List<QuizWithCounters>
    ): ArrayList<QuizListItem> {
        // Mode names that already have a header; add returns true only for the first quiz of each
        // mode.
        val sectionHeaders = mutableSetOf<String?>()
        // Modes compare as raw strings, so "quiz" rows sort before "survey" rows.
        val quizList = quizzesWithCounters.sortedWith(
            compareBy({ it.quiz.mode }, { it.quiz.title }, { it.quiz.order })
        )

        // Any mode other than the two known strings stops the whole conversion with
        // IllegalStateException from error().
        return quizList.mapTo(ArrayList<QuizListItem>()) { quiz ->
            val quizModeDomain = when (quiz.quiz.mode) {
                "quiz" -> QuizModeDomainModel.QUIZZES
                "survey" -> QuizModeDomainModel.SURVEYS
                else -> error("Unknown Quiz mode.")
            }

            // Because the list is sorted by mode first, the one true per mode falls on that mode's
            // first item.
            val sectionHeader = when (sectionHeaders.add(quizModeDomain.name)) {
                true -> true
                else -> false
            }

            QuizListItem(
                QuizDomainModel(
                    quiz.quiz.id,
                    quiz.quiz.componentId,
                    quiz.quiz.order,
                    quiz.quiz.title,
                    quizModeDomain,
                    quiz.quiz.visibleResults,
                    quiz.quiz.questionCounter,
                    quiz.responseCounter,
                    quiz.quiz.isCompleted,
                    quiz.quiz.isFilled,
                    quiz.quiz.isLoginRequired
                ),
                sectionHeader
            )
        }
    }

    /**
     * Maps a speaker with optional details. When no details row is joined, every detail field is
     * null and tags become an empty list. Detail tags are mapped with event id 0. The value after
     * tags is always null and the last list is always empty.
     */
    fun toDomainSpeakerWithDetails(
        speakerDB: SpeakerWithSpeakerDetails
    ) = speakerDB.run {
        SpeakerDomainModel(
            speaker.id,
            speaker.speakerComponentId,
            speaker.uuid,
            speaker.firstName,
            speaker.lastName,
            speaker.position,
            speaker.company,
            toDomainAttachment(speaker.avatarAttachment),
            speaker.vip,
            speakerDetails?.biography,
            speakerDetails?.email,
            speakerDetails?.showPublicData,
            speaker.order,
            speakerDetails?.phone,
            speakerDetails?.tags?.map {
                ProfileTagDomainModel(
                    it.tagId,
                    it.title,
                    it.priority,
                    it.colorHex,
                    0
                )
            } ?: emptyList<Any>(),
            null,
            speakerDetails?.country,
            speakerDetails?.facebookProfile,
            speakerDetails?.twitterProfile,
            speakerDetails?.linkedInProfile,
            speakerDetails?.instagramProfile,
            speakerDetails?.youtubeProfile,
            emptyList<Any>()
        )
    }

    fun toDomainSpeaker(
        speakerDB: SpeakerDB
    ) = speakerDB.run {
        SpeakerDomainModel(
            id,
            speakerComponentId,
            uuid,
            firstName,
            lastName,
            position,
            company,
            toDomainAttachment(avatarAttachment),
            vip,
            null,
            null,
            null,
            order,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            emptyList<Any>()
        )
    }

    fun toDomainSpeakers(
        speakersDB: List<SpeakerDB>
    ) = arrayListOf<SpeakerDomainModel>().apply {
        speakersDB.forEach { add(toDomainSpeaker(it)) }
    }

    fun toDomainExhibitorContactUser(
        contactUser: ExhibitorContactUserDB,
        eventId: Int
    ) = contactUser.run {
        UserDomainModel(
            id = id,
            firstName = firstName,
            lastName = lastName,
            email = email,
            qrCode = "null",
            checkedIn = false,
            vip = false,
            externalUuid = null,
            showContactDetails = showContactDetails,
            avatarAttachment = toDomainAttachment(pictureAttachment),
            position = position,
            company = company,
            tags = toDomainProfileTags(tags, eventId),
            phoneNumber = phone,
            country = country,
            biography = biography,
            whatIOffer = whatIOffer,
            whatINeed = whatINeed,
            facebookProfile = facebookProfile,
            linkedInProfile = linkedInProfile,
            twitterProfile = twitterProfile,
            instagramProfile = instagramProfile,
            youtubeProfile = youtubeProfile,
            pelraVanFilterTags = emptyList()
        )
    }

    fun toDomainUserBasic(
        user: UserDB
    ) = user.run {
        UserDomainModel(
            id = id,
            firstName = firstName,
            lastName = lastName,
            email = null,
            qrCode = qrCode,
            checkedIn = false,
            vip = false,
            externalUuid = null,
            avatarAttachment = toDomainAttachment(avatarAttachment),
            position = position,
            company = company,
            tags = toDomainProfileTags(tags, null),
            pelraVanFilterTags = pelraVanFilterTags.map {
                toDomainFilterTag(it)
            }
        )
    }

    /**
     * Builds a config in the shape toLocalizedCustomFormFields reads: one field entry per row and
     * a label keyed "<fieldId>_label", all under the "en" locale only. The LinkedHashMap keeps
     * labels in row order. A repeated fieldId keeps the last label but still adds a second field
     * entry.
     */
    fun toCustomFormConfig(formFields: List<TormeTorFormFieldDB>): CustomFormConfigModel {
        val fields = ArrayList<CustomFormFieldModel>()
        val labels = LinkedHashMap<String, String>()
        formFields.forEach {
            labels["${it.fieldId}_label"] = it.label
            fields.add(
                CustomFormFieldModel(
                    it.fieldId,
                    it.order,
                    it.type.value
                )
            )
        }
        return CustomFormConfigModel(fields, mapOf("en" to labels))
    }

    fun toDomainUserDetails(
        user: UserWithUserDetailsDB
    ) = UserDomainModel(
        id = user.user.id,
        firstName = user.user.firstName,
        lastName = user.user.lastName,
        email = user.userDetails?.email,
        qrCode = user.user.qrCode,
        checkedIn = false,
        vip = false,
        showContactDetails = user.userDetails?.showContactDetails,
        avatarAttachment = toDomainAttachment(user.user.avatarAttachment),
        position = user.user.position,
        company = user.user.company,
        tags = user.user.tags?.map { tag ->
            ProfileTagDomainModel(
                tag.id,
                tag.title,
                tag.priority,
                tag.colorHex,
                tag.eventId
            )
        },
        phoneNumber = user.userDetails?.phoneNumber,
        country = user.userDetails?.country,
        biography = user.userDetails?.biography,
        whatIOffer = user.userDetails?.whatIOffer,
        whatINeed = user.userDetails?.whatINeed,
        facebookProfile = user.userDetails?.facebookUrl,
        linkedInProfile = user.userDetails?.linkedInUrl,
        twitterProfile = user.userDetails?.twitterUrl,
        instagramProfile = user.userDetails?.instagramProfile,
        youtubeProfile = user.userDetails?.youtubeProfile,
        externalUuid = user.userDetails?.externalUuid,
        pelraVanFilterTags = user.user.pelraVanFilterTags.map {
            toDomainFilterTag(it)
        }
    )

    // Prefers the localized value unless it is blank, otherwise falls back to the default locale
    private fun findLocalizedValue(
        key: String,
        defaultMap: Map<String, Any>,
        localeMap: Map<String, Any>
    ): Any? {
        // A value is valid if it is a non-blank string, or a list whose elements are all non-blank
        // strings. An empty list passes, because all() is true when there are no elements.
        // Numbers, maps and other types never pass, so for them the default is always used.
        fun Any?.isValid(): Boolean {
            return when (this) {
                null -> false
                is String -> !this.isBlank()
                is List<*> -> this.all { value ->
                    value is String && !value.isBlank()
                }
                else -> false
            }
        }

        var result: Any? = null

        // Example: a locale value of "  " and a default of "Name" for the same key returns "Name".
        localeMap[key]?.let { localeResult ->
            if (localeResult.isValid()) {
                result = localeResult
            }
        }

        if (result == null) {
            // The default is returned without a validity check, so it may be blank, or null when
            // the key is absent from both maps; callers decide how to handle that.
            result = defaultMap[key]
        }

        return result
    }

    /**
     * A null model gives null; otherwise the eight values are passed positionally to AttachmentDb.
     */
    fun toAttachmentDB(
        attachmentDomainModel: AttachmentDomainModel?
    ) = attachmentDomainModel?.run {
        AttachmentDb(
            id,
            url,
            thumbnailUrlSmall,
            thumbnailUrlBig,
            contentType,
            height,
            width,
            size
        )
    }

    fun toIBralaVoComment(commentWithUser: BralaVoCommentWithUser) = commentWithUser.run {
        BralaVoCommentDomainModel(
            this.comment.id,
            this.comment.threadId,
            toDomainUser(user, null),
            this.comment.message,
            this.comment.createdAtTimestamp,
            this.comment.updatedAtTimestamp,
            this.comment.isFetchedFromRemote
        )
    }

    /**
     * Turns consents into form fields: "text" consents become Information fields and "checkbox"
     * consents become Checkbox fields. Other display types map to null and are removed by
     * filterNotNull. The order is the consent's index in the full input, so dropped consents leave
     * gaps: text, radio, checkbox gives orders 0 and 2. Each kept field gets the consent's
     * versionNumber.
     */
    fun toCustomFormFields(
        consents: List<ConsentDomainModel>
    ) = consents.mapIndexed { index, consent ->
        when {
            consent.displayType == "text" -> {
                // A field is expandable exactly when consentConfigExpandable is present. Its
                // button text, text and placeholders then fill the last three arguments, which are
                // otherwise empty.
                val config = consent.displayConfig

                // The consent's id goes into the id slot, and the list index goes into the order
                // slot.
                CustomFormFieldDomainModel.Information(
                    consent.id.toString(),
                    consent.id,
                    null,
                    index,
                    config.text,
                    consent.required,
                    config.placeholders,
                    config.consentConfigExpandable != null,
                    config.consentConfigExpandable?.buttonText ?: "",
                    config.consentConfigExpandable?.text ?: "",
                    config.consentConfigExpandable?.placeholders ?: emptyMap()
                )
            }

            consent.displayType == "checkbox" -> {
                val config = consent.displayConfig

                // Same arguments as the text branch; only the resulting field type differs.
                CustomFormFieldDomainModel.Checkbox(
                    consent.id.toString(),
                    consent.id,
                    null,
                    index,
                    config.text,
                    consent.required,
                    config.placeholders,
                    config.consentConfigExpandable != null,
                    config.consentConfigExpandable?.buttonText ?: "",
                    config.consentConfigExpandable?.text ?: "",
                    config.consentConfigExpandable?.placeholders ?: emptyMap()
                )
            }

            else -> null
        }?.apply { versionNumber = consent.versionNumber }
    }.filterNotNull()

    /**
     * Builds display fields from a stored config and previously entered values. The language comes
     * from the system configuration, and only its part before a hyphen is used, lowercased:
     * "pt-BR" becomes "pt". The matching locale map is used when present, otherwise the "en" map.
     * Without an "en" map the result is empty, even when the language map exists. Unknown field
     * types are dropped.
     */
    fun toLocalizedCustomFormFields(
        config: CustomFormConfigModel,
        fields: Map<String, *>?
    ): List<CustomFormFieldDomainModel> {
        // Nothing can be built without both locales and fields.
        if (config.locales == null || config.fields == null) return listOf()

        val languageTag = when {
            // From API 24 the first entry of the locale list is the primary locale; older releases
            // expose only the single deprecated locale.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                Resources.getSystem().configuration.locales[0].language
            }

            else -> {
                @Suppress("DEPRECATION")
                Resources.getSystem().configuration.locale.language
            }
        }

        val locale = when (languageTag.contains("-")) {
            true -> languageTag.split("-", limit = 2)[0].lowercase()
            else -> languageTag.lowercase()
        }

        // A locale entry that is not a Map becomes null here, but the map's keys and values are
        // not type-checked by these casts.
        val defaultLocaleMap = config.locales?.get("en") as? Map<String, Any>
        val customLocaleMap = config.locales?.get(locale) as? Map<String, Any>
        val localeResultMap = customLocaleMap ?: defaultLocaleMap

        if (defaultLocaleMap == null || localeResultMap == null) {
            return emptyList()
        }

        // Every field needs a String label in one of the two maps. A missing label makes
        // findLocalizedValue return null, and the cast to String then throws, as it does for a
        // non-string label.
        return config.fields?.map { field ->
            val label = findLocalizedValue(
                "${field.id}_label",
                defaultLocaleMap,
                localeResultMap
            ) as String

            // Finds the entered value whose key equals field.id. A non-string value makes the cast
            // throw; a missing entry or a null map gives null.
            val value = fields?.firstNotNullOfOrNull { entry ->
                when (field.id == entry.key) {
                    true -> entry
                    else -> null
                }
            }?.value as String?

            when (field.type) {
                "text" -> {
                    // The numeric id is -1 for every field built here.
                    CustomFormFieldDomainModel.Text(
                        field.id,
                        -1,
                        value,
                        field.order,
                        label,
                        field.required
                    )
                }

                "stars" -> {
                    CustomFormFieldDomainModel.Stars(
                        field.id,
                        -1,
                        value,
                        field.order,
                        label,
                        field.required
                    )
                }

                "checkbox" -> {
                    // Checkbox extras are read from keys "<id>_substrings", "<id>_links",
                    // "<id>_collapsed_substrings", "<id>_collapsed_links", "<id>_button" and
                    // "<id>_collapsed_text_labels". A key that is missing or of the wrong type
                    // becomes empty. Each key falls back to "en" on its own, so a single field can
                    // mix languages.
                    val substrings = findLocalizedValue(
                        "${field.id}_substrings",
                        defaultLocaleMap,
                        localeResultMap
                    ) as? List<String> ?: emptyList()

                    val links = findLocalizedValue(
                        "${field.id}_links",
                        defaultLocaleMap,
                        localeResultMap
                    ) as? List<String> ?: emptyList()

                    val collapsedSubstrings = findLocalizedValue(
                        "${field.id}_collapsed_substrings",
                        defaultLocaleMap,
                        localeResultMap
                    ) as? List<String> ?: emptyList()

                    val collapsedLinks = findLocalizedValue(
                        "${field.id}_collapsed_links",
                        defaultLocaleMap,
                        localeResultMap
                    ) as? List<String> ?: emptyList()

                    // Substrings are paired with links by position. zip stops at the shorter list,
                    // and toMap keeps the last link for a repeated substring. Example: ["terms",
                    // "privacy"] with one link gives a map containing only "terms".
                    val markdownLinks = substrings.zip(links).toMap()
                    val expandableMarkdownLinks = collapsedSubstrings.zip(collapsedLinks).toMap()

                    val expandableTitle = findLocalizedValue(
                        "${field.id}_button",
                        defaultLocaleMap,
                        localeResultMap
                    ) as? String ?: ""

                    val expandableDescription = findLocalizedValue(
                        "${field.id}_collapsed_text_labels",
                        defaultLocaleMap,
                        localeResultMap
                    ) as? String ?: ""

                    // Expandable comes from the field config and is false when unset; the
                    // expandable title and description are filled in either way.
                    CustomFormFieldDomainModel.Checkbox(
                        field.id,
                        -1,
                        value,
                        field.order,
                        label,
                        field.required,
                        markdownLinks,
                        field.isExpandable ?: false,
                        expandableTitle,
                        expandableDescription,
                        expandableMarkdownLinks
                    )
                }

                "information" -> {
                    // Reads the same keys as the checkbox branch and builds an Information field
                    // from the same arguments.
                    val substrings = findLocalizedValue(
                        "${field.id}_substrings",
                        defaultLocaleMap,
                        localeResultMap
                    ) as? List<String> ?: emptyList()

                    val links = findLocalizedValue(
                        "${field.id}_links",
                        defaultLocaleMap,
                        localeResultMap
                    ) as? List<String> ?: emptyList()

                    val collapsedSubstrings = findLocalizedValue(
                        "${field.id}_collapsed_substrings",
                        defaultLocaleMap,
                        localeResultMap
                    ) as? List<String> ?: emptyList()

                    val collapsedLinks = findLocalizedValue(
                        "${field.id}_collapsed_links",
                        defaultLocaleMap,
                        localeResultMap
                    ) as? List<String> ?: emptyList()

                    val markdownLinks = substrings.zip(links).toMap()
                    val expandableMarkdownLinks = collapsedSubstrings.zip(collapsedLinks).toMap()

                    val expandableTitle = findLocalizedValue(
                        "${field.id}_button",
                        defaultLocaleMap,
                        localeResultMap
                    ) as? String ?: ""

                    val expandableDescription = findLocalizedValue(
                        "${field.id}_collapsed_text_labels",
                        defaultLocaleMap,
                        localeResultMap
                    ) as? String ?: ""

                    CustomFormFieldDomainModel.Information(
                        field.id,
                        -1,
                        value,
                        field.order,
                        label,
                        field.required,
                        markdownLinks,
                        field.isExpandable ?: false,
                        expandableTitle,
                        expandableDescription,
                        expandableMarkdownLinks
                    )
                }

                else -> null
            }
        }?.filterNotNull() ?: emptyList()
    }

    fun toDomainAgendaSessionWithFullData(
        sessionWithFullData: SessionWithFullDataDB,
        isDisplayAgendaSessionTime: Boolean,
        dateTimeFormat: String?
    ) = AgendaSessionDomainModel(
        sessionWithFullData.session.id,
        sessionWithFullData.session.agendaComponentId,
        sessionWithFullData.session.name,
        sessionWithFullData.session.description,
        sessionWithFullData.session.timeStart,
        sessionWithFullData.session.timeEnd,
        sessionWithFullData.session.order,
        DateUtils.formatTimestamp(
            sessionWithFullData.session.timeStart,
            isDisplayAgendaSessionTime,
            dateTimeFormat
        ),
        DateUtils.formatTimestamp(
            sessionWithFullData.session.timeEnd,
            isDisplayAgendaSessionTime,
            dateTimeFormat
        ),
        sessionWithFullData.session.registration,
        sessionWithFullData.session.registrationLimit,
        sessionWithFullData.session.nfc,
        sessionWithFullData.session.alreNorEnabled,
        sessionWithFullData.session.qrCode,
        sessionWithFullData.tickets.map { ticket ->
            AgendaSessionTicketDomainModel(
                ticket.id,
                ticket.agendaSessionId,
                ticket.name,
                ticket.description,
                ticket.price,
                ticket.quantity,
                ticket.ticketsLeft,
                ticket.currency
            )
        },
        sessionWithFullData.speakerCategories?.map { speakerCategory ->
            SpeakerCategoryDomainModel(
                speakerCategory.id,
                speakerCategory.order,
                speakerCategory.title,
                sessionWithFullData.speakers?.mapNotNull { speakerDb ->
                    sessionWithFullData.sessionSpeakerJoins?.firstOrNull { joinDb ->
                        joinDb.speakerCategoryId == speakerCategory.id &&
                            joinDb.speakerId == speakerDb.id
                    }?.let { joinDb ->
                        // Speakers are ordered by their category first, then by their place within it
                        SpeakerDB(
                            speakerDb.id,
                            speakerDb.speakerComponentId,
                            speakerDb.uuid,
                            (speakerCategory.order * 100) + joinDb.order,
                            speakerDb.firstName,
                            speakerDb.lastName,
                            speakerDb.vip,
                            speakerDb.position,
                            speakerDb.company,
                            speakerDb.avatarAttachment
                        )
                    }
                }?.sortedWith(
                    compareBy {
                        // Sorting by the combined order puts speakers of a lower category order
                        // first. Example: category order 2 and join order 5 give 205, which sorts
                        // after 105 from category 1 and before 210; this holds while join orders
                        // stay under 100. A speaker appears once for each category it has a join
                        // in, and speakers with no matching join are left out of that category.
                        it.order
                    }
                )?.map {
                    toDomainSpeaker(it)
                }.orEmpty(),
                speakerCategory.visibleInDetails,
                speakerCategory.visibleOnList
            )
        }.orEmpty(),
        sessionWithFullData.parentAgendaSession?.let {
            // A null parent stays null.
            toDomainAgendaSession(
                it,
                isDisplayAgendaSessionTime,
                dateTimeFormat,
                sessionWithFullData.eventDay
            )
        },
        sessionWithFullData.nestedAgendaSessions?.map {
            // A null list of nested sessions becomes an empty list.
            toDomainAgendaSession(
                it,
                isDisplayAgendaSessionTime,
                dateTimeFormat,
                sessionWithFullData.eventDay
            )
        }.orEmpty(),
        toDomainAgendaTag(sessionWithFullData.session.pathTag),
        toDomainAgendaTag(sessionWithFullData.session.placeTag),
        CalendarDay(sessionWithFullData.eventDay.id, sessionWithFullData.eventDay.date),
        sessionWithFullData.session.agendaRatingOn,
        sessionWithFullData.mySession != null,
        sessionWithFullData.session.videoCallUrl,
        sessionWithFullData.session.attendButtonHidden
    )

    /**
     * Badge data and session display data are optional and mapped only when present; the event
     * display data is always mapped.
     */
    fun toDomainAgendaSessionTicketReservation(
        dbModel: AgendaSessionTicketReservationDB
    ) = AgendaSessionTicketReservationDomainModel(
        dbModel.id,
        dbModel.reservationToken,
        dbModel.ticketName,
        dbModel.badgeData?.run {
            BadgeData(
                id,
                firstName,
                lastName,
                position,
                company
            )
        },
        dbModel.agendaSessionDisplayData?.run {
            AgendaSessionDisplayDataDomainModel(
                id,
                agendaComponentId,
                eventId,
                name,
                startTimestamp,
                endTimestamp,
                placeTag?.let { toDomainAgendaTag(it) }
            )
        },
        toDomainEventDisplayData(dbModel.eventDisplayData)
    )

    /**
     * Copies id, order, value, colour hex and event id unchanged.
     */
    private fun toDomainAgendaTag(
        tagDB: AgendaTagDB
    ) = AgendaTagDomainModel(
        tagDB.id,
        tagDB.order,
        tagDB.value,
        tagDB.hex,
        tagDB.eventId
    )

    /**
     * A null row gives null. The 200 and 750 thumbnail urls fill the two thumbnail slots in that
     * order.
     */
    fun toDomainAttachment(
        attachmentDb: AttachmentDb?
    ) = attachmentDb?.run {
        AttachmentDomainModel(
            attachmentId,
            fileUrl,
            thumbnail200Url,
            thumbnail750Url,
            contentType,
            height,
            width,
            size
        )
    }

    /**
     * Sorting by componentId and order first means id only breaks ties between equal keys.
     */
    fun toDomainAudioVisualCategories(
        categoriesDB: List<JalveTecCategoryDB>
    ): List<JalveTecCategory> {
        // Rows are mapped first and sorted afterwards, so input order only matters for rows that
        // are equal in all three keys.
        return categoriesDB.map {
            JalveTecCategory(
                it.id,
                it.componentId,
                it.name,
                it.order
            )
        }.sortedWith(
            compareBy(
                { it.componentId },
                { it.order },
                { it.id }
            )
        )
    }

    fun toDomainJalveTec(
        jalveTecDB: List<AudioVisualDB>
    ) = arrayListOf<AudioVisualDomainModel>().apply {
        for (it in jalveTecDB) {
            // Each row's type must match an AudioVisualType value. The first unknown type throws
            // IllegalArgumentException and no list is returned, even for rows already converted.
            // Output order follows the input.
            val audioVisualType = AudioVisualType.values().firstOrNull { audioVisualType ->
                audioVisualType.value == it.type
            } ?: throw IllegalArgumentException("Unknown AudioVisualType value!")

            add(
                AudioVisualDomainModel(
                    it.id,
                    it.title,
                    audioVisualType,
                    it.linkUrl,
                    toDomainAttachment(it.attachment),
                    it.order
                )
            )
        }
    }

    /**
     * Every banner needs an image: a null one makes !! throw NullPointerException, and the whole
     * mapping fails.
     */
    fun toDomainBanners(
        banners: List<BannerDB>
    ) = banners.map {
        BannerDomainModel(
            it.id,
            it.componentId,
            it.eventId,
            it.targetComponentId,
            it.order,
            it.title,
            it.placement,
            toDomainAttachment(it.image)!!,
            it.redirectUrl
        )
    }

    /**
     * Day, place and filter joins become CalendarDay, BookingPlaceDomainModel and
     * BookingFilterDomainModel; status is copied as stored.
     */
    fun toDomainBookingReservation(
        bookingReservationDB: BookingReservationDB
    ) = bookingReservationDB.run {
        BookingReservationDomainModel(
            id,
            componentId,
            bookingSessionId,
            timeStart,
            timeEnd,
            CalendarDay(day.dayId, day.date),
            BookingPlaceDomainModel(place.placeId, place.buildingName, place.roomName),
            BookingFilterDomainModel(filter.filterId, filter.name),
            status
        )
    }

    /**
     * Keeps input order, one reservation per row.
     */
    fun toDomainBookingReservations(
        reservations: List<BookingReservationDB>
    ) = arrayListOf<BookingReservationDomainModel>().apply {
        reservations.forEach { add(toDomainBookingReservation(it)) }
    }

    /**
     * The order folds group order and tag order into one number, so a single sort keeps groups
     * together. Example: groupOrder 3 and order 7 give 3007, which sorts before 4001 from group 4.
     * Groups stay apart while order stays under 1000.
     */
    fun toDomainFilterTag(
        filterTag: PelraVanFilterTagDB
    ) = filterTag.run {
        PelraVanFilterTagDomainModel(
            id,
            value,
            (groupOrder * 1000) + order,
            hex,
            pelraVanFilterGroupId,
            selected,
            eventId
        )
    }

    /**
     * Both users come from the first joined row on each side, so a meeting without a from or to
     * user row throws NoSuchElementException. The place tag is optional.
     */
    fun toDomainPelraVanMeeting(
        meetingWithUsersDB: PelraVanMeetingWithUsers
    ) = meetingWithUsersDB.meeting.run {
        PelraVanMeetingDomainModel(
            id,
            componentId,
            meetingSessionId,
            toDomainUserBasic(meetingWithUsersDB.fromUser.first()),
            toDomainUserBasic(meetingWithUsersDB.toUser.first()),
            status,
            startTimestamp,
            endTimestamp,
            message,
            place?.let {
                PelraVanPlaceTagDomainModel(
                    it.tagId,
                    it.colorHex,
                    it.title,
                    it.priority
                )
            },
            customPlaceName,
            pelraVanType
        )
    }

    fun toDomainPelraVanMeetings(
        meetingsWithUsersDB: List<PelraVanMeetingWithUsers>
    ) = arrayListOf<PelraVanMeetingDomainModel>().apply {
        meetingsWithUsersDB.forEach { add(toDomainPelraVanMeeting(it)) }
    }

    /**
     * Copies the component row and rebuilds its icon from uuid and url; additionalInfoJson is
     * passed through as stored.
     */
    fun toDomainComponent(
        dbComponent: ComponentDB
    ) = ComponentDomainModel(
        dbComponent.id,
        dbComponent.eventId,
        dbComponent.uuid,
        dbComponent.componentName,
        dbComponent.order,
        dbComponent.isDefault,
        dbComponent.isVisibleInApp,
        dbComponent.label,
        ComponentIconDomainModel(
            dbComponent.icon.uuid,
            dbComponent.icon.url
        ),
        dbComponent.additionalInfoJson
    )

    fun toDomainComponents(
        dbComponents: List<ComponentDB>
    ) = arrayListOf<ComponentDomainModel>().apply {
        // Keeps input order, one component per row.
        dbComponents.forEach { add(toDomainComponent(it)) }
    }

    /**
     * Copies the event row and derives the colour set from mainColor: the original, a light
     * variant from ColorHelpers, and a dark variant made by blending halfway to black.
     */
    fun toDomainEvent(
        event: EventDB
    ) = event.run {
        // Dark variant example: #FF8040 blended 50% with black gives channels 127, 64 and 32,
        // formatted as #7F4020. Masking with 0xffffff drops alpha, so the result is always six hex
        // digits. Color.parseColor throws IllegalArgumentException when mainColor cannot be
        // parsed.
        EventDomainModel(
            id,
            title,
            description,
            startDateTimestamp,
            endDateTimestamp,
            formattedDate,
            updatedAt,
            placeAddress,
            entranceWithTicket,
            hasUserTags,
            toDomainAttachment(logo),
            toDomainAttachment(banner),
            toDomainAttachment(mobileSideMenu),
            lat,
            lon,
            accessModeType,
            accessCodeRequired,
            qrCode,
            timezone,
            website,
            highlighted,
            facebookProfile,
            twitterProfile,
            linkedInProfile,
            instagramProfile,
            youtubeProfile,
            EventColorsDomainModel(
                mainColor,
                ColorHelpers.toLightColor(mainColor),
                String.format(
                    "#%06X",
                    ColorUtils.blendARGB(
                        Color.parseColor(mainColor),
                        Color.BLACK,
                        0.5f
                    ) and 0xffffff
                ),
                mainTextColor,
                sideMenuBackgroundColor,
                menuItemTextColor,
                selectedMenuItemTextColor,
                selectedMenuItemBackgroundColor
            )
        )
    }

    /**
     * Copies the badge configuration field by field; the last two values are always null.
     */
    fun toDomainEventBadgeConfig(
        config: EventBadgeConfigDB
    ) = config.run {
        EventBadgeConfigDomainModel(
            id,
            eventId,
            printerLabelSize,
            printerDeviceName,
            automaticPrinting,
            topText,
            topTextFontSize,
            topTextFontStyle,
            bottomText,
            bottomTextSize,
            bottomTextStyle,
            userNameFontSize,
            userNameFontStyle,
            userPositionFontSize,
            userPositionFontStyle,
            userCompanyFontSize,
            userCompanyFontStyle,
            qrCodeSize,
            updatedAt,
            isEnabled,
            userPositionVisible,
            userCompanyVisible,
            qrCodeVisible,
            userFirstNameVisible,
            userLastNameVisible,
            null,
            null
        )
    }

    fun toDomainEventDisplayData(
        dbModel: EventDisplayDataDb
    ) = EventDisplayDataDomainModel(
        dbModel.id,
        dbModel.appId,
        dbModel.title,
        dbModel.placeAddress,
        dbModel.startDate,
        dbModel.endDate,
        toDomainAttachment(dbModel.logoAttachment),
        dbModel.timezone,
        dbModel.entranceWithTicket
    )

    fun toDomainEvents(
        eventList: List<EventDB>
    ) = arrayListOf<EventDomainModel>().apply {
        eventList.forEach { add(toDomainEvent(it)) }
    }

    /**
     * Display data is always mapped and the badge only when present. Every addon becomes an id and
     * name pair, and the last list is always empty.
     */
    fun toDomainEventTicketReservation(
        dbModel: EventTicketReservationWithAddons
    ) = EventTicketReservationDomainModel(
        dbModel.eventTicketReservation.id,
        dbModel.eventTicketReservation.reservationToken,
        dbModel.eventTicketReservation.ticketName,
        dbModel.eventTicketReservation.eventDisplayData.let { displayDataDb ->
            toDomainEventDisplayData(displayDataDb)
        },
        dbModel.eventTicketReservation.badgeData?.run {
            BadgeData(
                id,
                firstName,
                lastName,
                position,
                company
            )
        },
        dbModel.eventAddons.map { addon ->
            EventAddonDomainModel(
                addon.id,
                addon.name
            )
        },
        emptyList()
    )

    fun toDomainTicketHolder(
        model: EventCheckInInsert
    ) = Speaker(
        toDomainCheckInUser(model.user),
        model.eventTicketReservationDomainModel
    )
}
