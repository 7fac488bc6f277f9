/*
 * Turns the fetched unavailability list into true; the days loader applies it after saving.
 */
package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.UnavailabilityDB

internal object UnavailabilityListAlwaysTrue : (List<UnavailabilityDB>) -> Boolean {
    override fun invoke(list: List<UnavailabilityDB>): Boolean {
        return true
    }
}
