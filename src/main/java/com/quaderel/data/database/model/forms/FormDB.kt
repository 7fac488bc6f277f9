package com.quaderel.data.database.model.forms

/**
 * Row of the `forms` table. A form of the forms component; its fields are kept as JSON config.
 */
data class FormDB(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val order: Int,
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    @JvmField val jsonConfig: String,
    @JvmField val completed: Boolean
)
