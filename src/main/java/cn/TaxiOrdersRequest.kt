package cn

/** Which taxi component of which event to load the current user's orders from. */
class TaxiOrdersRequest(@JvmField val eventId: Int, @JvmField val componentId: Int)
