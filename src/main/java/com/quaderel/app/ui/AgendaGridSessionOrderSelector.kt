/*
 * Stateless singleton function that returns a session's order field as a nullable Comparable key.
 */
package com.quaderel.app.ui

import app.agenda2.AgendaSessionDomainModel

object AgendaGridSessionOrderSelector :
    Function1<AgendaSessionDomainModel, Comparable<*>?> {
    override fun invoke(item: AgendaSessionDomainModel) = item.order
}
