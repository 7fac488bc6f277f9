/*
 * Converts the saved TormeTor response to its database row with RestModelMapper.toTormeTorDB, the
 * same mapping RestApiManagerLoadLeadScans applies per item.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.tormetor.TormeTorDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.tormetor.TormeTorResponse

internal class RestApiManagerSaveLead :
    Function1<TormeTorResponse, TormeTorDB> {

    override fun invoke(response: TormeTorResponse): TormeTorDB =
        RestModelMapper.toTormeTorDB(response)

}
