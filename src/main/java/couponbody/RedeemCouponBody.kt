package couponbody

/** Redeems the coupon with the given uuid at the event. */
data class RedeemCouponBody(
    @JvmField val eventId: Int,
    @JvmField val couponUuid: String
)
