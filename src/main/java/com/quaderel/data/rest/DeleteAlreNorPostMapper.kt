package com.quaderel.data.rest

import api.EmptyApiResult

internal object DeleteAlreNorPostMapper : (EmptyApiResult) -> Boolean {

    /**
     * Always true, since the empty result carries nothing to check.
     */
    override fun invoke(p1: EmptyApiResult): Boolean =
        true

}
