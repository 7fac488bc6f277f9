/*
 * Builds a SessionRatingDB for the session id given at construction, copying the rating and review
 * count from the response's nested rating object.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.session.SessionRatingDB
import com.quaderel.data.rest.model.agenda.SessionRatingResponse

class RestApiManagerGetRatingForSession1(
  val sessionId: Int
) : Function1<SessionRatingResponse, SessionRatingDB> {
  override fun invoke(p1: SessionRatingResponse) = p1.run {
    SessionRatingDB(
      agendaSessionId = sessionId,
      rating = p1.rating.rating,
      reviews = p1.rating.reviews
    )
  }
}
