/*
 * Checks that InboxMapper.MESSAGES_TO_LIST_ITEM flags the messages that open a new calendar day in
 * Joda's default zone.
 */
package app.inbox.rx

import app.domain.inbox.InboxMessageDomainModel
import app.domain.inbox.InboxMessageListItem
import com.quaderel.domain.inbox.InboxMessageState
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

class InboxMapperTest {

    /** In a thread's messages, the first message of each day in the device's zone opens a day section. */
    @Test
    fun firstMessageOfEachDayOpensASection() {
        val zone = DateTimeZone.getDefault()
        DateTimeZone.setDefault(DateTimeZone.forID("Europe/Warsaw"))
        val times = listOf("2026-03-01T21:00:00Z", "2026-03-01T23:30:00Z", "2026-03-02T08:00:00Z", "2026-03-03T09:00:00Z")
        val messages = times.mapIndexed { i, time -> InboxMessageDomainModel(i, null, null, "m$i", time, time, InboxMessageState.SENT) }

        @Suppress("UNCHECKED_CAST")
        val items = InboxMapper.MESSAGES_TO_LIST_ITEM.apply(messages) as List<InboxMessageListItem>
        // The zone is restored before the assertion, so a failing assertion cannot leave Warsaw as
        // the default.
        DateTimeZone.setDefault(zone)
        // In Warsaw (UTC+1 here), the first message falls at 22:00 on the first day and the second
        // at 00:30 on the next day, so both open sections. The third falls at 09:00 on that same
        // day and does not open one, while the fourth opens a third day.
        assertEquals(listOf(true, true, false, true), items.map { it.hasSection })
    }
}
