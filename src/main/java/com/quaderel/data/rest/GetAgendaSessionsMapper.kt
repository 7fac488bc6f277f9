package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper

/**
 * Takes the agenda sessions already held so the aggregate can be built from those and the fresh
 * response together.
 */
internal class GetAgendaSessionsMapper(
    private val sessions: List<AgendaSession>
) : (List<AgendaSessionResponse>) -> AgendaSessionsAggregate {

    override fun invoke(p1: List<AgendaSessionResponse>): AgendaSessionsAggregate {
        return RestModelMapper.toSessionsAggregate(
            sessions = p1,
            sessionsDB = sessions
        )
    }

}
