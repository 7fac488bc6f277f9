package dates

import app.agenda2.CalendarDay
import com.quaderel.domain.event.model.EventDomainModel
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

/** Date helpers of the network layer. */
object DateUtils {

    /** Milliseconds of an ISO-8601 date-time string, such as a token's expiration date. */
    @JvmStatic
    fun toMillis(date: String): Long = DateTime(date).millis

    /** An ISO-8601 date-time string of the given milliseconds in the given time zone. */
    @JvmStatic
    fun toDateString(millis: Long, timeZone: String): String = DateTime(millis, DateTimeZone.forID(timeZone)).toString()

    /** Milliseconds of an ISO-8601 date-time string sent by the server. */
    @JvmStatic
    fun toTimestamp(date: String): Long = DateTime(date).millis

    /** The instant of an ISO-8601 date-time string, in the given time zone. */
    @JvmStatic
    fun toDateTime(date: String, timeZone: String): DateTime = DateTime(date, DateTimeZone.forID(timeZone))

    /**
     * The dates of an event as shown on its card, in the event's time zone: "12 May 2024" for one day,
     * "12 - 14 May 2024" within a month, "30 May - 2 Jun 2024" within a year, else both dates in full.
     */
    @JvmStatic
    fun formatDateRange(startDate: String, endDate: String, timezoneId: String): String {
        val start = toDateTime(startDate, timezoneId)
        val end = toDateTime(endDate, timezoneId)
        val full = DateTimeFormat.forPattern("d MMM yyyy")
        return when {
            start.toLocalDate() == end.toLocalDate() -> full.print(start)
            start.year != end.year -> full.print(start) + " - " + full.print(end)
            start.monthOfYear != end.monthOfYear -> DateTimeFormat.forPattern("d MMM").print(start) + " - " + full.print(end)
            else -> start.dayOfMonth.toString() + " - " + full.print(end)
        }
    }

    /** The time of day of the timestamp ("14:05", or "2:05 PM" in 12-hour form) in the given zone. */
    @JvmStatic
    @JvmOverloads
    fun formatTimestamp(timestamp: Long, is24HourFormat: Boolean, timeZoneId: String? = null): String =
        DateTimeFormat.forPattern(if (is24HourFormat) "HH:mm" else "h:mm a")
            .withZone(if (timeZoneId == null) DateTimeZone.getDefault() else DateTimeZone.forID(timeZoneId))
            .print(timestamp)

    /** The instant of an ISO-8601 date-time string as sent by the server. */
    @JvmStatic
    fun toDateTime(date: String): DateTime = DateTime(date)

    /** The instant of the timestamp (milliseconds, UTC) in the given time zone. */
    @JvmStatic
    fun createDateTime(timeZone: String, timestamp: Long): DateTime = DateTime(timestamp, DateTimeZone.forID(timeZone))

    /** The calendar date of the instant in its own zone, as "yyyy-MM-dd" (the form of a CalendarDay's date). */
    @JvmStatic
    fun toDayString(dateTime: DateTime): String = dateTime.toLocalDate().toString()

    /** Whether the instant falls on the given day in the given time zone. */
    @JvmStatic
    fun isSameDay(day: CalendarDay, dateTime: DateTime, timeZone: String): Boolean =
        dateTime.withZone(DateTimeZone.forID(timeZone)).toLocalDate() == LocalDate(day.date)

    /** The form of an event day's date, as the server sends it ("2024-05-12"). */
    @JvmField
    val FORMATTER: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")

    /** Whether a meeting starting at the timestamp falls on the day, in the given time zone. */
    @JvmStatic
    fun isMeetingOnDay(day: CalendarDay, timestamp: Long, timeZone: String): Boolean =
        isSameDay(day, DateTime(timestamp), timeZone)

    /**
     * The days of an event, one a calendar date from its start to its end, in the event's time zone
     * (or the device's when [inEventTimeZone] is false); each day's id is its day of the month.
     */
    @JvmStatic
    fun getEventDays(event: EventDomainModel, inEventTimeZone: Boolean): List<CalendarDay> {
        val zone = if (inEventTimeZone) DateTimeZone.forID(event.timezone) else DateTimeZone.getDefault()
        var day = DateTime(event.startDateUTC, zone).toLocalDate()
        val lastDay = DateTime(event.dateUTC, zone).toLocalDate()
        val days = ArrayList<CalendarDay>()
        while (!day.isAfter(lastDay)) {
            days.add(CalendarDay(day.dayOfMonth, day.toString()))
            day = day.plusDays(1)
        }
        return days
    }

