package com.quaderel.data.database.model.session

/**
 * Links to its session through agendaSessionId; price is an Int paired with a separate currency
 * string.
 */
data class AgendaSessionTicketDB(
    val id: Int,
    val agendaSessionId: Int,
    val name: String,
    val description: String,
    val price: Int,
    val quantity: Int,
    val ticketsLeft: Int,
    val currency: String
)
