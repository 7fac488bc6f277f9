package com.quaderel.data.mapper

import app.contact.ContactItem

/**
 * Drops the contact whose id equals the excluded ticket id.
 */
private class EventTicketIdFilter(
    private val excludedTicketId: Int?
) : (ContactItem) -> Boolean {

    // Keeps every item when no id is excluded
    override fun invoke(it: ContactItem): Boolean =
        excludedTicketId == null || it.contact.id != excludedTicketId

}
