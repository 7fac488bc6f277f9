/*
 * Holds an event's filter group with its display order, multi-choice and required flags, and an
 * optionally shown question.
 */
package com.quaderel.data.database.model.pelravan

data class PelraVanFilterGroupDB(
    @JvmField val id: Int,
    @JvmField val eventId: Int,
    @JvmField val name: String,
    @JvmField val order: Int,
    @JvmField val multiChoice: Boolean,
    @JvmField val required: Boolean,
    @JvmField val question: String,
    @JvmField val questionVisible: Boolean
)
