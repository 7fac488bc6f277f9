package com.quaderel.data.storage.moderator

/**
 * The load only stores the accesses; observers read them from the database.
 */
object LoadModeratorAccessesErrorHandler : (Any) -> Unit {
    override fun invoke(accesses: Any) = Unit
}
