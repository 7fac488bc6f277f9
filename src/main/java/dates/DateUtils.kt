package dates

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/** Date helpers of the network layer. */
object DateUtils {

    /** Milliseconds of an ISO-8601 date-time string, such as a token's expiration date. */
    @JvmStatic
    fun toMillis(date: String): Long = DateTime(date).millis

    /** An ISO-8601 date-time string of the given milliseconds in the given time zone. */
    @JvmStatic
    fun toDateString(millis: Long, timeZone: String): String = DateTime(millis, DateTimeZone.forID(timeZone)).toString()
}
