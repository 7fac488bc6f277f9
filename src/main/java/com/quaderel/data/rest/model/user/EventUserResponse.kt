/*
 * Gson model that pairs one user with a list of RestComponent entries, read from the keys user and
 * components.
 */
package com.quaderel.data.rest.model.user

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.component.RestComponent

data class EventUserResponse(
    @SerializedName("user")
    val user: UserResponse,
    @SerializedName("components")
    val components: List<RestComponent>
)
