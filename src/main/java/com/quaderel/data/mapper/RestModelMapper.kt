/*
 * Turns REST response models into database row classes (the …DB and …Db types) and domain models
 * that callers store or display, with one public converter per kind of response. Converters for
 * single items feed the list and aggregate builders: toUserDB and the attachment, tag and
 * filter-tag helpers are reused by the meeting, inbox, friend, BralaVo and session builders.
 * Aggregate builders walk a nested response once per output list and return parallel lists of rows
 * bundled in an insert model, so related rows are linked by matching ids rather than by object
 * references. No state is shared between calls. Many nullable server fields are replaced here by
 * fixed defaults, while unknown status strings throw.
 */
package com.quaderel.data.mapper

import android.graphics.Color
import android.util.Log

import androidx.core.graphics.ColorUtils

import app.agenda.AgendaSessionDisplayData
import app.agenda.AgendaSessionInsertModel
import app.agenda.AgendaTagDB
import app.agenda.AlreNorPostWithUserDB
import app.checkin.PagedCheckInUsers
import app.data.booking.BookingDayDb
import app.data.booking.BookingFilterDb
import app.data.booking.BookingPlaceDb
import app.data.tormetor.TormeTorFormInsertModel
import app.db.AttachmentDb
import app.db.TagDb
import app.event.domain.PersonsSearchResultDomainModel
import app.event.model.EventDisplayDataDb
import app.telvidor.BralaVoCommentWithUser
import app.telvidor.BralaVoThreadWithUserAndCommentDB
import app.friends.EmptyStateItem
import app.friends.NoFilterItem
import app.inbox.model.InboxMessageWithUser
import app.inbox.model.InboxThreadWithUsersAndMessage
import app.inbox.model.PagedInboxThreads
import app.schedule.models.PelraVanTimeSlotDomainModel
import app.schedule.models.PelraVanComponentType
import app.ticket.holder.EventCheckInInsert
import app.ticket.holder.TicketBadgeData
import app.user.db.PagedUsersDB
import app.user.db.UserWithUserDetailsDB
import auth.body.LoginDomainModel
import business.matching.models.PelraVanFilterGroupsInsertModel
import business.matching.models.PelraVanMeetingsWithUsers
import com.google.gson.Gson
import com.quaderel.data.database.model.booking.BookingReservationDB
import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupComponentJoinDB
import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupDB
import com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB
import com.quaderel.data.database.model.pelravan.PelraVanMeetingDB
import com.quaderel.data.database.model.checkin.CheckInUserDB
import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.database.model.event.EventDayDB
import com.quaderel.data.database.model.event.UnavailabilityDB
import com.quaderel.data.database.model.bravano.ExhibitorDB
import com.quaderel.data.database.model.bralavo.BralaVoCommentDB
import com.quaderel.data.database.model.bralavo.BralaVoThreadDB
import com.quaderel.data.database.model.forms.FormDB
import com.quaderel.data.database.model.friend.FriendInvitationDB
import com.quaderel.data.database.model.inbox.InboxMessageDB
import com.quaderel.data.database.model.inbox.InboxThreadDB
import com.quaderel.data.database.model.inbox.InboxThreadUserJoinDB
import com.quaderel.data.database.model.tormetor.TormeTorDB
import com.quaderel.data.database.model.tormetor.TormeTorFormDB
import com.quaderel.data.database.model.tormetor.TormeTorFormFieldDB
import com.quaderel.data.database.model.notification.NotificationDB
import com.quaderel.data.database.model.privario.PrivaRioPhotoDB
import com.quaderel.data.database.model.session.AgendaSessionTicketDB
import com.quaderel.data.database.model.session.SessionAttachmentDB
import com.quaderel.data.database.model.session.SessionDB
import com.quaderel.data.database.model.session.AlreNorPostDB
import com.quaderel.data.database.model.speaker.SessionSpeakerJoinDB
import com.quaderel.data.database.model.speaker.SpeakerCategoryDB
import com.quaderel.data.database.model.speaker.SpeakerDB
import com.quaderel.data.database.model.speaker.SpeakerDetailsDB
import com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB
import com.quaderel.data.database.model.user.UserDB
import com.quaderel.data.database.model.user.UserDetailsDB
import com.quaderel.data.database.model.user.UserTagDB
import com.quaderel.data.rest.model.agenda.AgendaSessionAttachmentResponse
import com.quaderel.data.rest.model.agenda.AgendaSessionResponse
import com.quaderel.data.rest.model.agenda.AgendaTagResponse
import com.quaderel.data.rest.model.agenda.AlreNorPostResponse
import com.quaderel.data.rest.model.agenda.SpeakerCategoryResponse
import com.quaderel.data.rest.model.agenda.SpeakerSummaryResponse
import com.quaderel.data.rest.model.agenda.SpeakerToSpeakerCategoryResponse
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.attendees.PaginatedCheckInUsersResponse
import com.quaderel.data.rest.model.attendees.PaginatedUsersResponse
import com.quaderel.data.rest.model.auth.LoginResponse
import com.quaderel.data.rest.model.booking.BookingReservationResponse
import com.quaderel.data.rest.model.pelravan.PelraVanFilterGroupResponse
import com.quaderel.data.rest.model.pelravan.PelraVanFilterTagResponse
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingResponse
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingSuggestionResponse
import com.quaderel.data.rest.model.component.RestComponent
import com.quaderel.data.rest.model.consent.ConsentConfigPlaceholderResponse
import com.quaderel.data.rest.model.consent.ConsentResponse
import com.quaderel.data.rest.model.event.EventDisplayDataResponse
import com.quaderel.data.rest.model.event.EventListResponse
import com.quaderel.data.rest.model.event.EventResponse
import com.quaderel.data.rest.model.bravano.ExhibitorResponse
import com.quaderel.data.rest.model.bralavo.BralaVoCommentResponse
import com.quaderel.data.rest.model.bralavo.BralaVoThreadResponse
import com.quaderel.data.rest.model.forms.FormResponse
import com.quaderel.data.rest.model.friends.PendingInvitationsResponse
import com.quaderel.data.rest.model.inbox.InboxMessageResponse
import com.quaderel.data.rest.model.inbox.InboxThreadResponse
import com.quaderel.data.rest.model.inbox.InboxThreadsResponse
import com.quaderel.data.rest.model.tormetor.TormeTorFormResponse
import com.quaderel.data.rest.model.tormetor.TormeTorResponse
import com.quaderel.data.rest.model.notification.NotificationResponse
import com.quaderel.data.rest.model.privario.PrivaRioResponse
import com.quaderel.data.rest.model.speakers.SpeakerResponse
import com.quaderel.data.rest.model.tag.ProfileTagResponse
import com.quaderel.data.rest.model.tag.TagResponse
import com.quaderel.data.rest.model.taxi.TaxiDestinationResponse
import com.quaderel.data.rest.model.taxi.TaxiOrderResponse
import com.quaderel.data.rest.model.tickets.AgendaSessionTicketReservationResponse
import com.quaderel.data.rest.model.tickets.AgendaSessionTicketResponse
import com.quaderel.data.rest.model.tickets.BadgeDataResponse
import com.quaderel.data.rest.model.tickets.EventAddonResponse
import com.quaderel.data.rest.model.tickets.EventTicketReservationResponse
import com.quaderel.data.rest.model.tickets.TicketCheckInResponse
import com.quaderel.data.rest.model.treasurehunt.TreasureHuntTreasureResponse
import com.quaderel.data.rest.model.treasurehunt.TreasureHuntUserWithPointsResponse
import com.quaderel.data.rest.model.unavailability.UnavailabilityResponse
import com.quaderel.data.rest.model.user.UserEventCheckInResponse
import com.quaderel.data.rest.model.user.UserResponse
import com.quaderel.data.rest.model.user.UserSummaryResponse
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterTagDomainModel
import com.quaderel.domain.pelravan.model.PelraVanMeetingStatusDomainModel
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.model.ComponentIconDomainModel
import com.quaderel.domain.consent.model.ConsentConfigDomainModel
import com.quaderel.domain.consent.model.ConsentConfigExpandableDomainModel
import com.quaderel.domain.consent.model.ConsentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.event.model.EventDisplayDataDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.forms.model.CustomFormConfigModel
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel
import com.quaderel.domain.forms.model.TormeTorFormFieldType
import com.quaderel.domain.inbox.InboxMessageState
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.taxi.model.TaxiDestinationDomainModel
import com.quaderel.domain.tickets.model.EventAddonDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.user.UserGroupTagDomainModel

import colors.ColorHelpers

import dates.DateUtils

import friendinvitation.FriendInvitationsInsertModel

import org.joda.time.DateTime
import org.joda.time.Days

import speaker.SpeakerWithSpeakerDetails

import com.quaderel.domain.taxi.model.TaxiOrderDomainModel

import app.tickets.BadgeData
import app.tickets.TicketCheckIn

/**
 * Holds no fields, so the converters can be called in any order, and each result depends only on
 * its arguments and on the helpers it calls (DateUtils, ColorHelpers, DataModelMapper, Gson).
 */
