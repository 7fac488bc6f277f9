package com.quaderel.data.rest

import app.agenda.AgendaSessionInsertModel
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.agenda.AgendaSessionResponse

/**
 * Takes the ids of the event's speaker components, which the sessions' speakers are stored under.
 */
internal class GetAgendaSessionsMapper(
    private val speakerComponentIds: List<Int>
) : (List<AgendaSessionResponse>) -> AgendaSessionInsertModel {

    override fun invoke(p1: List<AgendaSessionResponse>): AgendaSessionInsertModel {
        return RestModelMapper.toSessionsAggregate(p1, speakerComponentIds)
    }

}
