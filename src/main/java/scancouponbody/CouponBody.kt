package scancouponbody

/** Looks up the scanned coupon with the given uuid at the event; kind is the scan's kind as the caller gives it. */
data class CouponBody(
    @JvmField val eventId: Int,
    @JvmField val kind: Int,
    @JvmField val couponUuid: String
)
