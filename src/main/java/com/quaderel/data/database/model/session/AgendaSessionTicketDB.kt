/*
 * Immutable record of one ticket type tied to a session id, holding its price, total quantity,
 * tickets left and currency.
 */
package com.quaderel.data.database.model.session

data class AgendaSessionTicketDB(
    @JvmField val id: Int,
    @JvmField val agendaSessionId: Int,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val price: Int,
    @JvmField val quantity: Int,
    @JvmField val ticketsLeft: Int,
    @JvmField val currency: String
)
