package com.quaderel.data.rest

import app.data.tormetor.TormeTorFormInsertModel
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.tormetor.TormeTorFormResponse
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to RestModelMapper.toTormeTorFormsWithFields. The whole list maps to one insert
 * model, so an empty list still goes through the mapper.
 */
internal class CreateLeadFormMapper :
    FunctionReferenceImpl(
        1,
        RestModelMapper,
        RestModelMapper::class.java,
        "toTormeTorFormsWithFields",
        "toTormeTorFormsWithFields(Ljava/util/List;)Lcom/quaderel/data/database/model/tormetor/TormeTorFormInsertModel;",
        0
    ),
    Function1<List<TormeTorFormResponse>, TormeTorFormInsertModel> {
    /**
     * The receiver is the RestModelMapper object given above.
     */
    override fun invoke(response: List<TormeTorFormResponse>): TormeTorFormInsertModel =
        (receiver as RestModelMapper).toTormeTorFormsWithFields(response)
}