    /** The day's start and the next day's start, as timestamps in the given time zone. */
    @JvmStatic
    fun getTimeRange(day: CalendarDay, timeZone: String): Pair<Long, Long> {
        val start = LocalDate(day.date).toDateTimeAtStartOfDay(DateTimeZone.forID(timeZone))
        return Pair(start.millis, start.plusDays(1).millis)
    }
    /** A day's short name in a day strip ("Mon"). */
    @JvmField
    val dayShorthandFormat: DateTimeFormatter = DateTimeFormat.forPattern("EEE")

    /** A day's number in its month in a day strip ("12"). */
    @JvmField
    val dayNumberFormat: DateTimeFormatter = DateTimeFormat.forPattern("d")

    /** The short name of the month of a day given as "2024-05-12" ("May"). */
    @JvmStatic
    fun getMonthName(date: String): String = DateTimeFormat.forPattern("MMM").print(LocalDate(date))

    /** A session's time range in the given zone, e.g. "09:00 - 10:30". */
    @JvmStatic
    fun formatRange(startTimestamp: Long, endTimestamp: Long, is24HourFormat: Boolean, timeZoneId: String): String =
        formatTimestamp(startTimestamp, is24HourFormat, timeZoneId) + " - " + formatTimestamp(endTimestamp, is24HourFormat, timeZoneId)

    /** A date in full, such as "12 May 2024": a chat day header outside the current year. */
    @JvmField
    val dateDefaultFormat: DateTimeFormatter = DateTimeFormat.forPattern("d MMM yyyy")

    /** A day with its month, such as "12 May": a chat day header within the current year. */
    @JvmField
    val daysWithMonthFormat: DateTimeFormatter = DateTimeFormat.forPattern("d MMM")

    /**
     * The day a day strip opens on: today, in the given time zone, when it is one of the days;
     * else the first day, or the last day when [lastDayWhenOver] and every day has passed.
     */
    @JvmStatic
    fun getDayToSelect(timeZone: String, lastDayWhenOver: Boolean, days: List<CalendarDay>): CalendarDay {
        val today = LocalDate.now(DateTimeZone.forID(timeZone))
        days.firstOrNull { LocalDate(it.date) == today }?.let { return it }
        return if (lastDayWhenOver && days.all { LocalDate(it.date).isBefore(today) }) days.last() else days.first()
    }

    /** Whether a day is still to be offered: not past in the given time zone, or any day when [withPastDays]. */
    @JvmStatic
    fun isDayAvailable(day: CalendarDay, timeZone: String, withPastDays: Boolean): Boolean =
        withPastDays || !LocalDate(day.date).isBefore(LocalDate.now(DateTimeZone.forID(timeZone)))

    /** Parses the ISO-8601 date-time strings the server sends, keeping the offset they carry. */
    @JvmField
    val parseFormatter: DateTimeFormatter = ISODateTimeFormat.dateTimeParser().withOffsetParsed()

    /** The date and time of an ISO-8601 date-time string in the given time zone, e.g. "12 May 2024, 14:05". */
    @JvmStatic
    fun formatDateTime(dateTime: String, is24Format: Boolean, timezoneId: String): String =
        DateTimeFormat.forPattern(if (is24Format) "d MMM yyyy, HH:mm" else "d MMM yyyy, h:mm a")
            .print(toDateTime(dateTime, timezoneId))

    /** The hour section a formatted time falls in: "14:05" -> "14:00", "2:05 PM" -> "2:00 PM". */
    @JvmStatic
    fun formatHourSection(formattedTime: String): String = formattedTime.replaceFirst(Regex(":\\d{2}"), ":00")

    /** The time of day of an ISO-8601 date-time string, such as a message's timestamp, in this device's zone. */
    @JvmStatic
    fun formatTime(timestamp: String, is24HourFormat: Boolean): String =
        formatTimestamp(toMillis(timestamp), is24HourFormat)

    /** A time of day on the 24-hour clock, such as "14:05". */
    @JvmField
    val time24HFormat: DateTimeFormatter = DateTimeFormat.forPattern("HH:mm")

    /** A time of day on the 12-hour clock, such as "2:05 pm". */
    @JvmField
    val time12HFormat: DateTimeFormatter = DateTimeFormat.forPattern("h:mm a")
}
