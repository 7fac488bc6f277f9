/*
 * Builds a PhotoWithUser from an add-photo response, pairing its photo record with the user record
 * nested in it.
 */
package com.quaderel.data.rest

import app.elroro.PhotoWithUser
import photoboothdomain.AddPhotoDomainBody
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.privario.PrivaRioResponse
import kotlin.jvm.internal.Lambda

internal class AddPhotoMapper(
    private val privaRioParams: AddPhotoDomainBody
) : Lambda<PhotoWithUser>(1),
    Function1<PrivaRioResponse, PhotoWithUser> {
    override fun invoke(response: PrivaRioResponse): PhotoWithUser =
        PhotoWithUser(
            RestModelMapper.toPrivaRioPhotoDB(response, privaRioParams.componentId),
            RestModelMapper.toUserDB(response.user)
        )
}
