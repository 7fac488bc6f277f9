package elapsedtime

/** The time model of this epoch-millisecond timestamp, measured from now. */
fun Long.toTimeModel(): ElapsedTimeDomainModel = DateUtils.toTimeModel(this)
