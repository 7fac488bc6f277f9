/*
 * Returns a session's sessionId as a nullable Comparable key, the same field
 * AgendaGridSessionIdSelector reads.
 */
package com.quaderel.app.ui

import app.agenda2.AgendaSessionDomainModel

object HourSectionSessionIdSelector :
    Function1<AgendaSessionDomainModel, Comparable<*>?> {
    override fun invoke(item: AgendaSessionDomainModel) = item.sessionId
}
