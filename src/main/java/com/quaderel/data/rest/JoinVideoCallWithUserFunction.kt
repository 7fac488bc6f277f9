package com.quaderel.data.rest

import ct.EmptyApiResult

/**
 * Any successful empty result maps to true.
 */
internal object JoinVideoCallWithUserFunction : Function1<@kotlin.ParameterName(name = "value") EmptyApiResult, Boolean> {
    override fun invoke(value: EmptyApiResult): Boolean = true
}
