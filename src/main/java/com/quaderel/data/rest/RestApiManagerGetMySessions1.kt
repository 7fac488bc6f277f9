package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.agenda.AgendaSessionResponse

/**
 * Holds the ids of the speaker components and forwards them with every response list to
 * RestModelMapper.toSessionsAggregate.
 */
class RestApiManagerGetMySessions1(
  val sessions: List<Int>
) : Function1<List<AgendaSessionResponse>, Any> {
  override fun invoke(p1: List<AgendaSessionResponse>): Any = RestModelMapper.toSessionsAggregate(p1, sessions)
}
