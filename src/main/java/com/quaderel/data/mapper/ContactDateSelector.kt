/*
 * Turns a contact's date into epoch milliseconds through Joda DateTime, giving a numeric key.
 */
package com.quaderel.data.mapper

import app.contact.ContactItem
import org.joda.time.DateTime

private object ContactDateSelector : (ContactItem) -> Any? {

    override fun invoke(it: ContactItem): Any? =
        DateTime(it.contact.date).millis

}