internal object RestModelMapper {
    /**
     * Builds the stored event row. Nullable server fields get fixed defaults: description becomes
     * "", entranceWithTicket, hasUserTags and highlighted become false, and
     * sideMenuBackgroundColor becomes "#ffffff". formattedDate is rendered once here in the
     * event's own timezone, so it stays as rendered until the row is rebuilt from a new response.
     * The logo, side-menu and banner attachments go through toAttachmentDb, so a missing
     * attachment is stored as null.
     */
    fun toEventDB(eventResponse: EventResponse): EventDB {
        return EventDB(
            id = eventResponse.id,
            title = eventResponse.title,
            description = eventResponse.description ?: "",
            endDateTimestamp = DateUtils.toTimestamp(eventResponse.endDate),
            startDateTimestamp = DateUtils.toTimestamp(eventResponse.startDate),
            lat = eventResponse.latitude,
            lon = eventResponse.longitude,
            placeAddress = eventResponse.placeAddress,
            logo = eventResponse.logoAttachment.toAttachmentDb(),
            mobileSideMenu = eventResponse.mobileSideMenuAttachment.toAttachmentDb(),
            entranceWithTicket = eventResponse.entranceWithTicket ?: false,
            hasUserTags = eventResponse.hasUserTags ?: false,
            formattedDate = DateUtils.formatDateRange(
                startDate = eventResponse.startDate,
                endDate = eventResponse.endDate,
                timezoneId = eventResponse.timezone
            ),
            qrCode = eventResponse.qrCode,
            timezone = eventResponse.timezone,
            accessModeType = eventResponse.accessModeType,
            accessCodeRequired = eventResponse.accessCodeOn,
            mainColor = eventResponse.mainColor,
            mainTextColor = eventResponse.mainTextColor,
            selectedMenuItemBackgroundColor = eventResponse.selectedMenuItemBackgroundColor,
            selectedMenuItemTextColor = eventResponse.selectedMenuItemTextColor,
            sideMenuBackgroundColor = eventResponse.sideMenuBackgroundColor ?: "#ffffff",
            menuItemTextColor = eventResponse.menuItemTextColor,
            banner = eventResponse.bannerAttachment.toAttachmentDb(),
            website = eventResponse.websiteUrl,
            facebookProfile = eventResponse.facebookProfile,
            linkedInProfile = eventResponse.linkedInProfile,
            twitterProfile = eventResponse.twitterProfile,
            instagramProfile = eventResponse.instagramProfile,
            youtubeProfile = eventResponse.youtubeProfile,
            updatedAt = eventResponse.updatedAt,
            highlighted = eventResponse.highlighted ?: false
        )
    }

    /**
     * Maps every event through toEventDomainModel, skipping any event whose mapping throws
     * IllegalArgumentException, so one bad event does not fail the whole list. For example, a
     * mainColor of "#12" makes Color.parseColor throw, and that event is simply left out. The
     * returned list can therefore be shorter than eventsResponse.events. Exceptions of any other
     * type still propagate to the caller.
     */
    fun toDomainEventDomainModels(eventsResponse: EventListResponse): ArrayList<EventDomainModel> {
        return eventsResponse.events.mapNotNullTo(ArrayList()) {
            try {
                toEventDomainModel(it)
            } catch (e: IllegalArgumentException) {
                // Logs the exception together with the event's toString, so the skipped entry can
                // be identified in logcat.
                Log.e("EVENTS MAPPER", "$e $it")
                // Returning null from the mapNotNullTo lambda is what drops the event from the
                // result.
                null
            }
        }
    }

    internal fun toEventDomainModel(eventResponse: EventResponse): EventDomainModel {
        return EventDomainModel(
            id = eventResponse.id,
            title = eventResponse.title,
            description = eventResponse.description ?: "",
            dateUTC = DateUtils.toTimestamp(eventResponse.endDate),
            startDateUTC = DateUtils.toTimestamp(eventResponse.startDate),
            latitude = eventResponse.latitude,
            longitude = eventResponse.longitude,
            placeAddress = eventResponse.placeAddress,
            formattedDate = DateUtils.formatDateRange(
                startDate = eventResponse.startDate,
                endDate = eventResponse.endDate,
                timezoneId = eventResponse.timezone
            ),
            logoAttachment = eventResponse.logoAttachment.toNullableAttachmentDomainModel(),
            bannerAttachment = eventResponse.bannerAttachment.toNullableAttachmentDomainModel(),
            mobileSideMenuAttachment = eventResponse.mobileSideMenuAttachment.toNullableAttachmentDomainModel(),
            qrCode = eventResponse.qrCode,
            timezone = eventResponse.timezone,
            accessModeType = eventResponse.accessModeType,
            accessCodeOn = eventResponse.accessCodeOn,
            entranceWithTicket = eventResponse.entranceWithTicket ?: false,
            userTagsOn = eventResponse.hasUserTags ?: false,
            updatedAt = eventResponse.updatedAt,
            highlighted = eventResponse.highlighted ?: false,
            websiteUrl = eventResponse.websiteUrl,
            facebookProfile = eventResponse.facebookProfile,
            linkedInProfile = eventResponse.linkedInProfile,
            twitterProfile = eventResponse.twitterProfile,
            instagramProfile = eventResponse.instagramProfile,
            youtubeProfile = eventResponse.youtubeProfile,
            colors = EventColorsDomainModel(
                mainColor = eventResponse.mainColor,
                selectedMainColor = ColorHelpers.toLightColor(eventResponse.mainColor),
                // Main color blended halfway towards black, without alpha
                calendarColor = String.format(
                    "#%06X",
                    ColorUtils.blendARGB(Color.parseColor(eventResponse.mainColor), Color.BLACK, 0.5f) and 0xFFFFFF
                ),
                mainTextColor = eventResponse.mainTextColor,
                menuItemTextColor = eventResponse.menuItemTextColor,
                selectedMenuItemTextColor = eventResponse.selectedMenuItemTextColor,
                selectedMenuItemBackgroundColor = eventResponse.selectedMenuItemBackgroundColor,
                sideMenuBackgroundColor = eventResponse.sideMenuBackgroundColor ?: "#ffffff"
            )
        )
    }

    /**
     * Returns a pair of the reservation owner's check-in row (built by toCheckInUserDB) and the
     * domain reservation. The title uses the first value that is present: the reservation title,
     * then the event ticket name, then "". For example, a null title with ticket name "VIP" gives
     * "VIP". A null userCheckIns list becomes an empty list. The badge data here becomes
     * BadgeData, whereas toBadgeData builds TicketBadgeData.
     */
    fun toEventTicketReservation(eventTicketReservationResponse: EventTicketReservationResponse): EventCheckInInsert {
        return EventCheckInInsert(
            toCheckInUserDB(eventTicketReservationResponse.user),
            EventTicketReservationDomainModel(
                id = eventTicketReservationResponse.reservationId,
                token = eventTicketReservationResponse.reservationToken,
                eventDisplayData = eventTicketReservationResponse.eventDisplayData.let { eventDisplayData ->
                    EventDisplayDataDomainModel(
                        id = eventDisplayData.id,
                        appId = eventDisplayData.appId,
                        title = eventDisplayData.title,
                        placeAddress = eventDisplayData.placeAddress,
                        startDate = eventDisplayData.startDate,
                        endDate = eventDisplayData.endDate,
                        logoAttachment = eventDisplayData.logoAttachment?.toAttachmentDomainModel(),
                        timezone = eventDisplayData.timezone,
                        entranceWithTicket = eventDisplayData.entranceWithTicket ?: false,
                    )
                },
                title = eventTicketReservationResponse.title
                    ?: eventTicketReservationResponse.eventTicket?.name ?: "",
                eventAddons = eventTicketReservationResponse.eventAddons.filter {
                    it.name != null
                }.toDomainEventAddonDomainModels(),
                checkIns = eventTicketReservationResponse.userCheckIns?.toDomainTicketCheckIn()
                    .orEmpty(),
                badgeData = eventTicketReservationResponse.badgeData?.let { data ->
                    BadgeData(data.id, data.firstName, data.lastName, data.position, data.company)
                }
            )
        )
    }

    /**
     * Produces the stored display-data row, not a domain model. It is shared by
     * toAgendaSessionTicketReservationDB and toNotificationDB. A missing logo becomes null through
     * toAttachmentDb, and a null entranceWithTicket is stored as false.
     */
    fun toEventDisplayDataDomainModel(response: EventDisplayDataResponse): EventDisplayDataDb =
        EventDisplayDataDb(
            response.id,
            response.appId,
            response.title,
            response.placeAddress,
            response.startDate,
            response.endDate,
            response.logoAttachment.toAttachmentDb(),
            response.timezone,
            response.entranceWithTicket ?: false
        )

