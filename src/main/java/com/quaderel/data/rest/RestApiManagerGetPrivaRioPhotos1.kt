/*
 * Converts PrivaRio responses into photos and their users with two passes over the same list, so
 * the i-th user belongs to the i-th photo. Each photo is tagged with config.componentId, and
 * repeated users are not merged.
 */
package com.quaderel.data.rest

import photoboothdomain.PrivaRioConfig
import app.elroro.PhotosWithUsers
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.privario.PrivaRioResponse

class RestApiManagerGetPrivaRioPhotos1(
  val config: PrivaRioConfig
) : Function1<List<PrivaRioResponse>, PhotosWithUsers> {
  override fun invoke(p1: List<PrivaRioResponse>) = p1.run {
    val componentId = config.componentId
    val photos = mapTo(ArrayList()) { privaRioResponse -> RestModelMapper.toPrivaRioPhotoDB(privaRioResponse, componentId) }
    val users = mapTo(ArrayList()) { privaRioResponse -> RestModelMapper.toUserDB(privaRioResponse.user) }
    PhotosWithUsers(photos, users)
  }
}
