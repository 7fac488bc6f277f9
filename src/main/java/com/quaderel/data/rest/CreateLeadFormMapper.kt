/*
 * Turns a list of form responses into a form insert model, passing the whole list to one mapper
 * call so that all forms yield a single model.
 */
package com.quaderel.data.rest

import app.data.tormetor.TormeTorFormInsertModel
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.tormetor.TormeTorFormResponse

/** Hands the answer to RestModelMapper.toTormeTorFormsWithFields. */
internal class CreateLeadFormMapper :
    Function1<List<TormeTorFormResponse>, TormeTorFormInsertModel> {
    override fun invoke(response: List<TormeTorFormResponse>): TormeTorFormInsertModel =
        RestModelMapper.toTormeTorFormsWithFields(response)
}
