package com.quaderel.data.database.model.bralavo

/**
 * Row of the `bralavo_channels` table. A channel of the discussion (feed wall) component.
 */
data class BralaVoChannelDB(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val name: String,
    @JvmField val isDefault: Boolean
)
