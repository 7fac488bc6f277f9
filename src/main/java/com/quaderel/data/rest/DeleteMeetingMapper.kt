package com.quaderel.data.rest

import api.EmptyApiResult

internal object DeleteMeetingMapper : (EmptyApiResult) -> Boolean {

    /**
     * Always true; reaching this mapper means the delete call returned a result.
     */
    override fun invoke(p1: EmptyApiResult): Boolean =
        true

}
