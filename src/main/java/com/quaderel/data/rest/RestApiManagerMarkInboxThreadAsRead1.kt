package com.quaderel.data.rest

import apiresult.EmptyApiResult

/**
 * An empty result only signals success, so any parsed response maps to true.
 */
private object RestApiManagerMarkInboxThreadAsRead :
    Function1<EmptyApiResult, Boolean> {

    override fun invoke(response: EmptyApiResult) = true

}