    /**
     * Builds a session ticket reservation row. The nested event display data is converted through
     * toEventDisplayDataDomainModel. The session display data is optional: when it is present, its
     * start and end strings are parsed by Joda DateTime straight into epoch milliseconds, its name
     * defaults to "", and its place tag is optional. The title uses the same fallback chain as the
     * event reservation: title, then ticket name, then "". The badge data goes through
     * toBadgeData, so null stays null.
     */
    fun toAgendaSessionTicketReservationDB(
        response: AgendaSessionTicketReservationResponse
    ): AgendaSessionTicketReservationDB =
        AgendaSessionTicketReservationDB(
            response.reservationId,
            toEventDisplayDataDomainModel(response.eventDisplayData),
            response.agendaSessionDisplayData?.let { displayData ->
                AgendaSessionDisplayData(
                    displayData.id,
                    displayData.agendaComponentId,
                    displayData.eventId,
                    displayData.name ?: "",
                    DateTime(displayData.timeStart).millis,
                    DateTime(displayData.timeEnd).millis,
                    displayData.placeTag?.let { toAgendaTagDomainModel(it) }
                )
            },
            response.badgeData.toBadgeData(),
            response.title ?: response.agendaSessionTicket?.name ?: "",
            response.reservationToken
        )

    /**
     * Builds the domain user for a check-in response. vip is fixed to false, externalUuid to null
     * and the filter tags to an empty list, so these values are not read from the response. Group
     * tags get priority 1, while profile tags from toProfileTagDomainModels get 0. A null
     * groupTags list leaves userGroupTags null rather than empty.
     */
    fun toUserDomainModel(userSummary: UserEventCheckInResponse): UserDomainModel =
        UserDomainModel(
            id = userSummary.id,
            firstName = userSummary.firstName,
            lastName = userSummary.lastName,
            qrCode = userSummary.qrCode,
            avatarAttachment = userSummary.picture.toNullableAttachmentDomainModel(),
            vip = false,
            externalUuid = null,
            position = userSummary.position,
            company = userSummary.company,
            tags = toProfileTagDomainModels(userSummary.tags),
            ticketName = userSummary.userTicketName,
            userGroupTags = userSummary.groupTags?.map { tag ->
                UserGroupTagDomainModel(
                    id = tag.id,
                    colorHex = tag.hex,
                    name = tag.value,
                    priority = 1
                )
            },
            checkedIn = userSummary.checkedIn,
            pelraVanFilterTags = emptyList()
        )

    /**
     * Builds the stored user row that most aggregates reuse: meetings, friend invitations, inbox
     * threads and messages, BralaVo threads and comments, and AlreNor posts. A null
     * pelraVanFilterTags list is stored as an empty list, and each tag goes through
     * toPelraVanFilterTagDB.
     */
    internal fun toUserDB(userSummary: UserSummaryResponse): UserDB {
        return UserDB(
            id = userSummary.id,
            firstName = userSummary.firstName,
            lastName = userSummary.lastName,
            qrCode = userSummary.qrCode,
            position = userSummary.position,
            company = userSummary.company,
            avatarAttachment = userSummary.picture.toAttachmentDb(),
            tags = toUserTagDBs(tagResponse = userSummary.tags),
            pelraVanFilterTags = userSummary.pelraVanFilterTags?.map { ff ->
                toPelraVanFilterTagDB(
                    response = ff
                )
            } ?: emptyList()
        )
    }

    /**
     * Builds the check-in list row. It keeps the checkedIn flag and ticket name, and stores group
     * tags through toUserTagDBs, where they get priority 0. Unlike toUserDB, it carries no profile
     * tags and no filter tags.
     */
    internal fun toCheckInUserDB(userSummary: UserEventCheckInResponse): CheckInUserDB {
        return CheckInUserDB(
            id = userSummary.id,
            firstName = userSummary.firstName,
            lastName = userSummary.lastName,
            qrCode = userSummary.qrCode,
            position = userSummary.position,
            company = userSummary.company,
            avatarAttachment = userSummary.picture.toAttachmentDb(),
            checkedIn = userSummary.checkedIn,
            ticketName = userSummary.userTicketName,
            groupTags = toUserTagDBs(userSummary.groupTags)
        )
    }

    /**
     * Splits one full profile into a UserDB and a UserDetailsDB that share the same user id, which
     * is how the two rows are paired. The response's instagramUrl and youtubeUrl go into the
     * instagramProfile and youtubeProfile columns. An externalUuid that is empty or whitespace,
     * such as "  ", is stored as null, so later checks only need to test for null.
     */
    fun toUserWithDetails(userResponse: UserResponse): UserWithUserDetailsDB {
        // The UserDB part here has the same shape as toUserDB's output, but it is built from
        // UserResponse, so changes to one need to be repeated in the other.
        return UserWithUserDetailsDB(
            UserDB(
                id = userResponse.id,
                firstName = userResponse.firstName,
                lastName = userResponse.lastName,
                qrCode = userResponse.qrCode,
                position = userResponse.position,
                company = userResponse.company,
                avatarAttachment = userResponse.picture.toAttachmentDb(),
                tags = toUserTagDBs(tagResponse = userResponse.tags),
                pelraVanFilterTags = userResponse.pelraVanFilterTags?.map { ff ->
                    toPelraVanFilterTagDB(ff)
                } ?: emptyList()
            ),
            UserDetailsDB(
                userId = userResponse.id,
                country = userResponse.country,
                biography = userResponse.biography,
                email = userResponse.email,
                phoneNumber = userResponse.phoneNumber,
                whatINeed = userResponse.whatINeed,
                whatIOffer = userResponse.whatIOffer,
                facebookUrl = userResponse.facebookUrl,
                twitterUrl = userResponse.twitterUrl,
                linkedInUrl = userResponse.linkedInUrl,
                instagramProfile = userResponse.instagramUrl,
                youtubeProfile = userResponse.youtubeUrl,
                showContactDetails = userResponse.showContactDetails,
                externalUuid = userResponse.externalUuid?.takeIf { it.isNotBlank() }
            )
        )
    }

    /**
     * A private overload chosen by its UserSummaryResponse parameter type. toPersonSearchResult
     * and the leaderboard use it. vip and externalUuid are fixed exactly as in the check-in
     * overload, but here the filter tags are mapped (null gives an empty list) and userGroupTags
     * is left unset.
     */
    private fun toUserDomainModel(userSummary: UserSummaryResponse): UserDomainModel =
        UserDomainModel(
            id = userSummary.id,
            firstName = userSummary.firstName,
            lastName = userSummary.lastName,
            qrCode = userSummary.qrCode,
            avatarAttachment = userSummary.picture.toNullableAttachmentDomainModel(),
            vip = false,
            externalUuid = null,
            position = userSummary.position,
            company = userSummary.company,
            tags = toProfileTagDomainModels(userSummary.tags),
            pelraVanFilterTags = userSummary.pelraVanFilterTags?.map { ff ->
                toPelraVanFilterTagDomainModel(ff)
            } ?: emptyList()
        )

    /**
     * Joins the country code and the number without a separator. For example, ("+48", "123456")
     * gives "+48123456", (null, "123456") gives "123456", and ("+48", " ") gives null. A blank
     * phone wins over any code.
     */
    internal fun toPhoneNumber(phoneCountryCode: String?, phone: String?): String? {
        // A missing or blank number yields null even when a country code is present, so a code is
        // never returned on its own.
        if (phone.isNullOrBlank()) return null

        return if (phoneCountryCode.isNullOrBlank()) {
            phone
        } else {
            phoneCountryCode + phone
        }
    }

    /**
     * Keeps the order of the response's users. The paging metadata is not carried into the search
     * result.
     */
    fun toPersonSearchResult(personSearchResponse: PaginatedUsersResponse) =
        PersonsSearchResultDomainModel(
            personSearchResponse.users.mapTo(ArrayList()) { user ->
                toUserDomainModel(userSummary = user)
            }
        )

    /**
     * Returns the total item count, the page's user rows in response order, and the isMore flag
     * that callers use to decide whether to request another page.
     */
    fun toUsersPage(response: PaginatedUsersResponse): PagedUsersDB =
        PagedUsersDB(
            response.meta.allItems,
            response.users.mapTo(ArrayList()) { userSummary ->
                toUserDB(userSummary = userSummary)
            },
            response.meta.isMore
        )

    /**
     * Same paging shape as toUsersPage, but the rows are check-in rows that keep the checkedIn
     * flag and the ticket name.
     */
    fun toCheckInUsersPage(response: PaginatedCheckInUsersResponse): PagedCheckInUsers =
        PagedCheckInUsers(
            response.meta.allItems,
            response.users.mapTo(ArrayList()) { userSummary ->
                toCheckInUserDB(userSummary = userSummary)
            },
            response.meta.isMore
        )

    /**
     * Preallocates the list to the input size and keeps the response order.
     */
    fun toExhibitorDBs(list: List<ExhibitorResponse>): ArrayList<ExhibitorDB> =
        list.mapTo(ArrayList(list.size)) { exhibitor ->
            toExhibitorDB(response = exhibitor)
        }

