package com.quaderel.data.rest

import apiresult.EmptyApiResult

/**
 * Reaching this mapper means the report call succeeded, so it returns true.
 */
private object RestApiManagerReportPhoto :
    Function1<EmptyApiResult, Boolean> {

    override fun invoke(response: EmptyApiResult) = true

}
