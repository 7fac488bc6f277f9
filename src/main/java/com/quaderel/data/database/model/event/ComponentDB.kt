package com.quaderel.data.database.model.event

import app.event.model.ComponentIconDb

/**
 * Row for one event component; order and isVisibleInApp are plain values, and additionalInfoJson
 * is kept as raw JSON text, not parsed here.
 */
data class ComponentDB(
    val id: Int,
    val eventId: Int,
    val label: String,
    val componentName: String,
    val order: Int,
    val isDefault: Boolean,
    val isVisibleInApp: Boolean,
    val uuid: String,
    val icon: ComponentIconDb,
    val additionalInfoJson: String
)
