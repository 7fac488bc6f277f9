package com.quaderel.data.rest

import api.EmptyApiResult

internal object DeleteTormeTorFormMapper : (EmptyApiResult) -> Boolean {

    /**
     * The response body is never read, so any result that reaches this mapper counts as success.
     */
    override fun invoke(p1: EmptyApiResult): Boolean =
        true

}
