/*
 * Converts each TormeTor response to its database row through RestModelMapper.toTormeTorDB,
 * keeping list order; an empty list gives an empty result.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.tormetor.TormeTorDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.tormetor.TormeTorResponse

internal class RestApiManagerLoadLeadScans :
    Function1<List<TormeTorResponse>, List<TormeTorDB>> {

    override fun invoke(response: List<TormeTorResponse>): List<TormeTorDB> =
        response.map { item ->
            RestModelMapper.toTormeTorDB(item)
        }

}
