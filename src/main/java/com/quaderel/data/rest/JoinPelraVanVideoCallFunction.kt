/*
 * Maps any Retrofit response to true without inspecting its status or body.
 */
package com.quaderel.data.rest

import retrofit2.Response

internal object JoinPelraVanVideoCallFunction : Function1<@kotlin.ParameterName(name = "value") Response<*>, Boolean> {
    override fun invoke(value: Response<*>): Boolean = true
}
