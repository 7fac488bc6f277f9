/*
 * Checks RestModelMapper on server answers parsed by Gson from JSON strings. One test maps events
 * and drops any whose main colour can't be read. One keeps only the unavailabilities that fall on
 * an event day and run forwards. One turns the two invitation lists into FriendInvitationDB rows
 * marked by direction.
 */
package com.quaderel.data.mapper

import android.app.Application
import app.friends.EmptyStateItem
import app.friends.NoFilterItem
import com.google.gson.Gson
import com.quaderel.data.database.model.event.EventDayDB
import com.quaderel.data.database.model.friend.FriendInvitationDB
import com.quaderel.data.rest.model.event.EventListResponse
import com.quaderel.data.rest.model.friends.PendingInvitationsResponse
import com.quaderel.data.rest.model.unavailability.UnavailabilityResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How server answers become the app's models and rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestModelMapperTest {

    /**
     * Gson fills the response classes straight from the JSON field names used in the strings
     * below.
     */
    private val gson = Gson()

    /**
     * Only the id and main_color vary, so one good and one broken event can be built from the same
     * template.
     */
    private fun event(id: Int, mainColor: String) = """{"id": $id, "title": "Expo $id", "place_address": "Hall A",
        "access_mode_type": "open", "access_code_on": false, "start_date": "2026-05-31T08:00:00+00:00",
        "end_date": "2026-05-31T22:30:00+00:00", "updated_at": "2026-05-01T00:00:00+00:00", "lat": 52.2, "lon": 21.0,
        "qrcode": "QR$id", "timezone": "Europe/Warsaw", "main_color": "$mainColor", "main_text_color": "#FFFFFF",
        "menu_item_text_color": "#000000", "selected_menu_item_text_color": "#FFFFFF",
        "selected_menu_item_background_color": "#112233"}"""

    /** An event with a colour that can't be read is left out; the rest keep their dates in the event's zone. */
    @Test
    fun eventsAreMappedInTheirOwnTimeZoneAndBrokenOnesDropped() {
        val response = gson.fromJson(
            """{"events": [${event(1, "#112233")}, ${event(2, "blue-ish")}], "meta": {}}""",
            EventListResponse::class.java
        )

        // The event whose main_color is "blue-ish" is dropped here, so only event 1 comes back.
        val events = RestModelMapper.toDomainEventDomainModels(response)

        assertEquals(listOf(1), events.map { it.id })
        val event = events[0]
        // 22:30 UTC is already the next day in Warsaw.
        assertEquals("31 May - 1 Jun 2026", event.formattedDate)
        assertEquals("#112233", event.colors.mainColor)
        // The expected calendar colour has each channel of the main colour roughly halved: 0x11 to
        // 0x08, 0x22 to 0x11 and 0x33 to 0x19.
        assertEquals("#081119", event.colors.calendarColor)
        // Compared in upper case, so it doesn't matter which case the mapper writes.
        assertEquals("#FFFFFF", event.colors.sideMenuBackgroundColor.uppercase())
    }

    /** Only unavailabilities starting on one of the event's days, and running forwards, are kept. */
    @Test
    fun unavailabilitiesOutsideTheEventDaysOrBackwardsAreDropped() {
        // Event 7's days are 31 May and 1 June 2026.
        val days = listOf(EventDayDB(1, 7, "2026-05-31"), EventDayDB(2, 7, "2026-06-01"))
        val response = listOf(
            UnavailabilityResponse(10, "2026-05-31T10:00:00+02:00", "2026-05-31T11:00:00+02:00", 7),
            UnavailabilityResponse(11, "2026-06-03T10:00:00+02:00", "2026-06-03T11:00:00+02:00", 7),
            UnavailabilityResponse(12, "2026-06-01T12:00:00+02:00", "2026-06-01T09:00:00+02:00", 7)
        )

        // Keeps 10, which is on 31 May and runs forwards. Drops 11, because 3 June is not an event
        // day, and 12, because it ends at 09:00 before its 12:00 start.
        val rows = RestModelMapper.toUnavailabilityDBs(response, days, "Europe/Warsaw", 7)

        assertEquals(listOf(10), rows.map { it.id })
        assertEquals(7, rows[0].eventId)
    }

    /** Invitations the user received are stored as pending, the ones the user sent as requested. */
    @Test
    fun invitationsKeepWhoSentThem() {
        val user = { id: String -> """{"user_identity_token": "$id", "first_name": "F$id", "last_name": "L$id", "qrcode": "Q", "user_tags": []}""" }
        val response = gson.fromJson(
            """{"pending_friends": [${user("a")}], "requested_friends": [${user("b")}]}""",
            PendingInvitationsResponse::class.java
        )

        val model = RestModelMapper.toFriendInvitations(response)

        @Suppress("UNCHECKED_CAST")
        val invitations = model.friendInvitations as List<FriendInvitationDB>
        // The entry from pending_friends is typed NoFilterItem.INSTANCE and the entry from
        // requested_friends is typed EmptyStateItem.INSTANCE, in that order.
        assertEquals(listOf("a" to NoFilterItem.INSTANCE, "b" to EmptyStateItem.INSTANCE), invitations.map { it.userId to it.type })
    }
}