    /**
     * Null texts (name, subname, description, email, www) become "". The phone is joined by
     * toPhoneNumber and becomes "" when absent. A blank videoCallUrl is stored as null, while
     * promotionVideoUrl is copied as given. Tags go through toTagDBs, and both pictures may be
     * null.
     */
    internal fun toExhibitorDB(response: ExhibitorResponse): ExhibitorDB {
        return ExhibitorDB(
            id = response.id,
            uuid = response.uuid,
            eventComponentId = response.eventComponentId,
            vip = response.vip,
            order = response.order,
            name = response.name ?: "",
            subname = response.subname ?: "",
            description = response.description ?: "",
            forLoggedContact = response.forLoggedContact,
            phone = toPhoneNumber(response.phoneCountryCode, response.phone)
                ?: "",
            email = response.email ?: "",
            www = response.www ?: "",
            forLoggedSocialMedia = response.forLoggedSocialMedia,
            facebookProfile = response.facebookProfile,
            linkedProfile = response.linkedProfile,
            googleProfile = response.googleProfile,
            twitterProfile = response.twitterProfile,
            instagramProfile = response.instagramUrl,
            youtubeProfile = response.youtubeUrl,
            pictureAttachment = response.picture.toAttachmentDb(),
            vipPictureAttachment = response.vipPicture.toAttachmentDb(),
            tags = response.tags.toTagDBs(),
            videoCallUrl = response.videoCallUrl?.takeIf { it.isNotBlank() },
            promotionVideoUrl = response.promotionVideoUrl,
            soldOut = response.soldOut
        )
    }

    /**
     * note and rating start as "" and 0 on every mapped row, so these two columns never come from
     * the response. The answers list becomes a map from fieldId to answer; if a fieldId appears
     * twice, associate keeps the later answer. For example, [(3,"a"), (3,"b")] is stored as
     * {3="b"}.
     */
    fun toTormeTorDB(response: TormeTorResponse): TormeTorDB {
        return TormeTorDB(
            id = response.id,
            componentId = response.eventComponentId,
            userIdentityToken = response.userIdentityToken,
            email = response.email,
            firstName = response.firstName,
            lastName = response.lastName,
            position = response.position,
            company = response.company,
            country = response.country,
            biography = response.biography,
            phoneNumber = response.phoneNumber,
            whatIOffer = response.whatIOffer,
            whatINeed = response.whatINeed,
            facebookUrl = response.facebookUrl,
            twitterUrl = response.twitterUrl,
            linkedInUrl = response.linkedInUrl,
            instagramUrl = response.instagramUrl,
            youtubeUrl = response.youtubeUrl,
            createdAtTimestamp = DateUtils.toTimestamp(response.createdAt),
            updatedAtTimestamp = DateUtils.toTimestamp(response.updatedAt),
            note = "",
            rating = 0,
            responses = response.responses.associate { r ->
                r.fieldId to r.response
            },
        )
    }

    /**
     * Converts each form separately and concatenates the results into one flat forms list and one
     * flat fields list, so a single insert model covers every form in the input. An empty input
     * gives two empty lists.
     */
    fun toTormeTorFormsWithFields(list: List<TormeTorFormResponse>): TormeTorFormInsertModel {
        val forms = arrayListOf<TormeTorFormDB>()
        val fields = arrayListOf<TormeTorFormFieldDB>()
        list.forEach { response ->
            val formWithFields = response.toTormeTorFormWithFields()
            // The cast relies on toTormeTorFormWithFields filling its model with TormeTorFormDB
            // rows, which it does with listOf(form).
            @Suppress("UNCHECKED_CAST")
            forms.addAll(formWithFields.forms as List<TormeTorFormDB>)
            // Likewise, the fields list built by toTormeTorFormWithFields holds only
            // TormeTorFormFieldDB rows.
            @Suppress("UNCHECKED_CAST")
            fields.addAll(formWithFields.fields as List<TormeTorFormFieldDB>)
        }
        return TormeTorFormInsertModel(
            forms,
            fields
        )
    }

    /**
     * Produces exactly one form row plus one field row per field described in the form's JSON
     * config. The formConfig string is stored raw on the form row and is also parsed here to
     * derive the field rows. Each field row links to its form through tormeTorFormId.
     */
    private fun TormeTorFormResponse.toTormeTorFormWithFields(): TormeTorFormInsertModel {
        // This local holds false and is stored as isDraft, so forms built on this path are never
        // marked as drafts.
        val addedDuringSynchronisation = false
        val form: TormeTorFormDB = TormeTorFormDB(
            id = this.id,
            componentId = this.componentId,
            order = this.order,
            title = this.title,
            formConfig = this.formConfig,
            isDefault = this.default,
            isDraft = addedDuringSynchronisation,
            createdAtTimestamp = DateUtils.toTimestamp(this.createdAt),
            updatedAtTimestamp = DateUtils.toTimestamp(this.updatedAt),
        )
        // Gson parses formConfig into CustomFormConfigModel; malformed JSON makes Gson throw
        // JsonSyntaxException, which stops the whole toTormeTorFormsWithFields call. The parsed
        // config goes to DataModelMapper.toLocalizedCustomFormFields with null as its second
        // argument.
        val fields = DataModelMapper.toLocalizedCustomFormFields(
            Gson().fromJson(this.formConfig, CustomFormConfigModel::class.java), null
        ).mapTo(ArrayList()) {
                // The when has no else branch, so it compiles only while it covers every subtype
                // of CustomFormFieldDomainModel; adding a subtype there breaks compilation here
                // until a matching TormeTorFormFieldType is added. id is left null on each new
                // row.
                TormeTorFormFieldDB(
                    id = null,
                    fieldId = it.fieldId,
                    tormeTorFormId = this.id,
                    order = it.order,
                    label = it.label,
                    type = when (it) {
                        is CustomFormFieldDomainModel.Checkbox -> TormeTorFormFieldType.CHECKBOX
                        is CustomFormFieldDomainModel.Information -> TormeTorFormFieldType.INFORMATION
                        is CustomFormFieldDomainModel.Stars -> TormeTorFormFieldType.STARS
                        is CustomFormFieldDomainModel.Text -> TormeTorFormFieldType.TEXT
                    }
                )
            }
        // Wraps the single form in a list so the result has the same shape as the combined model
        // built in toTormeTorFormsWithFields.
        return TormeTorFormInsertModel(
            listOf(form),
            fields
        )
    }

    /**
     * Copies the token, refresh token and expiration date unchanged.
     */
    fun toAuthTokens(loginResponse: LoginResponse) = LoginDomainModel(
        loginResponse.token,
        loginResponse.refreshToken,
        loginResponse.expirationDate
    )

    /**
     * Returns three parallel lists: one group row per response, every filter tag from every group
     * flattened into one list, and one join row linking each group id to restComponentId. For
     * example, two groups with 3 and 2 tags give 2 group rows, 5 tag rows and 2 join rows. A null
     * question becomes "", and a null questionVisible becomes true.
     */
    fun toPelraVanFilterGroups(
        restComponentId: Int,
        list: List<PelraVanFilterGroupResponse>
    ): PelraVanFilterGroupsInsertModel {
        // Tags are collected first so that they can be converted in one pass, in group order and
        // then tag order.
        val filterTags = arrayListOf<PelraVanFilterTagResponse>()
        list.forEach { response ->
            filterTags.addAll(response.filterTags)
        }

        return PelraVanFilterGroupsInsertModel(
            list.mapTo(ArrayList()) { response ->
                PelraVanFilterGroupDB(
                    id = response.id,
                    eventId = response.eventId,
                    name = response.name,
                    order = response.order,
                    multiChoice = response.multiChoice,
                    required = response.required,
                    question = response.question ?: "",
                    questionVisible = response.questionVisible ?: true,
                )
            },
            filterTags.mapTo(ArrayList()) { response ->
                toPelraVanFilterTagDB(response)
            },
            list.mapTo(ArrayList()) { response ->
                PelraVanFilterGroupComponentJoinDB(
                    pelraVanFilterGroupId = response.id,
                    componentId = restComponentId
                )
            }
        )
    }

    /**
     * Copies order and groupOrder as separate columns, unlike the domain version below, which
     * merges them into one order value.
     */
    private fun toPelraVanFilterTagDB(response: PelraVanFilterTagResponse) =
        PelraVanFilterTagDB(
            id = response.id,
            pelraVanFilterGroupId = response.pelraVanFilterGroupId,
            value = response.value,
            order = response.order,
            groupOrder = response.groupOrder,
            hex = response.hex,
            selected = response.selected,
            eventId = response.eventId,
        )

    /**
     * Merges the two orders into one sort key, groupOrder × 1000 + order. For example, groupOrder
     * 2 with order 5 gives 2005, and groupOrder 3 with order 1 gives 3001, so all tags of group 2
     * sort before those of group 3 as long as each order stays below 1000.
     */
    internal fun toPelraVanFilterTagDomainModel(
        filterTag: PelraVanFilterTagResponse
    ) = PelraVanFilterTagDomainModel(
        id = filterTag.id,
        name = filterTag.value,
        order = filterTag.groupOrder * 1000 + filterTag.order,
        hex = filterTag.hex,
        pelraVanFilterGroupId = filterTag.pelraVanFilterGroupId,
        selected = filterTag.selected,
        eventId = filterTag.eventId
    )

