package timeformat

import dates.DateUtils

/** The time of day of the timestamp, as the event's timezone shows it. */
fun formatTime(timestamp: Long, is24HourFormat: Boolean, timezoneID: String): String =
    DateUtils.formatTimestamp(timestamp, is24HourFormat, timezoneID)
