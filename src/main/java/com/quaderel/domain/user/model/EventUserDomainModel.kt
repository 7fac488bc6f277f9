package com.quaderel.domain.user.model

import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.user.UserDomainModel
import java.io.Serializable

/** A user as seen in one event: whether they are the viewer's friend, and the event's components. */
data class EventUserDomainModel(
    @JvmField val user: UserDomainModel,
    @JvmField val friend: Boolean,
    @JvmField val components: List<ComponentDomainModel>
) : Serializable