    /**
     * Reverses the response list, then emits one meeting row per meeting and two user rows per
     * meeting, so n meetings give 2n users. The same user can therefore appear several times.
     * Statuses go through toPelraVanMeetingStatus, so one unknown status makes the whole call
     * throw. Missing start or end times stay null, messages are trimmed, and the place becomes a
     * tag row through toTagDb.
     */
    fun toPelraVanMeetings(
        list: List<PelraVanMeetingResponse>,
        pelraVanType: PelraVanComponentType
    ): PelraVanMeetingsWithUsers {
        // Meeting rows come out in reverse of the response order; the user list is reversed in the
        // same way below.
        return PelraVanMeetingsWithUsers(
            list.reversed().mapTo(ArrayList()) { response ->
                PelraVanMeetingDB(
                    id = response.id,
                    componentId = response.componentId,
                    meetingSessionId = response.pelraVanMeetingSessionId,
                    fromUserId = response.fromUser.id,
                    toUserId = response.toUser.id,
                    status = toPelraVanMeetingStatus(response.status),
                    startTimestamp = response.timeStart?.let { DateUtils.toTimestamp(it) },
                    endTimestamp = response.timeEnd?.let { DateUtils.toTimestamp(it) },
                    message = response.message?.trim(),
                    place = response.place?.toTagDb(),
                    customPlaceName = response.customPlaceName,
                    pelraVanType = pelraVanType
                )
            },
            arrayListOf<UserDB>().apply {
                // The from-user is added before the to-user for each meeting.
                list.reversed().forEach { response ->
                    add(toUserDB(response.fromUser))
                    add(toUserDB(response.toUser))
                }
            }
        )
    }

    /**
     * Converts a place tag into a TagDb, with the second constructor argument fixed at 0, the same
     * as in toTagDBs.
     */
    private fun TagResponse.toTagDb() =
        TagDb(
            id,
            0,
            value,
            hex
        )

    internal fun toPelraVanMeetingStatus(status: String): PelraVanMeetingStatusDomainModel =
        when (status) {
            "pending" -> PelraVanMeetingStatusDomainModel.Pending
            "accepted" -> PelraVanMeetingStatusDomainModel.Accepted
            "declined" -> PelraVanMeetingStatusDomainModel.Declined
            "rescheduled" -> PelraVanMeetingStatusDomainModel.Rescheduled
            else -> error("Unknown business matching invitation status.")
        }

    /**
     * Keeps an unavailability only when its start, converted to the event timezone, falls on one
     * of the given event days, and only when it ends after it starts. The matched day is used only
     * as a presence check; none of its fields reach the row. With an empty days list, every entry
     * is dropped.
     */
    fun toUnavailabilityDBs(
        response: List<UnavailabilityResponse>,
        days: List<EventDayDB>,
        eventTimezone: String,
        userDbId: Int
    ): ArrayList<UnavailabilityDB> {
        // Each entry is parsed in the event timezone so that the calendar-day comparison below
        // uses the event's local date.
        return response.map { ur ->
            val date = DateUtils.toDateTime(ur.from, eventTimezone)
            val day = days.find {
                // The day difference must be exactly 0, so the start has to fall on that calendar
                // day. Both sides are compared as calendar dates, so the time of day is ignored.
                Days.daysBetween(DateTime(it.date).toLocalDate(), DateTime(date).toLocalDate()).days == 0
            }
            // When no day matched, day is null, so this yields null and filterNotNull removes the
            // entry.
            day?.let {
                UnavailabilityDB(
                    id = ur.id,
                    eventId = userDbId,
                    fromTimestamp = DateUtils.toTimestamp(ur.from),
                    toTimestamp = DateUtils.toTimestamp(ur.to)
                )
            }
        }.filterNotNull().filterTo(ArrayList()) {
            // The comparison is strict, so an entry whose from equals its to is dropped along with
            // reversed ranges.
            it.fromTimestamp < it.toTimestamp
        }
    }

    /**
     * Flattens top-level sessions and their direct children into seven parallel lists that are
     * inserted together: sessions, event days, speakers, speaker categories, session–speaker
     * joins, attachments and tickets. Each list walks the sessions in the same order, a parent
     * followed by its children. Null names and descriptions become "", and a blank videoCallUrl
     * becomes null. Duplicate rows are not removed here, so the consumer has to cope with repeated
     * ids.
     */
    fun toSessionsAggregate(
        agendaSessionsResponse: List<AgendaSessionResponse>,
        speakerComponentIds: List<Int>
    ): AgendaSessionInsertModel {
        return AgendaSessionInsertModel(
            mutableListOf<AgendaSessionResponse>().apply {
                agendaSessionsResponse.forEach { response ->
                    add(response)
                    // Only one level is walked: children listed under a child session are not
                    // added.
                    val childSessions = response.agendaSessionChildren
                    if (childSessions != null) {
                        addAll(childSessions)
                    }
                }
            }.mapTo(ArrayList()) { response ->
                SessionDB(
                    id = response.id,
                    agendaComponentId = response.agendaComponentId,
                    eventId = response.eventId,
                    agendaSessionParentId = response.agendaSessionParentId,
                    name = response.name ?: "",
                    description = response.description ?: "",
                    timeStart = DateUtils.toTimestamp(response.timeStart),
                    timeEnd = DateUtils.toTimestamp(response.timeEnd),
                    order = response.order,
                    registration = response.registration,
                    registrationLimit = response.registrationLimit,
                    nfc = response.nfc,
                    alreNorEnabled = response.agendaDiscussionOn,
                    qrCode = response.qrCode,
                    pathTag = toAgendaTagDomainModel(response.pathTag),
                    placeTag = toAgendaTagDomainModel(response.placeTag),
                    eventDayId = response.day.id,
                    agendaRatingOn = response.agendaRatingOn,
                    videoCallUrl = response.videoCallUrl?.takeIf { it.isNotBlank() },
                    attendButtonHidden = response.attendButtonHidden
                )
            },
            arrayListOf<EventDayDB>().apply {
                // One day row is added per session, so three sessions on the same day produce
                // three rows with the same day id.
                agendaSessionsResponse.forEach { response ->
                    add(
                        EventDayDB(
                            id = response.day.id,
                            eventId = response.eventId,
                            date = response.day.date
                        )
                    )
                    // Child sessions add their own day rows, which can repeat the parent's day.
                    addAll(response.agendaSessionChildren?.map { r ->
                        EventDayDB(
                            id = r.day.id,
                            eventId = r.eventId,
                            date = r.day.date
                        )
                    } ?: emptyList())
                }
            },
            arrayListOf<SpeakerDB>().apply {
                // Speakers are mapped per session through toSpeakerSummaryDBs, so a speaker listed
                // on several sessions yields several rows.
                agendaSessionsResponse.forEach { response ->
                    addAll(response.speakers.toSpeakerSummaryDBs(speakerComponentIds, response.agendaComponentId))
                    response.agendaSessionChildren?.forEach { r ->
                        addAll(r.speakers.toSpeakerSummaryDBs(speakerComponentIds, r.agendaComponentId))
                    }
                }
            },
            arrayListOf<SpeakerCategoryDB>().apply {
                // Categories are collected for the parent and for each child in the same order.
                agendaSessionsResponse.forEach { response ->
                    addAll(response.speakerCategories.map { r -> r.toSpeakerCategoryDB() })
                    response.agendaSessionChildren?.forEach { r ->
                        addAll(r.speakerCategories.map { speakerCategory -> speakerCategory.toSpeakerCategoryDB() })
                    }
                }
            },
            arrayListOf<SessionSpeakerJoinDB>().apply {
                // Join rows use the id and agenda component of the session they are listed under,
                // which is how children get their own links.
                agendaSessionsResponse.forEach { response ->
                    addAll(
                        toSessionSpeakerJoinDBs(response.id, response.agendaComponentId, response.speakerToSpeakerCategory)
                    )
                    response.agendaSessionChildren?.forEach { r ->
                        addAll(toSessionSpeakerJoinDBs(r.id, r.agendaComponentId, r.speakerToSpeakerCategory))
                    }
                }
            },
            arrayListOf<SessionAttachmentDB>().apply {
                // External links become attachment rows with no content type or size; file
                // attachments follow and carry metadata from toSessionAttachmentDB.
                agendaSessionsResponse.forEach { response ->
                    addAll(response.sessionExternalLinks.map { r ->
                        SessionAttachmentDB(
                            id = r.id,
                            agendaSessionId = response.id,
                            name = r.title,
                            fileUrl = r.url,
                            contentType = null,
                            size = null
                        )
                    })
                    // The file attachments are added after the links for the same session.
                    addAll(response.sessionAttachments.map { r ->
                        toSessionAttachmentDB(r, response.id)
                    })
                    // Child sessions repeat the same steps as their parent, keyed by the child's
                    // own session id.
                    response.agendaSessionChildren?.forEach { r ->
                        addAll(r.sessionExternalLinks.map { l ->
                            SessionAttachmentDB(
                                id = l.id,
                                agendaSessionId = r.id,
                                name = l.title,
                                fileUrl = l.url,
                                contentType = null,
                                size = null
                            )
                        })
                        addAll(r.sessionAttachments.map { a -> toSessionAttachmentDB(a, r.id) })
                    }
                }
            },
            arrayListOf<AgendaSessionTicketDB>().apply {
                // Tickets keep their own agendaSessionId from the response, so nothing is
                // rewritten for children.
                agendaSessionsResponse.forEach { response ->
                    addAll(response.sessionTickets.map { r -> r.toAgendaSessionTicketDB() })
                    response.agendaSessionChildren?.forEach { r ->
                        addAll(r.sessionTickets.map { ticket -> ticket.toAgendaSessionTicketDB() })
                    }
                }
            }
        )
    }

