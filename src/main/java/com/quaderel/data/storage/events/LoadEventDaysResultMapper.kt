/*
 * Returns true for any loaded list, empty or not, without reading its contents.
 */
package com.quaderel.data.storage.events

internal object LoadEventDaysResultMapper : (List<*>) -> Boolean {

    override fun invoke(any: List<*>): Boolean {
        return true
    }
}
