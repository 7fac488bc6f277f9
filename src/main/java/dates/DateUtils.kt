package dates

import org.joda.time.DateTime

/** Date helpers of the network layer. */
object DateUtils {

    /** Milliseconds of an ISO-8601 date-time string, such as a token's expiration date. */
    @JvmStatic
    fun toMillis(date: String): Long = DateTime(date).millis
}
