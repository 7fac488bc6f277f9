package taxi

/** A taxi order to send: from a free-text start address to one of the component's destinations, by its id. */
class OrderTaxiRequest(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val startPointAddress: String,
    @JvmField val endPointAddressId: Int
)
