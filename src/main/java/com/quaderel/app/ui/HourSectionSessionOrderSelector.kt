/*
 * Returns a session's order as a nullable Comparable key, the same field
 * AgendaGridSessionOrderSelector reads.
 */
package com.quaderel.app.ui

import app.agenda2.AgendaSessionDomainModel

object HourSectionSessionOrderSelector :
    Function1<AgendaSessionDomainModel, Comparable<*>?> {
    override fun invoke(item: AgendaSessionDomainModel) = item.order
}
