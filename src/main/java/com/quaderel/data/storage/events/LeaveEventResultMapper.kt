/*
 * Maps the leave-event result to true for every input Boolean.
 */
package com.quaderel.data.storage.events

internal object LeaveEventResultMapper : (Boolean) -> Boolean {

    override fun invoke(any: Boolean): Boolean {
        return true
    }
}
