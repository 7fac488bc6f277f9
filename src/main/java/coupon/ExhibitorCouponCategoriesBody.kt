package coupon

/** Which exhibitor's coupon categories to load or observe, within which event. */
data class ExhibitorCouponCategoriesBody(
    @JvmField val eventId: Int,
    @JvmField val exhibitorId: Int
)
