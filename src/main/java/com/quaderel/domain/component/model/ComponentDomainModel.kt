package com.quaderel.domain.component.model

import java.io.Serializable

/**
 * One feature of an event (agenda, exhibitors, feed wall ...): componentName names the kind
 * ("AgendaComponent" ...), order its place in the menu, additionalInfo its settings as raw JSON.
 */
data class ComponentDomainModel(
    @JvmField val id: Int,
    @JvmField val eventId: Int,
    @JvmField val uuid: String,
    @JvmField val componentName: String,
    @JvmField val order: Int,
    @JvmField val isDefault: Boolean,
    @JvmField val isVisibleInApp: Boolean,
    @JvmField val label: String,
    @JvmField val icon: ComponentIconDomainModel,
    @JvmField val additionalInfo: String?
) : Serializable
