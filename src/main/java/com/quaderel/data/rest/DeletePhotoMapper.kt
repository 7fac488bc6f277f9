package com.quaderel.data.rest

import api.EmptyApiResult

internal object DeletePhotoMapper : (EmptyApiResult) -> Boolean {

    /**
     * The result is ignored; any result that arrives maps to true.
     */
    override fun invoke(p1: EmptyApiResult): Boolean =
        true

}