    /**
     * Unlike link rows, a file attachment carries its content type and size from the response's
     * metadata.
     */
    private fun toSessionAttachmentDB(response: AgendaSessionAttachmentResponse, sessionDbId: Int) =
        SessionAttachmentDB(
            id = response.id,
            agendaSessionId = sessionDbId,
            name = response.fileName,
            fileUrl = response.fileUrl,
            contentType = response.meta.contentType,
            size = response.meta.size
        )

    /**
     * Produces one join row per speaker-to-category link, tagged with the given session and
     * component id so that the same speaker can sit in different categories on different sessions.
     */
    private fun toSessionSpeakerJoinDBs(
        sessionId: Int,
        componentDbId: Int,
        list: List<SpeakerToSpeakerCategoryResponse>
    ) = list.map { response ->
        SessionSpeakerJoinDB(
            speakerId = response.speakerId,
            sessionId = sessionId,
            speakerCategoryId = response.speakerCategoryId,
            componentId = componentDbId,
            order = response.order
        )
    }

    /**
     * Worked case with speakerComponentIds [4, 9] and agendaComponentId 3: speaker 7 from
     * component 4 keeps id 7 and component 4, while speaker 7 from component 12 becomes id 10007
     * with component 3. The shift keeps ids from unlisted components from overlapping those of
     * listed ones as long as the listed ids stay below 10000. The row id is the string form, such
     * as "10007".
     */
    private fun List<SpeakerSummaryResponse>.toSpeakerSummaryDBs(
        speakerComponentIds: List<Int>,
        agendaComponentId: Int
    ) = map { response ->
        // Speakers outside the known speaker components get an offset id
        val speakerId = if (speakerComponentIds.contains(response.speakerComponentId)) {
            response.id
        } else {
            response.id + 10000
        }

        // find returns the matching id itself when it is listed, so this is either the speaker's
        // own component or, when it is not listed, the agenda component.
        response.copy(
            id = speakerId,
            speakerComponentId = speakerComponentIds.find { it == response.speakerComponentId }
                ?: agendaComponentId
        ).toSpeakerSummaryDB()
    }

    /**
     * Null visibility flags default to true, so a category is shown unless the server turns it
     * off.
     */
    private fun SpeakerCategoryResponse.toSpeakerCategoryDB() =
        SpeakerCategoryDB(
            title = title,
            id = id,
            order = order,
            visibleOnList = this.visibleOnList ?: true,
            visibleInDetails = this.visibleInDetails ?: true
        )

    /**
     * A null name or description becomes "", and a null ticketsLeft is stored as -1.
     */
    internal fun AgendaSessionTicketResponse.toAgendaSessionTicketDB() =
        AgendaSessionTicketDB(
            id = id,
            agendaSessionId = agendaSessionId,
            name = name ?: "",
            description = description ?: "",
            price = price,
            quantity = quantity,
            ticketsLeft = ticketsLeft ?: -1,
            currency = currency
        )

    /**
     * Builds one user row and one invitation row for each person, keeping the same order in both
     * lists. Entries from pendingFriends get the type NoFilterItem.INSTANCE and entries from
     * requestedFriends get EmptyStateItem.INSTANCE; that type value is the only thing on the row
     * that tells the two groups apart. Someone listed in both groups yields two user rows and two
     * invitation rows.
     */
    fun toFriendInvitations(respones: PendingInvitationsResponse): FriendInvitationsInsertModel {
        val friendInvitations = arrayListOf<FriendInvitationDB>()

        val userDBs = arrayListOf<UserDB>()
        respones.pendingFriends.forEach { r ->
            userDBs.add(
                toUserDB(r)
            )
            friendInvitations.add(
                FriendInvitationDB(
                    userId = r.id,
                    type = NoFilterItem.INSTANCE
                )
            )
        }
        respones.requestedFriends.forEach { r ->
            userDBs.add(
                toUserDB(r)
            )
            friendInvitations.add(
                FriendInvitationDB(
                    userId = r.id,
                    type = EmptyStateItem.INSTANCE
                )
            )
        }

        // The invitations come first in the model, followed by the users they refer to by id.
        return FriendInvitationsInsertModel(
            friendInvitations,
            userDBs
        )
    }

    /**
     * iconUrl is fixed to "", so no icon comes from the response. A null readAt is stored as null,
     * and the server's dl field becomes deepLink. The optional event display data is converted
     * through toEventDisplayDataDomainModel.
     */
    fun toNotificationDB(response: NotificationResponse): NotificationDB {
        return NotificationDB(
            id = response.id,
            readAt = response.readAt?.let { DateUtils.toTimestamp(it) },
            type = response.notifyType,
            subtype = response.notifySubtype,
            targetType = response.targetType,
            targetId = response.targetId,
            deepLink = response.dl,
            iconUrl = "",
            title = response.title,
            message = response.message,
            createdAtTimestamp = DateUtils.toTimestamp(response.createdAt),
            eventDisplayData = response.eventDisplayData?.let { toEventDisplayDataDomainModel(it) }
        )
    }

    /**
     * Returns four parallel lists taken from the page: thread rows, one latest-message row per
     * thread, the users of every thread flattened together, and a thread–user join row per pair,
     * plus the isMore flag. Inside each lambda, the parameter named response shadows the function
     * parameter and stands for one thread. A user who is in two threads yields two user rows. The
     * isRead argument is passed to every thread row on the page.
     */
    fun toInboxThreadsPage(
        response: InboxThreadsResponse,
        isRead: Boolean
    ): PagedInboxThreads {
        return PagedInboxThreads(
            response.threads.mapTo(ArrayList()) { response ->
                response.toInboxThreadDB(
                    isRead = isRead
                )
            },
            response.threads.mapTo(ArrayList()) { response ->
                response.message.toInboxMessageDB(
                    threadId = response.id
                )
            },
            response.threads.flatMapTo(ArrayList()) { response ->
                response.users.map { r -> toUserDB(r) }
            },
            response.threads.flatMapTo(ArrayList()) { response ->
                response.users.map { r ->
                    InboxThreadUserJoinDB(
                        threadId = response.id,
                        userId = r.id,
                    )
                }
            },
            response.meta.isMore
        )
    }

    /**
     * Pairs the message row with its author's user row; the caller supplies the thread id because
     * it is not taken from the message response.
     */
    fun toInboxMessageWithUser(response: InboxMessageResponse, threadId: Int) =
        InboxMessageWithUser(
            response.toInboxMessageDB(threadId = threadId),
            toUserDB(response.user)
        )

    /**
     * Builds the same four parts as one entry of toInboxThreadsPage, but for a single thread and
     * with isRead fixed to false.
     */
    fun toInboxThreadAggregate(response: InboxThreadResponse): InboxThreadWithUsersAndMessage {
        return InboxThreadWithUsersAndMessage(
            response.toInboxThreadDB(isRead = false),
            response.users.mapTo(ArrayList()) { r -> toUserDB(r) },
            response.users.mapTo(ArrayList()) { r ->
                InboxThreadUserJoinDB(
                    threadId = response.id,
                    userId = r.id
                )
            },
            response.message.toInboxMessageDB(
                threadId = response.id,
            )
        )
    }

    /**
     * Both the read time and the local read time are taken from readAt.
     */
    private fun InboxThreadResponse.toInboxThreadDB(isRead: Boolean) = InboxThreadDB(
        id = id,
        name = name,
        createdAt = DateUtils.toTimestamp(createdAt),
        updatedAt = DateUtils.toTimestamp(updatedAt),
        readAt = readAt?.let { DateUtils.toTimestamp(it) },
        localReadAt = readAt?.let { DateUtils.toTimestamp(it) },
        isArchived = isRead
    )

    /**
     * Each message is stored with state SENT and keeps the server's tempId. Unlike the thread
     * timestamps, createdAt and updatedAt are copied as received instead of being passed through
     * DateUtils.
     */
    private fun InboxMessageResponse.toInboxMessageDB(threadId: Int) = InboxMessageDB(
        id = id,
        tempId = tempId,
        message = message,
        createdAt = createdAt,
        updatedAt = updatedAt,
        threadId = threadId,
        userId = user.id,
        state = InboxMessageState.SENT
    )

    /**
     * A null response gives null. Otherwise the thumbnails fall back to the full file URL, and
     * missing metadata becomes contentType "", height and width -1, and size 0.0. toAttachmentDb
     * and toAttachmentDomainModel apply the same defaults, so a change here needs to be repeated
     * in both.
     */
    internal fun AttachmentResponse?.toNullableAttachmentDomainModel(): AttachmentDomainModel? = this?.let { response ->
        AttachmentDomainModel(
            id = response.id,
            url = response.fileUrl,
            thumbnailUrlSmall = response.thumbnail200Url ?: response.fileUrl,
            thumbnailUrlBig = response.thumbnail750Url ?: response.fileUrl,
            contentType = response.meta.contentType ?: "",
            height = response.meta.height ?: -1,
            width = response.meta.width ?: -1,
            size = response.meta.size ?: 0.0,
        )
    }

