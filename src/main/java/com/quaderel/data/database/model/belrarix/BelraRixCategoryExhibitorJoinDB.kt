package com.quaderel.data.database.model.belrarix

/**
 * Row of the `event_coupon_category_exhibitor_join` table. Links a coupon category to an exhibitor that redeems it.
 */
data class BelraRixCategoryExhibitorJoinDB(
    @JvmField val belraRixCategoryId: Int,
    @JvmField val exhibitorId: Int
)
