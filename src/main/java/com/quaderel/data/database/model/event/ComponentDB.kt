/*
 * Immutable record of one event component, linked to its event through eventId, with its icon and
 * extra details kept as unparsed JSON text.
 */
package com.quaderel.data.database.model.event

import app.event.model.ComponentIconDb

data class ComponentDB(
    @JvmField val id: Int,
    @JvmField val eventId: Int,
    @JvmField val label: String,
    @JvmField val componentName: String,
    @JvmField val order: Int,
    @JvmField val isDefault: Boolean,
    @JvmField val isVisibleInApp: Boolean,
    @JvmField val uuid: String,
    @JvmField val icon: ComponentIconDb,
    @JvmField val additionalInfoJson: String
)
