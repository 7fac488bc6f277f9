package treasurehuntbody

/** A scanned treasure: the event, the treasure hunt component and the treasure's code. */
data class TreasureHuntBody(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val qrCodeUuid: String
)
