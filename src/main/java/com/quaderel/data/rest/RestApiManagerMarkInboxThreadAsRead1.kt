/*
 * Turns any Retrofit response into true, ignoring its status and body.
 */
package com.quaderel.data.rest

import retrofit2.Response

internal object RestApiManagerMarkInboxThreadAsRead :
    Function1<Response<*>, Boolean> {

    override fun invoke(response: Response<*>) = true

}
