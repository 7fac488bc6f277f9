package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.agenda.AgendaSessionResponse

/**
 * Holds the sessions list passed in and forwards it with every response list to
 * RestModelMapper.toSessionsAggregate.
 */
class RestApiManagerGetMySessions1(
  val sessions: List<Any>
) : Function1<List<AgendaSessionResponse>, Any> {
  override fun invoke(p1: List<AgendaSessionResponse>): Any = RestModelMapper.toSessionsAggregate(p1, sessions)
}
