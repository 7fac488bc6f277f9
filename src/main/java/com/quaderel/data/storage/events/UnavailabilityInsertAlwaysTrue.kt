/*
 * Maps any inserted unavailability list to true, even an empty one, and drops its contents.
 */
package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.UnavailabilityDB

internal object UnavailabilityInsertAlwaysTrue : (List<UnavailabilityDB>) -> Boolean {

    override fun invoke(list: List<UnavailabilityDB>): Boolean {
        return true
    }
}
