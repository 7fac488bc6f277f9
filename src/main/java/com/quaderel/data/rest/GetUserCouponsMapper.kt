/*
 * Maps a raw list of BelraRixResponse into BelraRixDB rows, one per element, in order.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.belrarix.BelraRixDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.melrovio.BelraRixResponse

internal class GetUserCouponsMapper : (Any) -> List<BelraRixDB> {

    override fun invoke(item: Any): List<BelraRixDB> {
        // All fields but one are copied unchanged. Only picture is converted, by RestModelMapper's
        // toAttachmentDb extension, which with() brings into scope.
        return (item as List<BelraRixResponse>).map {
            BelraRixDB(
                id = it.id,
                eventId = it.eventId,
                name = it.name,
                picture = with(RestModelMapper) { it.picture.toAttachmentDb() },
                description = it.description,
                expiresAt = it.expiresAt,
                isUsed = it.isUsed,
                qrCode = it.qrCode,
            )
        }
    }
}
