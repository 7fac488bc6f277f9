package com.quaderel.data.rest

import apiresult.EmptyApiResult

/**
 * Any parsed empty response counts as a successful redemption.
 */
private object RestApiManagerRedeemUserCoupon :
    Function1<EmptyApiResult, Boolean> {

    override fun invoke(p1: EmptyApiResult): Boolean {
        return true
    }

}
