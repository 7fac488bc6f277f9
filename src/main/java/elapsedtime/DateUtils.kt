package elapsedtime

import org.joda.time.DateTimeUtils

/** Elapsed time of the lists' timestamps. */
object DateUtils {

    private const val MINUTE = 60_000L
    private const val HOUR = 60 * MINUTE
    private const val DAY = 24 * HOUR

    /**
     * The time model of an epoch-millisecond timestamp, measured from now: under a minute is just
     * now, then whole minutes, then whole hours up to a day; older times show their date.
     */
    @JvmStatic
    fun toTimeModel(timestamp: Long): ElapsedTimeDomainModel {
        val elapsed = DateTimeUtils.currentTimeMillis() - timestamp
        return when {
            elapsed < MINUTE -> JustNowTimeModel
            elapsed < HOUR -> MinutesTimeModel(elapsed / MINUTE)
            elapsed < DAY -> HoursTimeModel(elapsed / HOUR)
            else -> RelativeTimeText(dates.DateUtils.dateDefaultFormat.print(timestamp))
        }
    }
}
