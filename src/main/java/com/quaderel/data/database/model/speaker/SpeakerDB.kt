/*
 * Immutable row for one speaker, keyed by a String id and tied to a component by
 * speakerComponentId. Position, company and avatarAttachment may be null.
 */
package com.quaderel.data.database.model.speaker

import app.db.AttachmentDb

data class SpeakerDB(
    @JvmField val id: String,
    @JvmField val speakerComponentId: Int,
    @JvmField val uuid: String,
    @JvmField val order: Int,
    @JvmField val firstName: String,
    @JvmField val lastName: String,
    @JvmField val vip: Boolean,
    @JvmField val position: String?,
    @JvmField val company: String?,
    @JvmField val avatarAttachment: AttachmentDb?
)