    /**
     * The image attachment is required: a null image makes the !! throw NullPointerException, and
     * the photo is not mapped. The component id comes from the caller rather than from the
     * response.
     */
    fun toPrivaRioPhotoDB(privaRioResponse: PrivaRioResponse, componentId: Int) =
        PrivaRioPhotoDB(
            id = privaRioResponse.id,
            userId = privaRioResponse.user.id,
            componentId = componentId,
            createdAtTimestamp = DateUtils.toTimestamp(privaRioResponse.createdAt),
            likesCounter = privaRioResponse.likesCounter,
            imageAttachment = privaRioResponse.image.toAttachmentDb()!!,
            isLiked = privaRioResponse.likedByMe,
            isReported = privaRioResponse.reportedByMe
        )

    /**
     * The author is optional. Without a user, the post row's userId is null and the second element
     * of the pair is null. The response's question field becomes the post message.
     */
    fun toAlreNorPostWithUser(alreNorPost: AlreNorPostResponse): AlreNorPostWithUserDB {
        return AlreNorPostWithUserDB(
            AlreNorPostDB(
                postId = alreNorPost.id,
                sessionId = alreNorPost.agendaSessionId,
                userId = alreNorPost.user?.id,
                message = alreNorPost.question,
                createdAtTimestamp = DateUtils.toTimestamp(alreNorPost.createdAt),
                likesCount = alreNorPost.likes,
                isLiked = alreNorPost.likedByMe
            ),
            if (alreNorPost.user != null) {
                // The author is stored as a full user row so that the post can be shown together
                // with its user.
                toUserDB(alreNorPost.user)
            } else {
                null
            }
        )
    }

    /**
     * Only the first entry of lastComments is used: its id becomes lastCommentId and it is mapped
     * as the attached comment. An empty list leaves both null, and any later comments are ignored.
     * Null like and comment counters become 0. The thread row takes componentId as its channel id.
     */
    fun toBralaVoThreadWithComment(
        threadResponse: BralaVoThreadResponse,
        componentId: Int
    ): BralaVoThreadWithUserAndCommentDB {
        return BralaVoThreadWithUserAndCommentDB(
            BralaVoThreadDB(
                id = threadResponse.id,
                channelId = componentId,
                userId = threadResponse.userSummary.id,
                lastCommentId = if (threadResponse.lastComments.isEmpty()) {
                    null
                } else {
                    // Reading index 0 is safe here because the isEmpty check above excludes an
                    // empty list.
                    threadResponse.lastComments[0].id
                },
                message = threadResponse.message,
                isHighlighted = threadResponse.isHighlighted,
                isSticky = threadResponse.isSticky,
                likesCounter = threadResponse.likesCounter ?: 0,
                commentsCounter = threadResponse.commentsCounter ?: 0,
                uuid = threadResponse.uuid,
                image = threadResponse.image.toAttachmentDb(),
                createdAt = DateUtils.toTimestamp(threadResponse.createdAt),
                updatedAt = DateUtils.toTimestamp(threadResponse.updatedAt),
                isLiked = threadResponse.isLikedByMe,
            ),
            toUserDB(threadResponse.userSummary),
            if (threadResponse.lastComments.isEmpty()) {
                null
            } else {
                toBralaVoCommentWithUser(
                    threadResponse.lastComments[0],
                    threadId = threadResponse.id
                )
            }
        )
    }

    /**
     * Marks every mapped comment as fetched from the remote and stores its author as a user row;
     * the thread id comes from the caller.
     */
    fun toBralaVoCommentWithUser(
        commentResponse: BralaVoCommentResponse,
        threadId: Int
    ): BralaVoCommentWithUser {
        return BralaVoCommentWithUser(
            BralaVoCommentDB(
                id = commentResponse.id,
                message = commentResponse.message,
                uuid = commentResponse.uuid,
                threadId = threadId,
                userId = commentResponse.user.id,
                createdAtTimestamp = DateUtils.toTimestamp(commentResponse.createdAt),
                updatedAtTimestamp = DateUtils.toTimestamp(commentResponse.updatedAt),
                isFetchedFromRemote = true
            ),
            toUserDB(commentResponse.user)
        )
    }

    /**
     * Copies a tag by position into AgendaTagDB: id, value, hex, eventId and order.
     */
    fun toAgendaTagDomainModel(response: AgendaTagResponse): AgendaTagDB =
        AgendaTagDB(
            response.id,
            response.value,
            response.hex,
            response.eventId,
            response.order
        )

    /**
     * Converts the numeric id to a string for both rows, which keeps them paired. A null first
     * name becomes a single space. description fills both the biography and the description
     * columns, phone fills both phoneNumber and phone, and tags start empty.
     */
    fun toSpeakerWithDetails(speakerResponse: SpeakerResponse): SpeakerWithSpeakerDetails =
        SpeakerWithSpeakerDetails(
            SpeakerDB(
                id = speakerResponse.id.toString(),
                speakerComponentId = speakerResponse.speakerComponentId,
                uuid = speakerResponse.uuid,
                order = speakerResponse.order,
                firstName = speakerResponse.firstName ?: " ",
                lastName = speakerResponse.lastName,
                vip = speakerResponse.vip,
                position = speakerResponse.position,
                company = speakerResponse.company,
                avatarAttachment = speakerResponse.picture.toAttachmentDb(),
            ),
            SpeakerDetailsDB(
                speakerId = speakerResponse.id.toString(),
                biography = speakerResponse.description,
                country = speakerResponse.country,
                showPublicData = speakerResponse.showPublicData,
                phoneNumber = speakerResponse.phone,
                email = speakerResponse.email,
                description = speakerResponse.description,
                phone = speakerResponse.phone,
                facebookProfile = speakerResponse.facebookUrl,
                linkedInProfile = speakerResponse.linkedInUrl,
                twitterProfile = speakerResponse.twitterUrl,
                youtubeProfile = speakerResponse.youtubeUrl,
                instagramProfile = speakerResponse.instagramUrl,
                tags = listOf()
            )
        )

    /**
     * Preallocates the list to the input size and keeps the speakers in response order.
     */
    fun toSpeakerDBs(speakersResponse: List<SpeakerResponse>): ArrayList<SpeakerWithSpeakerDetails> =
        speakersResponse.mapTo(ArrayList(speakersResponse.size)) { speakerResponse ->
            toSpeakerWithDetails(speakerResponse = speakerResponse)
        }

    /**
     * Converts one suggested slot: both time strings become timestamps, and each suggested place
     * becomes a place tag with priority 0.
     */
    fun toPelraVanMeetingSuggestion(
        response: PelraVanMeetingSuggestionResponse
    ): PelraVanTimeSlotDomainModel {

        return PelraVanTimeSlotDomainModel(
            response.sessionId,
            DateUtils.toTimestamp(response.timeStart),
            DateUtils.toTimestamp(response.timeEnd),
            response.places.map { r ->
                PelraVanPlaceTagDomainModel(
                    id = r.id,
                    hex = r.hex,
                    value = r.value,
                    priority = 0
                )
            }
        )
    }

    /**
     * Start and end times are parsed by Joda DateTime straight into milliseconds. An unknown
     * status makes toBookingReservationStatus throw. The nested day, filter and place become
     * embedded rows, and the place takes its id and second name from the room.
     */
    fun toBookingReservationDB(response: BookingReservationResponse) = BookingReservationDB(
        id = response.id,
        componentId = response.componentId,
        bookingSessionId = response.bookingSessionId,
        status = response.status.toBookingReservationStatus(),
        timeEnd = DateTime(response.timeEnd).millis,
        timeStart = DateTime(response.timeStart).millis,
        day = BookingDayDb(
            response.day.id,
            response.day.onlyDate
        ),
        filter = BookingFilterDb(
            response.filter.id,
            response.filter.name
        ),
        place = BookingPlaceDb(
            response.place.room.id,
            response.place.name,
            response.place.room.name
        )
    )

    /**
     * Matches only exact lowercase strings, and the thrown message includes the unmatched value.
     * The meeting parser has no "canceled" case and this one has no "rescheduled" case.
     */
    private fun String.toBookingReservationStatus(): BookingReservationStatusDomainModel {
        return when (this) {
            "pending" -> BookingReservationStatusDomainModel.Pending
            "accepted" -> BookingReservationStatusDomainModel.Accepted
            "declined" -> BookingReservationStatusDomainModel.Declined
            "canceled" -> BookingReservationStatusDomainModel.Canceled
            else -> error("Unknown booking reservation status: $this")
        }
    }

    /**
     * Every profile tag gets priority 0, and hex is copied into color.
     */
    fun toProfileTagDomainModels(tagResponse: List<ProfileTagResponse>): ArrayList<ProfileTagDomainModel> =
        tagResponse.mapTo(ArrayList(tagResponse.size)) { response ->
            ProfileTagDomainModel(
                id = response.id,
                name = response.value,
                priority = 0,
                color = response.hex,
                eventId = response.eventId
            )
        }

