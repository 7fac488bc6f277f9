package eventcomponents

/** One component of one event. */
class EventComponentDomainBody(@JvmField val eventId: Int, @JvmField val componentId: Int)
