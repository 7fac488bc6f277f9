/*
 * Maps any Retrofit response to true without reading its status or body.
 */
package com.quaderel.data.rest

import retrofit2.Response

internal object DeleteMeetingMapper : (Response<*>) -> Boolean {

    override fun invoke(p1: Response<*>): Boolean =
        true

}