    /**
     * Produces the stored form of the same tags as toProfileTagDomainModels, also with priority 0.
     */
    fun toUserTagDBs(tagResponse: List<ProfileTagResponse>): ArrayList<UserTagDB> =
        tagResponse.mapTo(ArrayList(tagResponse.size)) { response ->
            UserTagDB(
                id = response.id,
                title = response.value,
                priority = 0,
                eventId = response.eventId,
                colorHex = response.hex
            )
        }

    /**
     * The JSON configuration is stored as the raw string; it is not parsed here.
     */
    fun toFormDB(response: FormResponse) = FormDB(
        id = response.id,
        componentId = response.componentId,
        order = response.order,
        completed = response.completed,
        title = response.title,
        subtitle = response.subtitle,
        jsonConfig = response.jsonConfig
    )

    /**
     * Copies each component and nests the icon's uuid and url into its own model, keeping the
     * input order.
     */
    fun toComponentDomainModels(components: List<RestComponent>): ArrayList<ComponentDomainModel> =
        components.mapTo(ArrayList(components.size)) { component ->
            ComponentDomainModel(
                id = component.id,
                eventId = component.eventId,
                label = component.label,
                icon = ComponentIconDomainModel(
                    uuid = component.icon.uuid,
                    url = component.icon.url
                ),
                componentName = component.componentName,
                order = component.order,
                isDefault = component.isDefault,
                isVisibleInApp = component.isVisibleInApp,
                additionalInfo = component.additionalInfo,
                uuid = component.uuid
            )
        }

    /**
     * Copies the destination's id, address, name and coordinates unchanged.
     */
    fun toTaxiDestinationDomainModel(response: TaxiDestinationResponse) =
        TaxiDestinationDomainModel(
            id = response.id,
            address = response.address,
            name = response.name,
            lat = response.lat,
            lon = response.lon
        )

    /**
     * The end point goes through toTaxiDestinationDomainModel, the start point stays a plain
     * address, and the date is copied from createdAt.
     */
    fun toDomainTaxiOrderDomainModel(response: TaxiOrderResponse) =
        TaxiOrderDomainModel(
            id = response.id,
            date = response.createdAt,
            startPoint = response.startPointAddress,
            destination = toTaxiDestinationDomainModel(response.endPointAddress),
            isCancelled = response.canceled
        )

    /**
     * Sorts by points from highest to lowest, with ties broken by last name from A to Z, then
     * assigns ranks in competition style. For example, points 50, 50, 40, 30, 30, 30, 10 give
     * ranks 1, 1, 3, 4, 4, 4, 7. An empty input returns an empty list.
     */
    fun toDomainTreasureHuntLeaderBoardRow(
        responses: List<TreasureHuntUserWithPointsResponse>
    ): ArrayList<TreasureHuntLeaderBoardEntryDomainModel> {
        // The rank given to the current entry.
        var currentOrder = 1
        // How many entries share the current rank; it is added to currentOrder when the points
        // change.
        var skip = 1
        // -1 marks that no entry has been seen yet, so the first entry keeps rank 1.
        var lastPointCounter = -1

        // The list is sorted once up front because the rank counters below depend on entries
        // arriving in points order.
        val sorted = responses.sortedWith(
            compareBy<TreasureHuntUserWithPointsResponse>(
                { -it.points },
                { it.user.lastName }
            )
        )
        // Equal points share a rank; the next rank skips the shared places
        return sorted.mapTo(ArrayList(sorted.size)) { item ->
            if (lastPointCounter != -1) {
                // A tie grows the group: after the second 50, skip becomes 2 and the rank stays 1.
                if (lastPointCounter == item.points) {
                    skip += 1
                } else {
                    // Moves past the whole tied group: after the two 50s, 1 + 2 gives rank 3 for
                    // the 40.
                    currentOrder += skip
                    skip = 1
                }
            }
            // This is recorded after the comparison, so the next entry is compared with this one.
            lastPointCounter = item.points
            // Each entry's user goes through the private summary overload of toUserDomainModel.
            TreasureHuntLeaderBoardEntryDomainModel(
                user = toUserDomainModel(item.user),
                pointsCounter = item.points,
                order = currentOrder
            )
        }
    }

    /**
     * Missing availability dates stay null; present dates are parsed by Joda DateTime into
     * milliseconds.
     */
    fun toDomainTreasureHuntTreasureDomainModel(response: TreasureHuntTreasureResponse): TreasureHuntTreasureDomainModel {
        return TreasureHuntTreasureDomainModel(
            id = response.id,
            name = response.name,
            points = response.points,
            scannedByMe = response.scannedByMe,
            scanLimit = response.scanLimit,
            scansLeft = response.scansLeft,
            startTimeUTC = response.availableStartDate?.let { DateTime(it).millis },
            endTimeUTC = response.availableEndDate?.let { DateTime(it).millis }
        )
    }

    /**
     * Keeps each check-in's id and its creation and update values as received.
     */
    private fun List<TicketCheckInResponse>.toDomainTicketCheckIn() =
        this.map { i ->
            TicketCheckIn(i.id, i.createdAt, i.updatedAt)
        }

    /**
     * The second TagDb argument is fixed at 0, the same as in toTagDb.
     */
    internal fun List<TagResponse>.toTagDBs() = mapTo(ArrayList(size)) { tag ->
        TagDb(
            tag.id,
            0,
            tag.value,
            tag.hex
        )
    }

    /**
     * The name!! depends on callers removing nameless addons first, as toEventTicketReservation
     * does; a null name throws NullPointerException.
     */
    private fun List<EventAddonResponse>.toDomainEventAddonDomainModels() = this.map { a ->
        EventAddonDomainModel(
            id = a.id,
            name = a.name!!
        )
    }

    /**
     * A null receiver gives null, so callers can pass an optional badge straight through.
     */
    internal fun BadgeDataResponse?.toBadgeData(): TicketBadgeData? = this?.let { data ->
        TicketBadgeData(
            data.id,
            data.firstName,
            data.lastName,
            data.position,
            data.company
        )
    }

    /**
     * Builds the speaker row that toSpeakerSummaryDBs uses after it has adjusted the id and the
     * component. The id is stored as a string, and a missing picture becomes null.
     */
    private fun SpeakerSummaryResponse.toSpeakerSummaryDB(): SpeakerDB {
        return SpeakerDB(
            id = id.toString(),
            uuid = uuid,
            order = order,
            company = company,
            position = position,
            vip = vip,
            lastName = lastName,
            firstName = firstName,
            speakerComponentId = speakerComponentId,
            avatarAttachment = picture.toAttachmentDb(),
        )
    }

    /**
     * A null receiver gives null; otherwise the same defaults as the domain converters apply:
     * thumbnails fall back to the file URL, contentType "", height and width -1, size 0.0.
     */
    internal fun AttachmentResponse?.toAttachmentDb(): AttachmentDb? = this?.let { response ->
        AttachmentDb(
            response.id,
            response.fileUrl,
            response.thumbnail200Url ?: response.fileUrl,
            response.thumbnail750Url ?: response.fileUrl,
            response.meta.contentType ?: "",
            response.meta.height ?: -1,
            response.meta.width ?: -1,
            response.meta.size ?: 0.0
        )
    }

    /**
     * A non-null version of toNullableAttachmentDomainModel, used where the caller has already
     * handled null, as in the event display data above.
     */
    internal fun AttachmentResponse.toAttachmentDomainModel() = AttachmentDomainModel(
        id = id,
        url = fileUrl,
        thumbnailUrlSmall = thumbnail200Url ?: fileUrl,
        thumbnailUrlBig = thumbnail750Url ?: fileUrl,
        contentType = meta.contentType ?: "",
        height = meta.height ?: -1,
        width = meta.width ?: -1,
        size = meta.size ?: 0.0,
    )

    /**
     * Copies each consent and rebuilds its display config. The placeholders keep their response
     * order in a LinkedHashMap, and the expandable section is optional and null when it is absent.
     */
    fun toConsentDomainModels(consentsResponses: List<ConsentResponse>): ArrayList<ConsentDomainModel> =
        consentsResponses.mapTo(ArrayList(consentsResponses.size)) { response ->
            ConsentDomainModel(
                id = response.id,
                type = response.consentType,
                eventType = response.eventConsentType,
                required = response.required,
                versionNumber = response.versionNumber,
                changelog = response.changelog,
                displayType = response.displayType,
                displayConfig = ConsentConfigDomainModel(
                    text = response.displayConfig.text,
                    placeholders = response.displayConfig.placeholders.toConsentPlaceholders(),
                    consentConfigExpandable = response.displayConfig.consentConfigExpandable?.let {
                        // The expandable section's placeholders are converted the same way as the
                        // main ones.
                        ConsentConfigExpandableDomainModel(
                            text = it.text,
                            buttonText = it.buttonText,
                            placeholders = it.placeholders.toConsentPlaceholders()
                        )
                    }
                ),
            )
        }

    /**
     * Keys are labels and values are the placeholder values, in insertion order. A repeated label
     * keeps its first position but takes the later value; for example, ("name", "A") followed by
     * ("name", "B") gives {name=B}.
     */
    private fun List<ConsentConfigPlaceholderResponse>.toConsentPlaceholders(): LinkedHashMap<String, String> =
        this.associateTo(LinkedHashMap()) { placeholder ->
            placeholder.label to placeholder.value
        }
}
