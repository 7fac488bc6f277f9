package mainstate

/** The outcome of preparing an event that is neither stored on the device nor loaded (offline). */
object EventNotFound
