package com.quaderel.data.rest

import app.data.tormetor.TormeTorFormInsertModel
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.tormetor.TormeTorFormResponse

/**
 * Maps lead scan form responses into a single insert model.
 */
internal class RestApiManagerLoadTormeTorForms :
    Function1<List<TormeTorFormResponse>, TormeTorFormInsertModel> {

    override fun invoke(response: List<TormeTorFormResponse>): TormeTorFormInsertModel =
        RestModelMapper.toTormeTorFormsWithFields(response)
}
