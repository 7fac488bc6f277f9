/*
 * Immutable user-group tag supplying the ITag id, color, name and priority.
 */
package com.quaderel.domain.user

import com.quaderel.domain.common.ITag

data class UserGroupTagDomainModel(
    override val id: Int,
    override val colorHex: String,
    override val name: String,
    override val priority: Int,
) : ITag
