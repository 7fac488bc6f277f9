package com.quaderel.domain.component.model

import java.io.Serializable

/** A component's menu icon: its id on the server and its url. */
data class ComponentIconDomainModel(
    @JvmField val uuid: Int,
    @JvmField val url: String
) : Serializable
