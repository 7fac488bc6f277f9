/*
 * Predicate over Unit that accepts every call by returning true.
 */
package com.quaderel.data.storage.users

internal object DeleteAvatarFromLoggedInUserFilter : (Unit) -> Boolean {
    override fun invoke(unit: Unit): Boolean {
        return true
    }
}
