/*
 * Stateless singleton function that returns a session's dateStartTimestamp, typed as a nullable
 * Comparable key.
 */
package com.quaderel.app.ui

import app.agenda2.AgendaSessionDomainModel

object AgendaGridSessionDateStartSelector :
    Function1<AgendaSessionDomainModel, Comparable<*>?> {
    override fun invoke(item: AgendaSessionDomainModel) = item.dateStartTimestamp
}
