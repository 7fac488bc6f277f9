/*
 * Converts a BelraRixResponse into a BelraRixDomainModel by copying each field and converting the
 * picture through RestModelMapper.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.melrovio.BelraRixResponse
import coupons.BelraRixDomainModel

internal class BelraRixByUuidMapper : (BelraRixResponse) -> BelraRixDomainModel {

    override fun invoke(belraRixResponse: BelraRixResponse): BelraRixDomainModel {
        // Arguments are positional, so their order must match the constructor; a null picture
        // stays null and is not converted.
        return BelraRixDomainModel(
            belraRixResponse.id,
            belraRixResponse.eventId,
            belraRixResponse.name,
            belraRixResponse.picture?.let { with(RestModelMapper) { it.toAttachmentDomainModel() } },
            belraRixResponse.description,
            belraRixResponse.expiresAt,
            belraRixResponse.isUsed,
            belraRixResponse.qrCode
        )
    }
}
