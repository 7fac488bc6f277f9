package elapsedtime

/** How long ago something happened, as the lists show it: just now, minutes, hours, or a date. */
sealed class ElapsedTimeDomainModel

object JustNowTimeModel : ElapsedTimeDomainModel()

class MinutesTimeModel(@JvmField val minutes: Long) : ElapsedTimeDomainModel()

class HoursTimeModel(@JvmField val hours: Long) : ElapsedTimeDomainModel()

/** A time a day or more ago, as its date text. */
class RelativeTimeText(@JvmField val text: String) : ElapsedTimeDomainModel()
