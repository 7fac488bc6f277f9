/*
 * Converts each post response into a post-with-user model through RestModelMapper, keeping list
 * order; the result is typed List<Any>.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.agenda.AlreNorPostResponse

class RestApiManagerGetAlreNorPosts1 : Function1<List<AlreNorPostResponse>, List<Any>> {
  override fun invoke(p1: List<AlreNorPostResponse>): List<Any> = p1.map { discussionPostResponse -> RestModelMapper.toAlreNorPostWithUser(discussionPostResponse) }
}
