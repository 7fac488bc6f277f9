/*
 * Wraps one session response in a one-element list for RestModelMapper.toSessionsAggregate,
 * together with the held ids.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.agenda.AgendaSessionResponse

class RestApiManagerGetSession1(
  val sessions: List<Int>
) : Function1<AgendaSessionResponse, Any> {
  override fun invoke(p1: AgendaSessionResponse): Any = RestModelMapper.toSessionsAggregate(listOf(p1), sessions)
}
