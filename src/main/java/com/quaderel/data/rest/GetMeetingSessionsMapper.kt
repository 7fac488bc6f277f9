/*
 * Converts meeting session responses into database rows, one per session in input order, with
 * start and end times turned into milliseconds by DateUtils.toMillis and places converted to tag
 * rows. Each row embeds its session day as an EventDayDB, whose event id comes from the
 * constructor's body rather than the response.
 */
package com.quaderel.data.rest

import app.pelravan.LoadPelraVanMeetingSessionsDomainBody
import com.quaderel.data.database.model.pelravan.PelraVanMeetingSessionDB
import com.quaderel.data.database.model.event.EventDayDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.pelravan.MeetingSessionResponse
import dates.DateUtils

internal class GetMeetingSessionsMapper(private val eventInfo: LoadPelraVanMeetingSessionsDomainBody) : (List<MeetingSessionResponse>) -> List<PelraVanMeetingSessionDB> {

    override fun invoke(meetingSessionsResponse: List<MeetingSessionResponse>): List<PelraVanMeetingSessionDB> {
        val eventId = eventInfo.eventId
        val meetingSessionsDB = ArrayList<PelraVanMeetingSessionDB>()

        // The time period arrives in minutes and is scaled to milliseconds in Long arithmetic, so
        // 15 becomes 15 * 60 * 1000 = 900000, and large values cannot overflow an Int.
        meetingSessionsResponse.forEach { meetingSessionResponse ->

            meetingSessionsDB += PelraVanMeetingSessionDB(
                id = meetingSessionResponse.id,
                componentId = meetingSessionResponse.componentId,
                startTime = DateUtils.toMillis(meetingSessionResponse.timeStart),
                endTime = DateUtils.toMillis(meetingSessionResponse.timeEnd),
                // time period is given in minutes
                timePeriod = meetingSessionResponse.timePeriod * 60L * 1000L,
                title = meetingSessionResponse.title,
                order = meetingSessionResponse.order,
                places = with(RestModelMapper) { meetingSessionResponse.places.toTagDBs() },
                day = EventDayDB(
                    id = meetingSessionResponse.sessionDay.id,
                    eventId =  eventId,
                    date = meetingSessionResponse.sessionDay.date
                )

            )
        }
        return meetingSessionsDB
    }
}
