/*
 * Returns a session's dateStartTimestamp as a nullable Comparable key, the same field
 * AgendaGridSessionDateStartSelector reads.
 */
package com.quaderel.app.ui

import app.agenda2.AgendaSessionDomainModel

object HourSectionSessionDateStartSelector :
    Function1<AgendaSessionDomainModel, Comparable<*>?> {
    override fun invoke(item: AgendaSessionDomainModel) = item.dateStartTimestamp
}
