/*
 * Converts one TormeTorResponse into a TormeTorDB entirely through RestModelMapper.toTormeTorDB,
 * and no field is set or checked here.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.tormetor.TormeTorDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.tormetor.TormeTorResponse

internal object EditLeadMapper : (TormeTorResponse) -> TormeTorDB {

    override fun invoke(p1: TormeTorResponse): TormeTorDB =
        RestModelMapper.toTormeTorDB(response = p1)

}
