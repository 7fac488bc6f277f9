package cn

/** Which taxi component of which event to load the destinations of. */
class TaxiDestinationsRequest(@JvmField val eventId: Int, @JvmField val componentId: Int)
