package cn

/** The taxi order to cancel, in its event and component. */
class CancelTaxiRequest(@JvmField val eventId: Int, @JvmField val componentId: Int, @JvmField val orderId: Int)
