/*
 * Maps any Retrofit response to true, without reading status or body.
 */
package com.quaderel.data.rest

import retrofit2.Response

internal object RestApiManagerReportPhoto :
    Function1<Response<*>, Boolean> {

    override fun invoke(response: Response<*>) = true

}
