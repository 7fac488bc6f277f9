/*
 * Returns true for any Retrofit response, never reading its contents.
 */
package com.quaderel.data.rest

import retrofit2.Response

internal object RestApiManagerRedeemUserCoupon :
    Function1<Response<*>, Boolean> {

    override fun invoke(p1: Response<*>): Boolean {
        return true
    }

}
